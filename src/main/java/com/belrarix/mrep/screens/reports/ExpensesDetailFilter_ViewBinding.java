package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.util.SeekBarRangedView;

import butterknife.internal.Utils;

/**
 * Copies views from the inflated layout into the screen's fields, and unbind() clears them again.
 * The fields it sets must not be private, because they are assigned directly from this class.
 */
public class ExpensesDetailFilter_ViewBinding implements Unbinder {
  private ExpensesDetailFilter target;

  public ExpensesDetailFilter_ViewBinding(ExpensesDetailFilter target, View source) {
    this.target = target;

    // Each id must exist in the layout and be of the stated type. The quoted field name travels
    // with each lookup.
    target.mTextViewMonthLabel = Utils.findRequiredViewAsType(source, R.id.text_view_month_label, "field 'mTextViewMonthLabel'", TextView.class);
    target.mEditTextMonth = Utils.findRequiredViewAsType(source, R.id.edit_text_month, "field 'mEditTextMonth'", EditText.class);
    target.mTextInputLayoutMonth = Utils.findRequiredViewAsType(source, R.id.text_input_layout_month, "field 'mTextInputLayoutMonth'", TextInputLayout.class);
    target.mEditTextYear = Utils.findRequiredViewAsType(source, R.id.edit_text_year, "field 'mEditTextYear'", EditText.class);
    target.mTextInputLayoutYear = Utils.findRequiredViewAsType(source, R.id.text_input_layout_year, "field 'mTextInputLayoutYear'", TextInputLayout.class);
    target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.text_view_error, "field 'mTextViewError'", TextView.class);
    target.mTextViewFromDate = Utils.findRequiredViewAsType(source, R.id.text_view_from_date, "field 'mTextViewFromDate'", TextView.class);
    target.mTextViewToDate = Utils.findRequiredViewAsType(source, R.id.text_view_to_date, "field 'mTextViewToDate'", TextView.class);

    target.mRangeBar = Utils.findRequiredViewAsType(source, R.id.range_bar, "field 'mRangeBar'", SeekBarRangedView.class);
    target.mEditTextRepresentative = Utils.findRequiredViewAsType(source, R.id.edit_text_representative, "field 'mEditTextRepresentative'", EditText.class);
    target.mTextInputLayoutRepresentative = Utils.findRequiredViewAsType(source, R.id.text_input_layout_representative, "field 'mTextInputLayoutRepresentative'", TextInputLayout.class);
    target.mButtonProceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'mButtonProceed'", Button.class);
    target.mainStatus = Utils.findRequiredViewAsType(source, R.id.main_status, "field 'mainStatus'", CardView.class);
    target.editTextStatusType = Utils.findRequiredViewAsType(source, R.id.edit_text_status_type, "field 'editTextStatusType'", EditText.class);
    target.textInputLayoutStatusType = Utils.findRequiredViewAsType(source, R.id.text_input_layout_status_type, "field 'textInputLayoutStatusType'", TextInputLayout.class);

  }

  @Override
  public void unbind() {
    ExpensesDetailFilter target = this.target;
    // Only one unbind is allowed. Any later call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so a repeated call reaches
    // the check above.
    this.target = null;

    target.mTextViewMonthLabel = null;
    target.mEditTextMonth = null;
    target.mTextInputLayoutMonth = null;
    target.mEditTextYear = null;
    target.mTextInputLayoutYear = null;
    target.mTextViewError = null;
    target.mTextViewFromDate = null;
    target.mTextViewToDate = null;

    target.mRangeBar = null;
    target.mEditTextRepresentative = null;
    target.mTextInputLayoutRepresentative = null;
    target.mButtonProceed = null;
    target.mainStatus = null;
    target.editTextStatusType = null;
    target.textInputLayoutStatusType = null;

  }
}
