/*
 * A form block for one other-brand entry, with brand, doctor, location and pack count, inflated
 * from a layout and bound with ButterKnife. Tapping the doctor field opens a doctor list for a
 * result. The host must pass that result to onActivityResult, which loads the chosen doctor's
 * locations from the database. One location is filled in at once, while several make the location
 * field open a picker whose choice sets locationId. validate marks empty fields, buildBrandsItem
 * turns the inputs into a CallLog.BrandsItem, and the clear icon is handed to the subclass's
 * onClearClicked.
 */
package com.belrarix.mrep.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import dialogs.ListPickerDialog
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.textfield.TextInputLayout
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.DoctorModel
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.serialize.CallLog
import com.belrarix.mrep.util.ActivityLauncher
import requests.RequestCodes

abstract class OtherBrandsView(context: Activity, eventKey: String) : View.OnClickListener {

    private val activity = context

    private val eventKey: String = eventKey
    /**
     * onActivityResult acts only on results that carry this code.
     */
    private val requestCode = RequestCodes.next()
    /**
     * Stays 0 until a location is filled in or picked, and reset puts it back to 0;
     * buildBrandsItem sends whatever value it holds.
     */
    private var locationId = 0
    /**
     * Filled only when the chosen doctor has more than one location; it is the list the picker
     * shows.
     */
    private val locations = ArrayList<SingleItem>()

    private var doctor: DoctorModel? = null


    /**
     * Inflated without a parent, so the layout's root attributes are not applied until the caller
     * adds getRootView() to a container.
     */
    private val rootView = LayoutInflater.from(activity).inflate(R.layout.layout_other_brands, null)

    /**
     * Called when the clear icon is tapped; the subclass decides what clearing means and receives
     * this instance.
     */
    abstract fun onClearClicked(view: OtherBrandsView)

    init {
        // Must come after the rootView initializer, which Kotlin runs first because it is declared
        // above; the lateinit views below exist only after this binding.
        ButterKnife.bind(this, rootView!!)

    }

    @BindView(R.id.text_input_layout_brand)
    lateinit var textInputLayoutBrand: TextInputLayout
    @BindView(R.id.edit_text_brand)
    lateinit var editTextBrand: EditText
    @BindView(R.id.text_input_layout_location)
    lateinit var textInputLayoutLocation: TextInputLayout
    @BindView(R.id.edit_text_location)
    lateinit var editTextLocation: EditText
    @BindView(R.id.text_input_layout_doctor)
    lateinit var textInputLayoutDoctor: TextInputLayout

    @BindView(R.id.edit_text_doctor)
    lateinit var editTextDoctor: EditText

    @BindView(R.id.text_input_layout_packs)
    lateinit var textInputLayoutPacks: TextInputLayout

    @BindView(R.id.image_view_clear)
    lateinit var imageViewClear: ImageView

    @BindView(R.id.edit_text_packs)
    lateinit var editTextPacks: EditText


    /**
     * Undoes applyDoctor: it blanks the doctor, hides the location field, drops its tap handling
     * and list, and zeroes locationId.
     */
    private fun reset() {
        editTextDoctor.setText("")
        textInputLayoutLocation.visibility = View.GONE
        editTextLocation.setOnClickListener(null)
        locations.clear()
        locationId = 0
    }

