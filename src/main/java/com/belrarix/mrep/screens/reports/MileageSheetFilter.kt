/*
 * Collects the representatives for the mileage report and then opens MileageSheet. A level-1 user
 * is fixed to their own login; others pick through EmployeeDownHierarchy, whose result comes back
 * through SelectionStore in onActivityResult. proceed validates the pick, writes it to
 * SelectionStore, and starts the report.
 */
package com.belrarix.mrep.screens.reports

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.textfield.TextInputLayout
import com.belrarix.mrep.R
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.screens.BaseActivity
import com.belrarix.mrep.screens.EmployeeDownHierarchy
import com.belrarix.mrep.util.AppUtils
import selection.SelectionState
import selection.SelectionStore
import java.util.ArrayList

class MileageSheetFilter : BaseActivity() {
    /**
     * Both lists are replaced wholesale on a picker result and passed into SelectionState by
     * proceed.
     */
    private var selectedRepresentatives = ArrayList<SingleItem>()
    private var selectedEmployees = ArrayList<SingleItem>()

    @BindView(R.id.edit_text_representative)
    lateinit var mEditTextRepresentative: EditText

    @BindView(R.id.text_input_layout_representative)
    lateinit var mTextInputLayoutRepresentative: TextInputLayout

    @BindView(R.id.button_proceed)
    lateinit var mButtonProceed: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mileage_sheet_filter)
        ButterKnife.bind(this)
        setupToolbar(super.findViewById<Toolbar>(R.id.toolbar), true)
        setupViews()
    }

    private fun setupViews() {
        AppUtils.setButtonColor(mButtonProceed, ContextCompat.getColor(this, R.color.colorPrimaryDark))
        val loginData = AppUtils.getLoginData()
        // Level 1 means the user can only report on themselves: both lists hold one item built
        // from the login data.
        if (loginData.designationLevel == 1) {
            mEditTextRepresentative.setText(loginData.employeeName)
            val representative = SingleItem()
            representative.value = loginData.employeeId
            representative.title = loginData.employeeName
            selectedRepresentatives.add(representative)
            selectedEmployees.add(representative)
        }
        mButtonProceed.setOnClickListener{proceed()}
        mEditTextRepresentative.setOnClickListener {
            // For level 1 the field is fixed, so the click is ignored.
            if (loginData.designationLevel == 1) return@setOnClickListener
            // The text is cleared before the picker opens, so if the picker is cancelled proceed
            // fails until a new pick is made.
            mEditTextRepresentative.setText("")
            // Request code 789 is matched in onActivityResult.
            startActivityForResult(Intent(this@MileageSheetFilter, EmployeeDownHierarchy::class.java)
                    .putExtra("triState", false), 789)
        }
    }

    private fun proceed() {
        // Both the shown text and the list must be non-empty, covering a cleared field as well as
        // an empty result.
        if (mEditTextRepresentative.text.length == 0 || selectedRepresentatives.size == 0) {
            mTextInputLayoutRepresentative.error = "Representative required!"
            return
        }
        mTextInputLayoutRepresentative.error = null
        // The same SelectionStore object is what MileageSheet reads in onCreate.
        SelectionStore.selection = (SelectionState(selectedRepresentatives, null, selectedEmployees))
        MileageSheet.start(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any non-OK result, such as a cancelled picker, leaves the lists and the cleared field as
        // they are.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 789) {
            // The picker result is read from SelectionStore, not from the Intent; null becomes an
            // empty list.
            selectedRepresentatives = SelectionStore.selection.representatives ?: ArrayList()
            selectedEmployees = SelectionStore.selection.representatives ?: ArrayList()
            // An empty result keeps the field blank, so proceed will refuse.
            if (selectedRepresentatives.size == 0 || selectedEmployees.size == 0) return
            val records = ArrayList<String>()
            for (i in selectedRepresentatives.withIndex()) {
                records.add(i.value.title!!)
            }
            // Shows every picked title, comma-separated, in selection order.
            mEditTextRepresentative.setText(TextUtils.join(", ", records))
        }
    }
}
