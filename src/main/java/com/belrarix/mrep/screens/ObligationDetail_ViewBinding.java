/*
 * Connects ObligationDetail's nine view fields to the inflated layout and clears them again. The
 * constructor looks up each id in source and assigns it with the expected type; unbind nulls those
 * same fields and drops the target, and may run only once.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class ObligationDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; it is the guard that makes a repeated
   * unbind fail.
   */
  private ObligationDetail target;

  public ObligationDetail_ViewBinding(ObligationDetail target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is missing or its view is not of the given class, and
    // the quoted text names the field in that failure's message.
    target.mEditTextObligationType = Utils.findRequiredViewAsType(source, R.id.edit_text_obligation_type, "field 'mEditTextObligationType'", EditText.class);
    target.mTextInputLayoutObligationType = Utils.findRequiredViewAsType(source, R.id.text_input_layout_obligation_type, "field 'mTextInputLayoutObligationType'", TextInputLayout.class);
    target.mEditTextValueRupees = Utils.findRequiredViewAsType(source, R.id.edit_text_value_rupees, "field 'mEditTextValueRupees'", EditText.class);
    target.mTextInputLayoutCurrentSales = Utils.findRequiredViewAsType(source, R.id.text_input_layout_current_sales, "field 'mTextInputLayoutCurrentSales'", TextInputLayout.class);
    target.mEditTextBusinessObjective = Utils.findRequiredViewAsType(source, R.id.edit_text_business_objective, "field 'mEditTextBusinessObjective'", EditText.class);
    target.mTextInputLayoutGrowth = Utils.findRequiredViewAsType(source, R.id.text_input_layout_growth, "field 'mTextInputLayoutGrowth'", TextInputLayout.class);
    target.mLinearLayoutProductInformation = Utils.findRequiredViewAsType(source, R.id.linear_layout_product_information, "field 'mLinearLayoutProductInformation'", LinearLayout.class);
    target.mContentInteractionDetail = Utils.findRequiredViewAsType(source, R.id.content_interaction_detail, "field 'mContentInteractionDetail'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ObligationDetail target = this.target;
    // A second call throws instead of doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextObligationType = null;
    target.mTextInputLayoutObligationType = null;
    target.mEditTextValueRupees = null;
    target.mTextInputLayoutCurrentSales = null;
    target.mEditTextBusinessObjective = null;
    target.mTextInputLayoutGrowth = null;
    target.mLinearLayoutProductInformation = null;
    target.mContentInteractionDetail = null;
    target.mSwipeRefreshLayout = null;
  }
}
