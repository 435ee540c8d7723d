/*
 * Binds the four views of a distributor stock content row into the holder's fields by looking each
 * one up by id in the source view, and sets them back to null on unbind. The constructor does
 * every lookup at once, so a layout that lacks one of these ids, or holds the wrong view class,
 * fails when the holder is built. Unbind works only once per binding.
 */
package com.belrarix.mrep.adapters.reports.distributorstock;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

public class DistributorStockAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so that the same holder's fields can be cleared; null afterwards marks the
   * binding as already cleared.
   */
  private DistributorStockAdapter.ContentViewHolder target;

  public DistributorStockAdapter$ContentViewHolder_ViewBinding(DistributorStockAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.mTextViewStockValue = Utils.findRequiredViewAsType(source, R.id.text_view_value, "field 'mTextViewStockValue'", TextView.class);
    target.mTextViewStockUnits = Utils.findRequiredViewAsType(source, R.id.text_view_units, "field 'mTextViewStockUnits'", TextView.class);
    target.mTextViewProduct = Utils.findRequiredViewAsType(source, R.id.text_view_product, "field 'mTextViewProduct'", EmphasisTextView.class);
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
  }

  @Override
  public void unbind() {
    DistributorStockAdapter.ContentViewHolder target = this.target;
    // The first unbind drops the holder reference, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewStockValue = null;
    target.mTextViewStockUnits = null;
    target.mTextViewProduct = null;
    target.mViewStatus = null;
  }
}
