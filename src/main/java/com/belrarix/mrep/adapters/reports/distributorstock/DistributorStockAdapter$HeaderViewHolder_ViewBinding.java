/*
 * Looks up the header text view by id when a header holder is built and sets it back to null on
 * unbind; a second unbind throws because the stored holder was cleared by the first.
 */
package com.belrarix.mrep.adapters.reports.distributorstock;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class DistributorStockAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DistributorStockAdapter.HeaderViewHolder target;

  public DistributorStockAdapter$HeaderViewHolder_ViewBinding(DistributorStockAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Throws if the inflated header layout has no view with this id or that view is not a
    // TextView.
    target.mTextViewHeader = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'mTextViewHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    DistributorStockAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewHeader = null;
  }
}
