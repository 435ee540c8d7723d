/*
 * Finds the seven StartupValidation views by id: the code, username and password fields, their
 * three input layouts, and the login button. Each lookup throws an error naming the field when the
 * view is missing or of another type. unbind sets every field back to null, so the activity holds
 * no views after unbinding. unbind may be called only once.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class StartupValidation_ViewBinding implements Unbinder {
  private StartupValidation target;

  public StartupValidation_ViewBinding(StartupValidation target, View source) {
    this.target = target;

    target.mEditTextTerritoryCode = Utils.findRequiredViewAsType(source, R.id.edit_text_territory_code, "field 'mEditTextTerritoryCode'", EditText.class);
    target.mTextInputLayoutTerritoryCode = Utils.findRequiredViewAsType(source, R.id.text_input_layout_territory_code, "field 'mTextInputLayoutTerritoryCode'", TextInputLayout.class);
    target.mEditTextUsername = Utils.findRequiredViewAsType(source, R.id.edit_text_username, "field 'mEditTextUsername'", EditText.class);
    target.mTextInputLayoutUsername = Utils.findRequiredViewAsType(source, R.id.text_input_layout_username, "field 'mTextInputLayoutUsername'", TextInputLayout.class);
    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.edit_text_password, "field 'mEditTextPassword'", EditText.class);
    target.mTextInputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.text_input_layout_password, "field 'mTextInputLayoutPassword'", TextInputLayout.class);
    target.mButtonLogin = Utils.findRequiredViewAsType(source, R.id.button_login, "field 'mButtonLogin'", Button.class);
  }

  @Override
  public void unbind() {
    StartupValidation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call finds it null and throws
    // IllegalStateException.
    this.target = null;

    target.mEditTextTerritoryCode = null;
    target.mTextInputLayoutTerritoryCode = null;
    target.mEditTextUsername = null;
    target.mTextInputLayoutUsername = null;
    target.mEditTextPassword = null;
    target.mTextInputLayoutPassword = null;
    target.mButtonLogin = null;
  }
}
