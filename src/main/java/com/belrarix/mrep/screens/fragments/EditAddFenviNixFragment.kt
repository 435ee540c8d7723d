/*
 * Lets the user pick a product and a grade and saves that pairing for the document reference
 * passed in, both to the server and to the local database. newInstance packs an optional existing
 * FenviNix and the reference id into arguments, which onCreate reads back. The click handler sends
 * the two text fields to picker dialogs and the button to updateData. The picker callbacks fill
 * selectedProduct and selectedGrade, which updateData checks before running updateGrade on the IO
 * dispatcher behind a progress dialog. updateGrade logs a history event, posts JSON, stores the
 * server's reply on that event, upserts the local row and pops the back stack on success.
 */
package com.belrarix.mrep.screens.fragments

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import dialogs.ListPickerDialog
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.database.FenviNixDao
import com.belrarix.mrep.database.LookupDao
import com.belrarix.mrep.deserialize.FenviNixResponse.FenviNix
import com.belrarix.mrep.deserialize.InternalResponse
import com.belrarix.mrep.deserialize.Response
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.serialize.UpdateFenviNix
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.UniqueIdUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkAccess
import network.ServerUrls
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.util.Locale

class EditAddFenviNixFragment : BaseFragment() {
    @BindView(R.id.text_input_layout_product)
    @SuppressLint("NonConstantResourceId")
    lateinit var textInputLayoutProduct: TextInputLayout

    @BindView(R.id.text_input_layout_grade)
    @SuppressLint("NonConstantResourceId")
    lateinit var textInputLayoutGrade: TextInputLayout

    @BindView(R.id.edit_text_product)
    @SuppressLint("NonConstantResourceId")
    lateinit var editTextProduct: EditText

    @BindView(R.id.edit_text_grade)
    @SuppressLint("NonConstantResourceId")
    lateinit var editTextGrade: EditText

    @BindView(R.id.button_proceed)
    @SuppressLint("NonConstantResourceId")
    lateinit var buttonProceed: Button

    /**
     * Reference id read from the arguments. updateData refuses to save while it is null, and
     * fetchProducts uses it to list only the products still ungraded for this reference.
     */
    private var mDocRef: String? = null
    private var mProgressDialog: SweetAlertDialog? = null
    /**
     * Set only by the picker callbacks and null until the user chooses; updateData checks both
     * before saving, and updateGrade asserts they are non-null.
     */
    private var selectedProduct: SingleItem? = null
    private var selectedGrade: SingleItem? = null
    /**
     * Existing record from the arguments. Null means a new entry, which changes the product
     * reference id and the flag that updateGrade passes to upsertFenviNix.
     */
    private var item: FenviNix? = null

