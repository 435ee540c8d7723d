/*
 * Binds the representative field, its input layout and the proceed button of MileageSheetFilter to
 * views under a root view, and nulls them on unbind. Any missing id or wrong view type makes the
 * constructor fail.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public final class MileageSheetFilter_ViewBinding implements Unbinder {
  private MileageSheetFilter target;

  public MileageSheetFilter_ViewBinding(MileageSheetFilter target, View source) {
    this.target = target;

    target.mEditTextRepresentative = Utils.findRequiredViewAsType(source, R.id.edit_text_representative, "field 'mEditTextRepresentative'", EditText.class);
    target.mTextInputLayoutRepresentative = Utils.findRequiredViewAsType(source, R.id.text_input_layout_representative, "field 'mTextInputLayoutRepresentative'", TextInputLayout.class);
    target.mButtonProceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'mButtonProceed'", Button.class);
  }

  @Override
  public void unbind() {
    MileageSheetFilter target = this.target;
    // Only one unbind is allowed; a second finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The screen's views must not be used after this point.
    target.mEditTextRepresentative = null;
    target.mTextInputLayoutRepresentative = null;
    target.mButtonProceed = null;
  }
}
