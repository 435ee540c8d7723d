/*
 * Connects the heading TextView of a HeaderMonthViewHolder to the view with id text_view_header,
 * failing at bind time if it is missing. unbind clears it and throws IllegalStateException on a
 * repeated call.
 */
package com.belrarix.mrep.adapters.obligationsale.productsaledetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public final class HeaderMonthViewHolder_ViewBinding implements Unbinder {
  private HeaderMonthViewHolder holder;

  public HeaderMonthViewHolder_ViewBinding(HeaderMonthViewHolder holder, View source) {
    this.holder = holder;

    holder.heading = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'heading'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled first, so a second unbind sees null and fails.
    HeaderMonthViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.heading = null;
  }
}
