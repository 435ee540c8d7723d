/*
 * Binds and releases the filter screen's views in ButterKnife's binder form. The constructor looks
 * up each widget by id in the given root view and assigns it to the screen's fields. unbind clears
 * those fields and the target, so the screen no longer holds views. unbind may run only once; a
 * second call throws.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class SampleConsumptionFilter_ViewBinding implements Unbinder {
  private SampleConsumptionFilter target;

  public SampleConsumptionFilter_ViewBinding(SampleConsumptionFilter target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type, so a layout change fails at binding time.
    target.mEditTextProduct = Utils.findRequiredViewAsType(source, R.id.edit_text_product, "field 'mEditTextProduct'", EditText.class);
    target.mTextInputLayoutProduct = Utils.findRequiredViewAsType(source, R.id.text_input_layout_product, "field 'mTextInputLayoutProduct'", com.google.android.material.textfield.TextInputLayout.class);
    target.mProgressBarProduct = Utils.findRequiredViewAsType(source, R.id.progress_bar_product, "field 'mProgressBarProduct'", ProgressBar.class);
    target.mEditTextRepresentative = Utils.findRequiredViewAsType(source, R.id.edit_text_representative, "field 'mEditTextRepresentative'", EditText.class);
    target.mTextInputLayoutRepresentative = Utils.findRequiredViewAsType(source, R.id.text_input_layout_representative, "field 'mTextInputLayoutRepresentative'", com.google.android.material.textfield.TextInputLayout.class);
    target.mEditTextDoctor = Utils.findRequiredViewAsType(source, R.id.edit_text_doctor, "field 'mEditTextDoctor'", EditText.class);
    target.mProgressBarDoctor = Utils.findRequiredViewAsType(source, R.id.progress_bar_doctor, "field 'mProgressBarDoctor'", ProgressBar.class);
    target.mButtonProceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'mButtonProceed'", Button.class);
  }

  @Override
  public void unbind() {
    SampleConsumptionFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first marks the binding as released, so any later unbind call throws on
    // the check above.
    this.target = null;

    target.mEditTextProduct = null;
    target.mTextInputLayoutProduct = null;
    target.mProgressBarProduct = null;
    target.mEditTextRepresentative = null;
    target.mTextInputLayoutRepresentative = null;
    target.mEditTextDoctor = null;
    target.mProgressBarDoctor = null;
    target.mButtonProceed = null;
  }
}