    companion object {
        const val ARG_PARAM1 = "param1"
        private val ARG_DOC_REF = "docRef"

        @JvmStatic
        fun newInstance(item: FenviNix?, docRefId: String): EditAddFenviNixFragment {
            val fragment = EditAddFenviNixFragment()
            val args = Bundle()
            args.putParcelable(ARG_PARAM1, item)
            args.putString(ARG_DOC_REF, docRefId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Builds a new progress dialog on each call and replaces mProgressDialog, so dismiss closes
     * only the most recent one. Touch and back cancelling are both disabled, so the dialog stays
     * up until dismiss runs.
     */
    private fun showDialog() {
        mProgressDialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
            .apply { setCanceledOnTouchOutside(false) }
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.setTitle(getString(R.string.app_name))
        mProgressDialog?.setTitleText(getString(R.string.sync_))
        mProgressDialog?.progressHelper?.setCircleRadius(80)
        val window = mProgressDialog?.window
        window?.setDimAmount(0.85f)
        mProgressDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both fields stay null, so pressing proceed shows the error toast
        // instead of saving.
        arguments?.let {
            item = it.getParcelable(ARG_PARAM1)
            mDocRef = it.getString(ARG_DOC_REF)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_edit_add_doctor_grade, container, false)
        ButterKnife.bind(this, rootView)
        return rootView
    }

    /**
     * ButterKnife routes clicks on all three bound views to this one handler, which dispatches on
     * the view id.
     */
    @OnClick(R.id.edit_text_product, R.id.edit_text_grade, R.id.button_proceed)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.edit_text_grade -> showGrades()
            R.id.edit_text_product -> showProducts()
            R.id.button_proceed -> updateData()
        }
    }

    /**
     * Checks run in order: product, then grade, then the document reference, and the first failure
     * returns before any network work. Clearing the error on success removes a message left over
     * from an earlier attempt.
     */
    private fun updateData() {
        if (selectedProduct == null) {
            textInputLayoutProduct.error = getString(R.string.select_product)
            return
        } else {
            textInputLayoutProduct.error = null
        }
        if (selectedGrade == null) {
            textInputLayoutGrade.error = getString(R.string.select_grade)
            return
        } else {
            textInputLayoutGrade.error = null
        }
        if (mDocRef == null) {
            Toast.makeText(context, getString(R.string.error_doctor_grade), Toast.LENGTH_SHORT)
                .show()
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            try {
                showDialog()
                // The network work runs on IO while the progress dialog stays on the main thread.
                // dismiss runs after await whether or not await threw, because the inner catch
                // absorbs any failure.
                val deferred = async(Dispatchers.IO) { updateGrade() }
                try {
                    val res = deferred.await()
                    // A failed save comes back from updateGrade as HTTP_INTERNAL_ERROR, 500, with
                    // the error_occurred text, so that message is shown. On success updateGrade
                    // has already popped the back stack.
                    if (res.responseCode != 200) {
                        AppUtils.showMessage(context, res.response)
                    }
                } catch (e: Exception) {
                }
                dismiss()
            } catch (e: Exception) {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.setButtonColor(
            buttonProceed,
            ContextCompat.getColor(view.context, R.color.colorPrimaryDark)
        )
    }

    private fun dismiss() {
        mProgressDialog?.dismiss()
    }

    private suspend fun fetchGrades(): List<SingleItem> {
        return withContext(Dispatchers.IO) {
            LookupDao().getProductGrades()
        }
    }

    private suspend fun fetchProducts(): ArrayList<SingleItem> {
        return withContext(Dispatchers.IO) {
            // Runs the database query off the main thread.
            AppDb.getInstance().productDao().getUngradedProductItems(mDocRef.orEmpty())
        }
    }

    /**
     * Dismisses even for a null item, which clears selectedProduct and empties the text field.
     */
    private fun onProductSelected(
        fragment: EditAddFenviNixFragment,
        di: DialogInterface?,
        item: SingleItem?
    ) {
        di?.dismiss()
        fragment.selectedProduct = item
        fragment.editTextProduct.setText(fragment.selectedProduct?.title)
    }

    private fun onGradeSelected(
        fragment: EditAddFenviNixFragment,
        di: DialogInterface?,
        item: SingleItem?
    ) {
        // A null item is ignored: the dialog stays open and the previous grade is kept.
        if (item != null) {
            di?.dismiss()
            fragment.selectedGrade = item
            fragment.editTextGrade.setText(fragment.selectedGrade?.title)
        }
    }

    private fun showGrades() {
        CoroutineScope(Dispatchers.Main).launch {
            // The query starts before the dialog is built, and the listener is attached before the
            // list arrives, so it is already in place when show runs.
            val deferred = async(Dispatchers.IO) { fetchGrades() }
            val k = ListPickerDialog(context)
            k.setOnItemSelectedListener { di, item ->
                return@setOnItemSelectedListener onGradeSelected(
                    this@EditAddFenviNixFragment,
                    di,
                    item
                )
            }
            val gradeItems = deferred.await()
            k.show(
                // In this mode grades are listed by their numeric value
                if (AppSettings.isCompany43())
                    gradeItems.map {
                        // Each grade is relabelled with its numeric value. A grade whose value is
                        // 3 becomes an item with value 3 and title "3", and a null value becomes 0
                        // and "0".
                        SingleItem(it.value ?: 0, (it.value ?: 0).toString())
                    } else gradeItems,
                getString(R.string.choose_grade).uppercase(Locale.ROOT), false
            )
        }
    }

    private fun showProducts() {
        CoroutineScope(Dispatchers.Main).launch {
            val deferred = async(Dispatchers.IO) { fetchProducts() }
            val k = ListPickerDialog(context)
            k.setOnItemSelectedListener { di, item ->
                onProductSelected(
                    this@EditAddFenviNixFragment,
                    di,
                    item
                )
            }
            k.show(deferred.await(), getString(R.string.choose_product), false)
        }
    }

    /**
     * The non-null assertions rely on updateData's checks. A missing title, reference id or
     * territory code throws, and the catch below turns that into a 500 response.
     */
    private suspend fun updateGrade(): InternalResponse {
        return withContext(Dispatchers.IO) {
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "doctors/save/productgrade"
            try {
                val fenviNix = UpdateFenviNix(
                    AppSettings.getCurrentUser().employeeId.toString(),
                    mDocRef!!,
                    selectedGrade!!.value!!,
                    selectedGrade!!.title!!,
                    selectedProduct!!.referenceId!!,
                    AppSettings.getCurrentUser().territoryCode!!,
                    selectedProduct!!.title!!
                )
                val json: String = Gson().toJson(fenviNix)
                val eventId = UniqueIdUtil.newUuid()
                // Request is recorded in the local history before it is sent
                val req = PostHistoryEvent.HistoryEvents(
                    eventId,
                    url,
                    supportTitle,
                    AppUtils.getLoginData().employeeId,
                    json,
                    null,
                    "Android - 2.9.41",
                    DateUtils.formatNow()
                )
                AppDb.getInstance().historyEventDao().insert(req)
                val internalResponse = NetworkAccess.postData(App.getAppContext(), url, json)
                val response =
                    Gson().fromJson(internalResponse.response, Response::class.java)
                // Success is judged by the body's message equalling "OK", not by the HTTP code.
                // Any other message stores errorDetail on the history event and returns a 500 with
                // the generic error text.
                if (!TextUtils.equals(response.message, "OK")) {
                    req.response = response.errorDetail
                    AppDb.getInstance().historyEventDao().update(req)
                    return@withContext InternalResponse(
                        HttpURLConnection.HTTP_INTERNAL_ERROR,
                        getString(R.string.error_occurred)
                    )
                } else {
                    req.response = response.message
                    AppDb.getInstance().historyEventDao().update(req)
                }
                // For a new entry (item null), the row is keyed by the selected product's
                // reference id and the last argument is true. For an edit, the existing record's
                // product reference id is used and the flag is false.
                FenviNixDao.upsertFenviNix(
                    fenviNix,
                    if (item == null) fenviNix.productReferenceId else item!!.productReferenceId,
                    mDocRef!!,
                    item == null
                )
                // Fragment transactions must run on the main thread. The isAdded check avoids
                // using parentFragmentManager after the fragment has been detached while the
                // request was running.
                withContext(Dispatchers.Main) { if (isAdded) parentFragmentManager.popBackStack() }
                // Returns the raw network response, so updateData's responseCode check sees the
                // server's own status code.
                return@withContext internalResponse
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext InternalResponse(
                    HttpURLConnection.HTTP_INTERNAL_ERROR,
                    getString(R.string.error_occurred)
                )
            }
        }
    }
}
