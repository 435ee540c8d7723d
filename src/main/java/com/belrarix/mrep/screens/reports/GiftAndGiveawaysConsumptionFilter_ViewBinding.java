/*
 * Fills the filter screen's view fields from an inflated view hierarchy and later clears them
 * again. The constructor looks up seven views by id and assigns each to the matching field of the
 * target. unbind detaches the target and nulls those same fields, and it may run only once for
 * each binding.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class GiftAndGiveawaysConsumptionFilter_ViewBinding implements Unbinder {
  private GiftAndGiveawaysConsumptionFilter target;

  /**
   * Each lookup throws an exception naming the field when the id is absent from source or the view
   * found is not of the stated class. The layout must therefore contain every one of these ids.
   */
  public GiftAndGiveawaysConsumptionFilter_ViewBinding(GiftAndGiveawaysConsumptionFilter target,
      View source) {
    this.target = target;

    target.mEditTextGift = Utils.findRequiredViewAsType(source, R.id.edit_text_gift, "field 'mEditTextGift'", EditText.class);
    target.mTextInputLayoutGift = Utils.findRequiredViewAsType(source, R.id.text_input_layout_gift, "field 'mTextInputLayoutGift'", TextInputLayout.class);
    target.mEditTextRepresentative = Utils.findRequiredViewAsType(source, R.id.edit_text_representative, "field 'mEditTextRepresentative'", EditText.class);
    target.mTextInputLayoutRepresentative = Utils.findRequiredViewAsType(source, R.id.text_input_layout_representative, "field 'mTextInputLayoutRepresentative'", TextInputLayout.class);
    target.mEditTextDoctor = Utils.findRequiredViewAsType(source, R.id.edit_text_doctor, "field 'mEditTextDoctor'", EditText.class);
    target.mButtonProceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'mButtonProceed'", Button.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GiftAndGiveawaysConsumptionFilter target = this.target;
    // The target reference is cleared before the fields are, so a second unbind call reaches this
    // check and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextGift = null;
    target.mTextInputLayoutGift = null;
    target.mEditTextRepresentative = null;
    target.mTextInputLayoutRepresentative = null;
    target.mEditTextDoctor = null;
    target.mButtonProceed = null;
    target.mProgressBar = null;
  }
}
