/*
 * Connects each view field of InteractionHistoryFilter to the view with the matching id under a
 * root view, and clears them again on unbind. ButterKnife.bind in the screen's onCreate creates
 * this binder. Each lookup fails when its id is absent or the view is not of the stated type,
 * using the quoted field name in the message. Fields are written directly, so they must stay
 * non-private in the screen.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.util.SeekBarRangedView;

import butterknife.internal.Utils;

public class InteractionHistoryFilter_ViewBinding implements Unbinder {
  private InteractionHistoryFilter target;

  /**
   * Binding happens all at once in the constructor; a failure on any id leaves the earlier fields
   * already set.
   */
  public InteractionHistoryFilter_ViewBinding(InteractionHistoryFilter target, View source) {
    this.target = target;

    // The id, field name and type here must match the @BindView declarations in
    // InteractionHistoryFilter; the string only names the field in an error.
    target.mEditTextMonth = Utils.findRequiredViewAsType(source, R.id.edit_text_month, "field 'mEditTextMonth'", EditText.class);
    target.mTextInputLayoutMonth = Utils.findRequiredViewAsType(source, R.id.text_input_layout_month, "field 'mTextInputLayoutMonth'", TextInputLayout.class);
    target.mEditTextYear = Utils.findRequiredViewAsType(source, R.id.edit_text_year, "field 'mEditTextYear'", EditText.class);
    target.mTextInputLayoutYear = Utils.findRequiredViewAsType(source, R.id.text_input_layout_year, "field 'mTextInputLayoutYear'", TextInputLayout.class);
    target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.text_view_error, "field 'mTextViewError'", TextView.class);
    target.mTextViewFromDate = Utils.findRequiredViewAsType(source, R.id.text_view_from_date, "field 'mTextViewFromDate'", TextView.class);
    target.mTextViewToDate = Utils.findRequiredViewAsType(source, R.id.text_view_to_date, "field 'mTextViewToDate'", TextView.class);
    target.mRangeBar = Utils.findRequiredViewAsType(source, R.id.range_bar, "field 'mRangeBar'", SeekBarRangedView.class);
    target.mEditTextDoctor = Utils.findRequiredViewAsType(source, R.id.edit_text_doctor, "field 'mEditTextDoctor'", EditText.class);
    target.mTextInputLayoutDoctor = Utils.findRequiredViewAsType(source, R.id.text_input_layout_doctor, "field 'mTextInputLayoutDoctor'", TextInputLayout.class);
    target.mEditTextRepresentative = Utils.findRequiredViewAsType(source, R.id.edit_text_representative, "field 'mEditTextRepresentative'", EditText.class);
    target.mTextInputLayoutRepresentative = Utils.findRequiredViewAsType(source, R.id.text_input_layout_representative, "field 'mTextInputLayoutRepresentative'", TextInputLayout.class);
    target.mButtonProceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'mButtonProceed'", Button.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws, so each binder can be unbound only once.
    InteractionHistoryFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the screen's views be released; the screen must not touch them
    // afterwards.
    target.mEditTextMonth = null;
    target.mTextInputLayoutMonth = null;
    target.mEditTextYear = null;
    target.mTextInputLayoutYear = null;
    target.mTextViewError = null;
    target.mTextViewFromDate = null;
    target.mTextViewToDate = null;
    target.mRangeBar = null;
    target.mEditTextDoctor = null;
    target.mTextInputLayoutDoctor = null;
    target.mEditTextRepresentative = null;
    target.mTextInputLayoutRepresentative = null;
    target.mButtonProceed = null;
    target.mProgressBar = null;
  }
}
