/*
 * Connects ExpenseDetail's four TextView fields to views under a root and later clears them.
 * ButterKnife.bind(this) in the activity finds this class by name and passes the activity's window
 * view as source. Each lookup throws if the id is missing or the view has another type. unbind
 * nulls the fields and may run only once.
 */
package com.belrarix.mrep.screens.expenses;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class ExpenseDetail_ViewBinding implements Unbinder {
  private ExpenseDetail target;

  @UiThread
  public ExpenseDetail_ViewBinding(ExpenseDetail target, View source) {
    this.target = target;

    target.mTextViewMerchant = Utils.findRequiredViewAsType(
        source, R.id.text_view_merchant, "field 'mTextViewMerchant'", TextView.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'mTextViewDate'", TextView.class);
    target.mTextViewClaimableAmount = Utils.findRequiredViewAsType(
        source, R.id.text_view_claimable_amount, "field 'mTextViewClaimableAmount'", TextView.class);
    target.mTextViewComments = Utils.findRequiredViewAsType(
        source, R.id.text_view_comments, "field 'mTextViewComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind fail the null check above.
    this.target = null;

    target.mTextViewMerchant = null;
    target.mTextViewDate = null;
    target.mTextViewClaimableAmount = null;
    target.mTextViewComments = null;
  }
}
