/*
 * Binds fourteen views of ObligationFilterFragment's layout to the fragment's fields and clears
 * them again on unbind. The views are month and year inputs, an error text, a from/to date pair
 * with a ranged seek bar, doctor and representative inputs, a proceed button and a progress bar.
 * Each edit text has its TextInputLayout bound alongside it. The constructor runs against the
 * inflated root view, and unbind runs once when that view is destroyed.
 */
package com.belrarix.mrep.screens.reports.fragments;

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

public final class ObligationFilterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ObligationFilterFragment target;

  /**
   * If any id is missing from source, or names a view of another type, construction throws
   * IllegalStateException naming the field from the quoted string. Fields bound before the failing
   * lookup stay set on the fragment.
   */
  public ObligationFilterFragment_ViewBinding(ObligationFilterFragment target, View source) {
    this.target = target;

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
    ObligationFilterFragment target = this.target;
    // A second call throws because the first one nulled target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the fragment holds no views after
    // its view is destroyed.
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
