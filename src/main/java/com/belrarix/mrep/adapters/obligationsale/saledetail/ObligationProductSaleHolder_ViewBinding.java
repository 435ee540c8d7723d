/*
 * Connects a product sale row's title, monthly sale, share and check box views to the holder's
 * fields when constructed, and drops them in unbind, which throws if called after the bindings are
 * already cleared.
 */
package com.belrarix.mrep.adapters.obligationsale.saledetail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public final class ObligationProductSaleHolder_ViewBinding implements Unbinder {
  private ObligationProductSaleHolder holder;

  public ObligationProductSaleHolder_ViewBinding(ObligationProductSaleHolder target, View source) {
    this.holder = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.textViewMonthlySale = Utils.findRequiredViewAsType(source, R.id.text_view_monthly_sale, "field 'textViewMonthlySale'", TextView.class);
    target.textViewShare = Utils.findRequiredViewAsType(source, R.id.text_view_share, "field 'textViewShare'", TextView.class);
    // The check box is looked up as a CheckBox, so a layout with a different view type under this
    // id fails here with an exception rather than later.
    target.checked = Utils.findRequiredViewAsType(source, R.id.checked, "field 'checked'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ObligationProductSaleHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.textViewTitle = null;
    holder.textViewMonthlySale = null;
    holder.textViewShare = null;
    holder.checked = null;
  }
}
