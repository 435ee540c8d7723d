/*
 * Assigns Deviation's five annotated view fields from a source view and clears them again on
 * unbind. Each instance can be unbound once; a second call throws IllegalStateException.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class Deviation_ViewBinding implements Unbinder {
  private Deviation target;

  public Deviation_ViewBinding(Deviation target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // has another type. The quoted field name is used in that error message.
    target.mEditTextMonth = Utils.findRequiredViewAsType(source, R.id.edit_text_month, "field 'mEditTextMonth'", EditText.class);
    target.mTextInputLayoutMonth = Utils.findRequiredViewAsType(source, R.id.text_input_layout_month, "field 'mTextInputLayoutMonth'", TextInputLayout.class);
    target.mCheckBoxGood = Utils.findRequiredViewAsType(source, R.id.check_box_good, "field 'mCheckBoxGood'", CheckBox.class);
    target.mCheckBoxNormal = Utils.findRequiredViewAsType(source, R.id.check_box_normal, "field 'mCheckBoxNormal'", CheckBox.class);
    target.mCheckBoxBad = Utils.findRequiredViewAsType(source, R.id.check_box_bad, "field 'mCheckBoxBad'", CheckBox.class);
  }

  @Override
  public void unbind() {
    Deviation target = this.target;
    // target is nulled before the fields are cleared, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextMonth = null;
    target.mTextInputLayoutMonth = null;
    target.mCheckBoxGood = null;
    target.mCheckBoxNormal = null;
    target.mCheckBoxBad = null;
  }
}
