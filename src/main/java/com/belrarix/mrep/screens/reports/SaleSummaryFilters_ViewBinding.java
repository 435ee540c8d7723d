/*
 * Connects SaleSummaryFilters' annotated view fields to views found by id in a given root view,
 * and later releases them. The constructor fills all five fields; unbind nulls them and drops the
 * target, and may run only once.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class SaleSummaryFilters_ViewBinding implements Unbinder {
    private SaleSummaryFilters target;

    public SaleSummaryFilters_ViewBinding(SaleSummaryFilters saleSummaryFilters, View view) {
        this.target = saleSummaryFilters;
        // A missing id or a view of another type makes this lookup throw with the field's name, so
        // a layout mismatch fails at bind time rather than later.
        saleSummaryFilters.mEditTextFromDate = Utils.findRequiredViewAsType(view, R.id.edit_text_from_date, "field 'mEditTextFromDate'", EditText.class);
        saleSummaryFilters.mTextInputLayoutFromDate = Utils.findRequiredViewAsType(view, R.id.text_input_layout_from_date, "field 'mTextInputLayoutFromDate'", TextInputLayout.class);
        saleSummaryFilters.mEditTextToDate = Utils.findRequiredViewAsType(view, R.id.edit_text_to_date, "field 'mEditTextToDate'", EditText.class);
        saleSummaryFilters.mTextInputLayoutToDate = Utils.findRequiredViewAsType(view, R.id.text_input_layout_to_date, "field 'mTextInputLayoutToDate'", TextInputLayout.class);
        saleSummaryFilters.mButtonView = Utils.findRequiredViewAsType(view, R.id.button_view, "field 'mButtonView'", Button.class);
    }

    @Override
    public void unbind() {
        SaleSummaryFilters saleSummaryFilters = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (saleSummaryFilters == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind hit the check above; the fields are
        // then nulled so the activity stops holding its views.
        this.target = null;
        saleSummaryFilters.mEditTextFromDate = null;
        saleSummaryFilters.mTextInputLayoutFromDate = null;
        saleSummaryFilters.mEditTextToDate = null;
        saleSummaryFilters.mTextInputLayoutToDate = null;
        saleSummaryFilters.mButtonView = null;
    }
}
