/*
 * Fills DalHeaderViewHolder.heading from the row's text_view_header view and clears it on unbind.
 * The constructor must come first, and a second unbind throws because target is null by then.
 */
package com.belrarix.mrep.adapters.doctorlocationslist.doctorandlocation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public final class DalHeaderViewHolder_ViewBinding implements Unbinder {
  private DalHeaderViewHolder target;

  public DalHeaderViewHolder_ViewBinding(DalHeaderViewHolder target, View source) {
    this.target = target;

    target.heading = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'heading'", TextView.class);
  }

  @Override
  public void unbind() {
    DalHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
  }
}
