/*
 * Looks up nine views of the rep-wise sale detail filter screen by resource id and stores them in
 * that screen's fields, then clears those fields again on unbind. The constructor has to run
 * before the screen reads any of the fields. After unbind every field is null, and a second unbind
 * throws.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class RepWiseSaleDetailFilter_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RepWiseSaleDetailFilter target;

  public RepWiseSaleDetailFilter_ViewBinding(RepWiseSaleDetailFilter target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the source view or the
    // view has another type, and the quoted field text names the field in that error.
    target.mRadioButtonMtd = Utils.findRequiredViewAsType(source, R.id.radio_button_mtd, "field 'mRadioButtonMtd'", RadioButton.class);
    target.mRadioButtonYtd = Utils.findRequiredViewAsType(source, R.id.radio_button_ytd, "field 'mRadioButtonYtd'", RadioButton.class);
    target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.text_view_error, "field 'mTextViewError'", TextView.class);
    target.mEditTextRepresentative = Utils.findRequiredViewAsType(source, R.id.edit_text_representative, "field 'mEditTextRepresentative'", EditText.class);
    target.mTextInputLayoutRepresentative = Utils.findRequiredViewAsType(source, R.id.text_input_layout_representative, "field 'mTextInputLayoutRepresentative'", TextInputLayout.class);
    target.mButtonProceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'mButtonProceed'", Button.class);
    target.mEditTextMonth = Utils.findRequiredViewAsType(source, R.id.edit_text_month, "field 'mEditTextMonth'", EditText.class);
    target.mEditTextYear = Utils.findRequiredViewAsType(source, R.id.edit_text_year, "field 'mEditTextYear'", EditText.class);
    target.mTextViewErrorMonth = Utils.findRequiredViewAsType(source, R.id.text_view_error_month, "field 'mTextViewErrorMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first lets the clearing below still reach the
    // screen, while any later call sees null and throws.
    RepWiseSaleDetailFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps the screen from holding its old layout after unbind.
    target.mRadioButtonMtd = null;
    target.mRadioButtonYtd = null;
    target.mTextViewError = null;
    target.mEditTextRepresentative = null;
    target.mTextInputLayoutRepresentative = null;
    target.mButtonProceed = null;
    target.mEditTextMonth = null;
    target.mEditTextYear = null;
    target.mTextViewErrorMonth = null;
  }
}
