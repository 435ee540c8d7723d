/*
 * Connects the fourteen view fields of the sale comparison filter screen to the views in its
 * layout, and later disconnects them. The constructor looks up each view by id inside the given
 * root view, casts it to the field's type and writes it straight into the activity's fields, so
 * those fields cannot be private. unbind clears every field and the stored target, and the target
 * check makes a second call fail rather than do nothing.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class SaleComparisonReportFilter_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; it also marks whether the bindings are still live.
     */
    private SaleComparisonReportFilter target;

    public SaleComparisonReportFilter_ViewBinding(SaleComparisonReportFilter target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field when the id is absent from the
        // layout or the view is of another type, so a layout change shows up at binding time
        // rather than as a later null.
        target.mTextViewProductSelection = Utils.findRequiredViewAsType(source, R.id.text_view_product_selection, "field 'mTextViewProductSelection'", TextView.class);
        target.mEditTextProduct = Utils.findRequiredViewAsType(source, R.id.edit_text_product, "field 'mEditTextProduct'", EditText.class);
        target.mTextInputLayoutProduct = Utils.findRequiredViewAsType(source, R.id.text_input_layout_product, "field 'mTextInputLayoutProduct'", TextInputLayout.class);
        target.mTextViewCurrentPeriod = Utils.findRequiredViewAsType(source, R.id.text_view_current_period, "field 'mTextViewCurrentPeriod'", TextView.class);
        target.mEditTextCurrentDate1 = Utils.findRequiredViewAsType(source, R.id.edit_text_current_date_1, "field 'mEditTextCurrentDate1'", EditText.class);
        target.mTextInputLayoutCurrentDate1 = Utils.findRequiredViewAsType(source, R.id.text_input_layout_current_date_1, "field 'mTextInputLayoutCurrentDate1'", TextInputLayout.class);
        target.mEditTextCurrentDate2 = Utils.findRequiredViewAsType(source, R.id.edit_text_current_date_2, "field 'mEditTextCurrentDate2'", EditText.class);
        target.mTextInputLayoutCurrentDate2 = Utils.findRequiredViewAsType(source, R.id.text_input_layout_current_date_2, "field 'mTextInputLayoutCurrentDate2'", TextInputLayout.class);
        target.mTextViewPreviousPeriod = Utils.findRequiredViewAsType(source, R.id.text_view_previous_period, "field 'mTextViewPreviousPeriod'", TextView.class);
        target.mEditTextPreviousDate1 = Utils.findRequiredViewAsType(source, R.id.edit_text_previous_date_1, "field 'mEditTextPreviousDate1'", EditText.class);
        target.mTextInputLayoutPreviousDate1 = Utils.findRequiredViewAsType(source, R.id.text_input_layout_previous_date_1, "field 'mTextInputLayoutPreviousDate1'", TextInputLayout.class);
        target.mEditTextPreviousDate2 = Utils.findRequiredViewAsType(source, R.id.edit_text_previous_date_2, "field 'mEditTextPreviousDate2'", EditText.class);
        target.mTextInputLayoutPreviousDate2 = Utils.findRequiredViewAsType(source, R.id.text_input_layout_previous_date_2, "field 'mTextInputLayoutPreviousDate2'", TextInputLayout.class);
        target.mButtonProceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'mButtonProceed'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field nulled before clearing, so the check and
        // the clearing happen once per binding.
        SaleComparisonReportFilter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to its views.
        target.mTextViewProductSelection = null;
        target.mEditTextProduct = null;
        target.mTextInputLayoutProduct = null;
        target.mTextViewCurrentPeriod = null;
        target.mEditTextCurrentDate1 = null;
        target.mTextInputLayoutCurrentDate1 = null;
        target.mEditTextCurrentDate2 = null;
        target.mTextInputLayoutCurrentDate2 = null;
        target.mTextViewPreviousPeriod = null;
        target.mEditTextPreviousDate1 = null;
        target.mTextInputLayoutPreviousDate1 = null;
        target.mEditTextPreviousDate2 = null;
        target.mTextInputLayoutPreviousDate2 = null;
        target.mButtonProceed = null;
    }
}
