/*
 * Builds one chemist row from an inflated layout, either editable or read-only, and passes delete
 * and pick events to a subclass through onDelete and onChemistSelected. In the editable row,
 * tapping the chemist field opens a ListPickerDialog over the caller's options list, and each pick
 * changes that list in place. Callers run validate() before buildChemist(), and must add
 * getRootView() to a container themselves.
 */
package app.obligation.views

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import dialogs.ListPickerDialog
import com.google.android.material.textfield.TextInputLayout
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.ObligationHistoryListResponse
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.serialize.CareChemist
import com.belrarix.mrep.util.AppSettings

abstract class ChemistEntryView : View.OnClickListener {


    private val appContext: Context
    private var shareInput: EditText? = null
    private var chemistInput: EditText? = null

    private var chemistLayout: TextInputLayout? = null
    private var shareLayout: TextInputLayout? = null
    private var deleteButton: ImageView? = null
    private var rootView: View? = null
    private var showShare: Boolean = false
    private var selectedItem: SingleItem? = null
    private var chemistOptions: MutableList<SingleItem>?=null





    constructor(context: Context , chemistList: MutableList<SingleItem>?,  shouldShowShare: Boolean) {
        this.chemistOptions = chemistList
        this.appContext = context
        // This is set before inItViews, because inItViews reads showShare to decide whether the
        // share field is shown.
        showShare = shouldShowShare
        inItViews()
    }
    constructor(context: Context , item: ObligationHistoryListResponse.ChemistsItem) {
        this.appContext = context
        inItViews()
        // disableInputs and bindChemist work through fields that stay null until inItViews looks
        // them up, so they must run after it.
        disableInputs()
        bindChemist(item)
    }

    private fun disableInputs() {
        chemistInput?.isEnabled = false
        shareInput?.isEnabled = false
        deleteButton?.visibility = View.GONE
    }

    private fun inItViews() {
        inflateView()
        deleteButton = rootView?.findViewById(R.id.btn_delete)
        deleteButton?.setOnClickListener(this)
        chemistInput = rootView?.findViewById(R.id.edit_text_chemist)
        chemistInput?.setOnClickListener(this)
        chemistLayout = rootView?.findViewById(R.id.text_input_layout_chemist)
        shareInput = rootView?.findViewById(R.id.edit_text_growth)
        shareLayout = rootView?.findViewById(R.id.text_input_layout_growth)
        shareLayout?.visibility = if (showShare) View.VISIBLE else View.GONE

        // When AppSettings.isCompany40() is true, the share input takes at most two characters, so
        // 99 fits but 100 cannot be typed.
        if (AppSettings.isCompany40()){
            val filters = arrayOfNulls<InputFilter>(1)
            filters[0] = InputFilter.LengthFilter(2)
            shareInput?.filters = filters
        }

    }

    private fun showChemistPicker(editText: EditText) {
        val picker= ListPickerDialog(appContext)
        picker.setOnItemSelectedListener { dialog, singleItem ->
            // Give the previous choice back to the options and take the new one out
            addSelectedToList()
            // For example, with options [A, B, C], picking A leaves [B, C]; picking B next returns
            // A and removes B, leaving [C, A].
            selectedItem = singleItem
            removeSelectedFromList()
            editText.setText(singleItem.title)
            // The picked item's value must be non-null, or the !! throws.
            onChemistSelected(singleItem.value!!)
        }
        picker.show(chemistOptions,"CHOOSE CHEMIST",false)



    }

    private fun bindChemist(chemist: ObligationHistoryListResponse.ChemistsItem) {
        chemistInput?.setText(chemist.chemistName)
        shareInput?.setText(chemist.share.toString())
    }

    /**
     * Returns true when a required field is empty and false when the row passes. It stops at the
     * first empty field and leaves that field's error showing.
     */
    fun validate(): Boolean {
        if (TextUtils.isEmpty(chemistInput?.text.toString())) {
            chemistLayout?.error = "Please select a chemist"
            return true
        }
        chemistLayout?.error = null

        if(showShare)
        {
            if (TextUtils.isEmpty(shareInput?.text.toString())) {
                shareLayout?.error = "Please enter sale share"
                return true
            }
        }
        shareLayout?.error = null
        return false
    }

    public override fun onClick(view: View) {
        when (view.id) {

            R.id.btn_delete -> {
                // The picked chemist goes back into the options before the row is removed.
                addSelectedToList()
                onDelete(this, rootView)
            }
            R.id.edit_text_chemist -> chemistInput?.let { showChemistPicker(it) }
            else -> {
            }
        }


    }


    private fun addSelectedToList() {
        // This does nothing before the first pick, or in a read-only row, where chemistOptions is
        // never set.
        if(selectedItem!=null && chemistOptions!=null){
            this.chemistOptions!!.add(selectedItem!!)
        }
    }


    private fun inflateView() {
        // With no parent the view is not attached anywhere, and the XML root's layout params are
        // not applied.
        rootView =
            LayoutInflater.from(appContext).inflate(R.layout.layout_obligation_chemist, null)

    }

    abstract fun onDelete(chemistEntryView: ChemistEntryView?, view: View?)
    abstract fun onChemistSelected(selectedChemist: Int)

    private fun removeSelectedFromList() {
        if(selectedItem!=null && chemistOptions!=null){
            this.chemistOptions!!.remove(selectedItem!!)
        }

    }

    fun buildChemist(): CareChemist {
        // toIntOrNull turns empty or non-numeric share text into null, so "" gives null and "15"
        // gives 15. The id and reference come from the last pick, so both are null in a read-only
        // row.
        return CareChemist(shareInput?.text.toString().toIntOrNull(), selectedItem?.value, selectedItem?.referenceId)
    }

    fun getSelectedItem(): SingleItem? {
        return selectedItem
    }

    fun getRootView(): View? {
        return rootView
    }


}