    private fun applyDoctor(doctorName: String, refId: String) {

        editTextDoctor.setText(doctorName)
        textInputLayoutLocation.visibility = View.VISIBLE
        // Locations are looked up by the doctor's reference id, not by name.
        val list = AppDb.getInstance().doctorLocationDao().getLocationsForDoctor(refId)
        // More than one location needs a choice, so each one is wrapped in a SingleItem (name as
        // title, id as value) for the picker.
        if (list.size > 1) {
            locations.clear()
            list.forEach {
                val item = SingleItem()
                item.setTitle(it!!.getLocationName())
                item.setValue(it.getLocationId())
                locations.add(item)
            }
            // A view holds one click listener, so this replaces the one ButterKnife attached;
            // passing null below leaves taps on the location field with no effect.
            editTextLocation.setOnClickListener(this)
        } else {
            // A single location is filled in directly
            try {
                editTextLocation.setOnClickListener(null)
                // With an empty list, list[0] throws and the catch absorbs it, leaving the
                // location blank.
                locationId = list[0]!!.getLocationId()
                editTextLocation.setText(list[0]!!.getLocationName())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    @OnClick(R.id.edit_text_doctor, R.id.edit_text_location, R.id.image_view_clear)
    open fun onViewClicked(view: View) {
        when (view.getId()) {
            // The result goes to the host activity, which must forward it to onActivityResult.
            R.id.edit_text_doctor -> ActivityLauncher.openDoctorsListDialogForResult(activity, requestCode, true)
            R.id.edit_text_location -> showLocationPicker()
            R.id.image_view_clear -> onClearClicked(this)
        }
    }

    private fun showLocationPicker() {
        val picker = ListPickerDialog(activity)
        picker.setOnItemSelectedListener { dialog, item ->
            onLocationPicked(dialog, item)
        }
        picker.show(locations, activity.getString(R.string.choose_location_uppper), false)
    }

    private fun onLocationPicked(dialog: DialogInterface?, item: SingleItem) {
        editTextLocation.setText(item.getTitle())
        // Throws if the picked item carries no value.
        locationId = item.getValue()!!
    }

    /**
     * Reached through the listener that applyDoctor sets on the location field.
     */
    override fun onClick(view: View?) {
        showLocationPicker()
    }

    /**
     * The data is read as a DoctorModel stored under the "Doctor" key.
     */
    fun onActivityResult(code: Int, resultCode: Int, data: Intent) {
        if (code == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // A missing extra makes the !! throw, the catch below swallows it, and the
                    // form stays as it was.
                    doctor = data.getParcelableExtra<Parcelable>("Doctor")!! as DoctorModel
                    // Clearing first keeps the previous doctor's location from staying filled in
                    // when the new doctor has several locations.
                    editTextLocation.setText("")
                    if (doctor == null) {
                        reset()
                        return
                    }
                    applyDoctor(doctor!!.getDoctorName(), doctor!!.getDoctorReferenceId())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun buildBrandsItem(): CallLog.BrandsItem {
        val item = CallLog.BrandsItem()
        item.setEventKey(eventKey)
        item.setBrand(editTextBrand.getText().toString())
        // 0 means no location was set.
        item.setLocationId(locationId)
        try {
            // For example "12" gives 12, while "" or "3000000000" throws and is skipped.
            item.setNoPacks(Integer.parseInt(editTextPacks.getText().toString()))
        } catch (e: Exception) {
            // packs stay unset when the input is not a number
        }
        return item
    }

    /**
     * Every field is checked, so all empty fields show errors at once. A field's error is cleared
     * once that field is filled.
     */
    fun validate(): Boolean {
        // The same message is shown under every empty field.
        val title = com.belrarix.mrep.R.string.error_msg_fields
        var isValid = true
        if (TextUtils.isEmpty(editTextBrand.getText())) {
            textInputLayoutBrand.setError(activity.getString(title))
            isValid = false
        } else textInputLayoutBrand.setError("")

        if (TextUtils.isEmpty(editTextDoctor.getText())) {
            textInputLayoutDoctor.setError(activity.getString(title))
            isValid = false
        } else textInputLayoutDoctor.setError("")

        if (TextUtils.isEmpty(editTextLocation.getText())) {
            textInputLayoutLocation.setError(activity.getString(title))
            isValid = false
        } else textInputLayoutLocation.setError("")

        if (TextUtils.isEmpty(editTextPacks.getText())) {
            textInputLayoutPacks.setError(activity.getString(title))
            isValid = false
        } else textInputLayoutPacks.setError("")
        return isValid
    }

    /**
     * Callers add this view to their layout; every bound field lives inside it.
     */
    fun getRootView(): View {
        return rootView
    }
}
