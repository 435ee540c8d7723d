/*
 * Connects the heading and name TextViews of a HeaderViewHolder to views found by id under the
 * given root, failing at bind time if either is absent. unbind nulls both fields and throws
 * IllegalStateException if called again.
 */
package com.belrarix.mrep.adapters.obligationsale.productsaledetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public final class HeaderViewHolder_ViewBinding implements Unbinder {
  private HeaderViewHolder holder;

  public HeaderViewHolder_ViewBinding(HeaderViewHolder holder, View source) {
    this.holder = holder;

    holder.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    holder.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder reference is cleared before its fields, so a repeated unbind finds null and
    // throws.
    HeaderViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.heading = null;
    holder.name = null;
  }
}
