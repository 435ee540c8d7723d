/*
 * ButterKnife binder for BrickChemistViewHolder. It stores the header, sale and sale-detail text
 * views found in the row view and nulls them again in unbind().
 */
package com.belrarix.mrep.adapters.reports.brickchemistwise;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public final class BrickChemistViewHolder_ViewBinding implements Unbinder {
  private BrickChemistViewHolder target;

  public BrickChemistViewHolder_ViewBinding(BrickChemistViewHolder target, View source) {
    this.target = target;

    target.mTextViewHeader = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'mTextViewHeader'", TextView.class);
    // The sale field comes from the text_view_header_sale id, not from an id named after the
    // field.
    target.mTextViewSale = Utils.findRequiredViewAsType(source, R.id.text_view_header_sale, "field 'mTextViewSale'", TextView.class);
    target.mTextViewSaledetail = Utils.findRequiredViewAsType(source, R.id.text_view_header_detail, "field 'mTextViewSaledetail'", TextView.class);
  }

  @Override
  public void unbind() {
    BrickChemistViewHolder target = this.target;
    // A repeated unbind() throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewHeader = null;
    target.mTextViewSale = null;
    target.mTextViewSaledetail = null;
  }
}
