/*
 * Connects the units and price TextViews of a ContentViewHolder to views found by id under the
 * given root, failing at bind time if either is absent. unbind nulls both fields and throws
 * IllegalStateException if called again.
 */
package com.belrarix.mrep.adapters.obligationsale.productsaledetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public final class ContentViewHolder_ViewBinding implements Unbinder {
  private ContentViewHolder holder;

  public ContentViewHolder_ViewBinding(ContentViewHolder holder, View source) {
    this.holder = holder;

    holder.units = Utils.findRequiredViewAsType(source, R.id.units, "field 'units'", TextView.class);
    holder.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is cleared before its fields, so a second call finds null and throws.
    ContentViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.units = null;
    holder.price = null;
  }
}
