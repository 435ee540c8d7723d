/*
 * Wires the views of a detailing-product layout into the fields of a DetailingProductView. The
 * constructor looks up each view by id in `source` and assigns it to the matching field. `unbind`
 * later sets all those fields back to null. It must run only once per binding.
 */
package com.belrarix.mrep.util;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class DetailingProductView_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until `unbind`. A null here marks the binding as already cleared.
   */
  private DetailingProductView target;

  /**
   * Each required lookup throws if its id is missing from `source`, or if the view is not of the
   * requested class. The quoted field description is used only to build that error message. A
   * layout missing any of these ids therefore fails here, not later at first use.
   */
  public DetailingProductView_ViewBinding(DetailingProductView target, View source) {
    this.target = target;

    target.mImageViewClear = Utils.findRequiredViewAsType(source, R.id.image_view_clear, "field 'mImageViewClear'", ImageView.class);
    target.mImageViewContentFiles = Utils.findRequiredViewAsType(source, R.id.image_view_content_files, "field 'mImageViewContentFiles'", ImageView.class);
    target.mSpinnerCallChoices = Utils.findRequiredViewAsType(source, R.id.spinner_call_choices, "field 'mSpinnerCallChoices'", AppCompatSpinner.class);
    target.mEditTextProduct = Utils.findRequiredViewAsType(source, R.id.edit_text_product, "field 'mEditTextProduct'", EditText.class);
    target.mTextInputLayoutProduct = Utils.findRequiredViewAsType(source, R.id.text_input_layout_product, "field 'mTextInputLayoutProduct'", TextInputLayout.class);
    target.mEditTextStage = Utils.findRequiredViewAsType(source, R.id.edit_text_stage, "field 'mEditTextStage'", EditText.class);
    target.mTextInputLayoutStage = Utils.findRequiredViewAsType(source, R.id.text_input_layout_stage, "field 'mTextInputLayoutStage'", TextInputLayout.class);
    // This view and `mainDuration` are fetched without a type check, so any View class in the
    // layout is accepted for them.
    target.mViewProductStage = Utils.findRequiredView(source, R.id.linear_layout_product_stage, "field 'mViewProductStage'");
    target.mViewProductAvailability = Utils.findRequiredView(source, R.id.linear_layout_product_availability, "field 'mViewProductAvailability'");
    target.mRadioButtonYes = Utils.findRequiredViewAsType(source, R.id.radio_button_yes, "field 'mRadioButtonYes'", RadioButton.class);
    target.mRadioButtonNo = Utils.findRequiredViewAsType(source, R.id.radio_button_no, "field 'mRadioButtonNo'", RadioButton.class);
    target.mEditTextAvailableQuantity = Utils.findRequiredViewAsType(source, R.id.edit_text_available_qty, "field 'mEditTextAvailableQuantity'", EditText.class);
    target.btnAddBrands = Utils.findRequiredViewAsType(source, R.id.btn_add_brands, "field 'btnAddBrands'", Button.class);
    target.mOtherBrandsControl = Utils.findRequiredViewAsType(source, R.id.linear_layout_other_Brands, "field 'mOtherBrandsControl'", LinearLayout.class);
    target.linearLayoutBrands = Utils.findRequiredViewAsType(source, R.id.linear_layout_brands, "field 'linearLayoutBrands'", LinearLayout.class);
    target.radioDaily = Utils.findRequiredViewAsType(source, R.id.radio_daily, "field 'radioDaily'", RadioButton.class);
    target.radioWeekly = Utils.findRequiredViewAsType(source, R.id.radio_weekly, "field 'radioWeekly'", RadioButton.class);
    target.radioMonthly = Utils.findRequiredViewAsType(source, R.id.radio_monthly, "field 'radioMonthly'", RadioButton.class);
    target.mainDuration = Utils.findRequiredView(source, R.id.main_duration, "field 'mainDuration'");
  }

  @Override
  public void unbind() {
    DetailingProductView target = this.target;
    // A second `unbind` call fails here, because the first call already nulled `this.target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped before the fields are cleared, through the local copy.
    // After this the binding no longer keeps the target reachable.
    this.target = null;

    // Nulling every field lets the views be collected even if the target object outlives its
    // layout.
    target.mImageViewClear = null;
    target.mImageViewContentFiles = null;
    target.mSpinnerCallChoices = null;
    target.mEditTextProduct = null;
    target.mTextInputLayoutProduct = null;
    target.mEditTextStage = null;
    target.mTextInputLayoutStage = null;
    target.mViewProductStage = null;
    target.mViewProductAvailability = null;
    target.mRadioButtonYes = null;
    target.mRadioButtonNo = null;
    target.mEditTextAvailableQuantity = null;
    target.btnAddBrands = null;
    target.mOtherBrandsControl = null;
    target.linearLayoutBrands = null;
    target.radioDaily = null;
    target.radioWeekly = null;
    target.radioMonthly = null;
    target.mainDuration = null;
  }
}
