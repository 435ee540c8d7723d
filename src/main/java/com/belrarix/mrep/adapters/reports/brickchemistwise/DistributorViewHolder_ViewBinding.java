/*
 * ButterKnife binder for DistributorViewHolder. It finds the top header text, the header code and
 * the total views in the row and assigns them to the holder; unbind() clears all three.
 */
package com.belrarix.mrep.adapters.reports.brickchemistwise;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public final class DistributorViewHolder_ViewBinding implements Unbinder {
  private DistributorViewHolder target;

  public DistributorViewHolder_ViewBinding(DistributorViewHolder target, View source) {
    this.target = target;

    target.mTextViewTopHeaderText = Utils.findRequiredViewAsType(source, R.id.text_view_top_header_text, "field 'mTextViewTopHeaderText'", TextView.class);
    target.mTextViewTopHeaderCode = Utils.findRequiredViewAsType(source, R.id.text_view_top_header_code, "field 'mTextViewTopHeaderCode'", TextView.class);
    // mTextViewSale is bound to the text_view_top_total view, so any sale text written by the
    // holder appears in that total view.
    target.mTextViewSale = Utils.findRequiredViewAsType(source, R.id.text_view_top_total, "field 'mTextViewSale'", TextView.class);
  }

  @Override
  public void unbind() {
    DistributorViewHolder target = this.target;
    // Fails on a second unbind(), since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTopHeaderText = null;
    target.mTextViewTopHeaderCode = null;
    target.mTextViewSale = null;
  }
}
