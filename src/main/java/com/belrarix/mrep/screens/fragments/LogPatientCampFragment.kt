/*
 * Collects one patient record for a camp event, checks the required fields, saves it through the
 * loggedPatient DAO, and shows a success dialog whose confirm button clears the form. The event
 * key from the arguments is stored on each saved record and is also passed to the patient list
 * screen opened from the options menu. Status and product choices come from lookup lists loaded on
 * a background coroutine and picked through ListPickerDialog. The chosen SingleItem is kept in a
 * field, while the edit text only shows its title. isProcessing blocks a second submit from the
 * moment validation passes until the insert fails or the success dialog is confirmed.
 */
package com.belrarix.mrep.screens.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import databinding.LogPatientCampBinding

import cn.pedant.SweetAlert.SweetAlertDialog

import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.database.LookupDao
import com.belrarix.mrep.model.LoggedPatient
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.util.AppUtils

import dialogs.ListPickerDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogPatientCampFragment : BaseFragment() {

    companion object {
        val TAG = LogPatientCampFragment::class.java.getName()
    }

    var _binding: LogPatientCampBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; any use outside
     * that window throws NullPointerException because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Read from the "Event Type" argument in onCreate; stays null when the fragment has no
     * arguments.
     */
    private var evenKey:String? = null
    var patientStatus:List<SingleItem> = ArrayList()
    /**
     * Set only by the status picker; submit saves this item's value, not the title shown in
     * editTextStatus.
     */
    private var mSelectedStatus: SingleItem? = null
    var mListSingleItemsProducts:List<SingleItem> = ArrayList()
    private var mSelectedProduct: SingleItem? = null

    /**
     * True from a passed validation until the insert fails or the success dialog is confirmed, so
     * repeated taps on submit are ignored.
     */
    private var isProcessing = false

    /**
     * Each selection field is cleared together with its text, because validation checks only the
     * text and relies on it to stand for the selection.
     */
    private fun resetAll() {
        // patient information
        binding.editTextPatientName.text.clear()
        mSelectedStatus = null
        binding.editTextStatus.text.clear()
        binding.editTextAge.text.clear()
        binding.maleCheckBox.isChecked = false
        binding.femaleCheckBox.isChecked = false

        // vitals
        binding.editTextHeight.text.clear()
        binding.editTextWeight.text.clear()
        binding.editTextEventContact.text.clear()

        // products
        mSelectedProduct = null
        binding.editTextProduct.text.clear()
        binding.editTextBp.text.clear()
        binding.editTextBmi.text.clear()
        binding.editTextUric.text.clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lookups load whenever a list is still empty. On recreation the retained instance still
        // holds the lists.
        if (patientStatus.isEmpty() || mListSingleItemsProducts.isEmpty())
            loadPreFormData()
    }

    /**
     * Needs the binding, so it runs from onViewCreated; each new view gets fresh listeners.
     */
    fun onClickListener() {

        binding.editTextStatus.setOnClickListener(View.OnClickListener { view ->
            AppUtils.hideKeyboard(view)
            val dialog = ListPickerDialog(view.context)
            // Setting the text here is what lets the status field pass validation's emptiness
            // check.
            dialog.setOnItemSelectedListener { _, singleItem ->
                mSelectedStatus = singleItem
                binding.editTextStatus.setText(mSelectedStatus!!.title)
            }
            val pickTitle = getString(R.string.choose_an_item).uppercase()
            // Passes whatever list is held now; before loadPreFormData assigns it, this is still
            // the empty initial ArrayList.
            dialog.show(patientStatus, pickTitle, false)
        })

        binding.editTextProduct.setOnClickListener(View.OnClickListener { view ->
            AppUtils.hideKeyboard(view)
            val dialog = ListPickerDialog(view.context)
            dialog.setOnItemSelectedListener { _, singleItem ->
                mSelectedProduct = singleItem
                binding.editTextProduct.setText(mSelectedProduct!!.title)
            }
            val pickTitle = getString(R.string.choose_product).uppercase()
            dialog.show(mListSingleItemsProducts, pickTitle, false)
        })

        binding.submitButton.setOnClickListener(View.OnClickListener {
            submit()
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance and its fields (lookup lists, selections, evenKey) across
        // configuration changes while the views are rebuilt.
        retainInstance = true
        arguments?.let {
            evenKey = it.getString("Event Type")
        }
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_list_only, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LogPatientCampBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_list -> {
                val title = getString(R.string.patient_list)
                // Forwards evenKey under PatientsListFragment.keyEvent; a null key is put into the
                // bundle as null.
                ActivityLauncher.openFrameWithBundle(
                    context, title,
                    PatientsListFragment.tag,
                    Bundle().also { it.putString(PatientsListFragment.keyEvent, evenKey); }
                )
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppUtils.setButtonColor(
            binding.submitButton, ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimaryDark
            )
        )

        onClickListener()
    }

    fun submit() {
        if (isProcessing) return
        // Checked before isProcessing is set, so a failed validation leaves submit open for
        // another try.
        if (!validation()) return

        isProcessing = true

        // Age and weight go through toInt, which throws NumberFormatException on text that is not
        // an integer; height, bp, bmi and uric stay strings. Gender is 1 whenever male is checked,
        // so with both boxes checked it saves 1, and with only female checked it saves 2.
        val loggedPatient =
            LoggedPatient(
                eventKey = evenKey,
                patientName = binding.editTextPatientName.text.toString(),
                patientStatus = mSelectedStatus?.value?.toString(),
                age = binding.editTextAge.text.toString().toInt(),
                gender = if (binding.maleCheckBox.isChecked) 1 else 2,
                contactNumber = binding.editTextEventContact.text.toString(),
                height = binding.editTextHeight.text.toString(),
                weight = binding.editTextWeight.text.toString().toInt(),
                productPrescribed = mSelectedProduct?.value,
                bp = binding.editTextBp.text.toString(),
                bmi = binding.editTextBmi.text.toString(),
                uricAcid = binding.editTextUric.text.toString()
            )

        // Runs on the calling thread, and the result is used right away; the code treats -1 as a
        // failed insert.
        val id = AppDb.getInstance().loggedPatientDao().insertLoggedPatient(loggedPatient)
        if (id == -1L) {
            AppUtils.showMessage(context, getString(R.string.error_occurred))
            isProcessing = false
            return
        }

        // Not cancelable, so the confirm button is the only path that clears the form and releases
        // isProcessing.
        val dialog = SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
        dialog.setTitleText(getString(R.string.app_name))
        dialog.setContentText(getString(R.string.msg_successful))
        dialog.setConfirmText(getString(R.string.ok))
        dialog.setCancelable(false)
        dialog.setConfirmClickListener {
            resetAll()
            it.dismiss()
            isProcessing = false
        }
        dialog.show()
    }

    /**
     * Fields are checked top to bottom and it returns at the first empty one. Errors on earlier
     * fields are cleared and later ones are left untouched. For example, with a name filled and
     * status empty, the name error is cleared, the status error is set, and false is returned.
     */
    fun validation():Boolean {

        // patient informations
        if (binding.editTextPatientName.text.isEmpty()) {
            binding.patientNameLayout.error = getString(R.string.error_msg_fields)
            return false
        } else binding.patientNameLayout.error = null

        if (binding.editTextStatus.text.isEmpty()) {
            binding.statusLayout.error = getString(R.string.error_msg_fields)
            return false
        } else binding.statusLayout.error = null

        // age
        if (binding.editTextAge.text.isEmpty()) {
            binding.ageLayout.error = getString(R.string.error_msg_fields)
            return false
        } else binding.ageLayout.error = null

        // male female check box
        if (!binding.femaleCheckBox.isChecked && !binding.maleCheckBox.isChecked) {
            // The gender error is shown on the male checkbox whichever box the user meant to tick.
            binding.maleCheckBox.error = getString(R.string.error_msg_fields)
            return false
        } else binding.maleCheckBox.error = null

        // contact
        if (binding.editTextEventContact.text.isEmpty()) {
            binding.contactLayout.error = getString(R.string.error_msg_fields)
            return false
        } else binding.contactLayout.error = null

        // vitals
        if (binding.editTextHeight.text.isEmpty()) {
            binding.heightLayout.error = getString(R.string.error_msg_fields)
            return false
        } else binding.heightLayout.error = null

        if (binding.editTextWeight.text.isEmpty()) {
            binding.weightLayout.error = getString(R.string.error_msg_fields)
            return false
        } else binding.weightLayout.error = null

        // products
        if (binding.editTextProduct.text.isEmpty()) {
            binding.productLayout.error = getString(R.string.error_msg_fields)
            return false
        } else binding.productLayout.error = null

        if (binding.editTextBp.text.isEmpty()) {
            binding.bpLayout.error = getString(R.string.error_msg_fields)
            return false
        } else binding.bpLayout.error = null

        // BMI is required only while its layout is visible; when it is hidden or filled, the error
        // is cleared below.
        if (binding.bmiLayout.isVisible) {
            if (binding.editTextBmi.text.isEmpty()) {
                binding.bmiLayout.error = getString(R.string.error_msg_fields)
                return false
            }
        }
        binding.bmiLayout.error = null

        // Same rule as BMI: uric acid is required only while its layout is visible.
        if (binding.uricLayout.isVisible) {
            if (binding.editTextUric.text.isEmpty()) {
                binding.uricLayout.error = getString(R.string.error_msg_fields)
                return false
            }
        }
        binding.uricLayout.error = null

        return true

    }

    /**
     * The coroutine runs on Dispatchers.Default, because the context passed to launch replaces the
     * scope's IO dispatcher, and both child launches inherit it.
     */
    private fun loadPreFormData() {
        // statuses and products are loaded in parallel
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.Default) {
            launch {
                // Replaces the whole list reference, so a picker already open keeps the list it
                // was given.
                patientStatus = LookupDao().getItemsByType("62")
            }
            launch {
                val patients = AppDb.getInstance().productDao().getProductItems()
                // The DAO result becomes the product list offered by the product picker and read
                // by onActivityCreated's emptiness check.
                mListSingleItemsProducts = patients
            }
        }
    }
}
