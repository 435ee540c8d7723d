/*
 * Connects VisitDeviationFilter's annotated view fields to the views of an inflated layout and
 * releases them afterwards. The constructor looks up each view by id in source, requiring that it
 * exists and has the expected type, and assigns it to the matching field of target. unbind sets
 * the same fields back to null and drops the reference to target, so the views are no longer held
 * through this object.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.util.SeekBarRangedView;

import butterknife.internal.Utils;

public class VisitDeviationFilter_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind call is detected.
   */
  private VisitDeviationFilter target;

  /**
   * Must run after the layout is set, because each lookup requires its view to be present. The
   * text such as "field 'mEditTextMonth'" names the field when a view is missing or has the wrong
   * type.
   */
  public VisitDeviationFilter_ViewBinding(VisitDeviationFilter target, View source) {
    this.target = target;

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
  }

  @Override
  public void unbind() {
    VisitDeviationFilter target = this.target;
    // A second call throws instead of silently doing nothing, because target was set to null by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
