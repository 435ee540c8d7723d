/*
 * Binds AddMessageTaskFragment's heading, clear icon, question field and its input layout from a
 * root view, throwing if any id is absent or of another type. unbind nulls all four fields and
 * throws IllegalStateException on a second call. None of these views get click listeners here.
 */
package com.belrarix.mrep.screens.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class AddMessageTaskFragment_ViewBinding implements Unbinder {
  private AddMessageTaskFragment target;

  @UiThread
  public AddMessageTaskFragment_ViewBinding(AddMessageTaskFragment target, View source) {
    this.target = target;

    target.mTextViewHeading = Utils.findRequiredViewAsType(
        source, R.id.text_view_heading, "field 'mTextViewHeading'", TextView.class);
    target.mImageViewClear = Utils.findRequiredViewAsType(
        source, R.id.image_view_clear, "field 'mImageViewClear'", ImageView.class);
    target.mEditTextQuestion = Utils.findRequiredViewAsType(
        source, R.id.edit_text_question, "field 'mEditTextQuestion'", EditText.class);
    target.mTextInputLayout = Utils.findRequiredViewAsType(
        source, R.id.text_input_layout, "field 'mTextInputLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMessageTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what turns a repeated unbind into the exception above.
    this.target = null;

    target.mTextViewHeading = null;
    target.mImageViewClear = null;
    target.mEditTextQuestion = null;
    target.mTextInputLayout = null;
  }
}
