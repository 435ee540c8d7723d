/*
 * Binds a DCMappingViewHolder to its row. The constructor looks up three TextViews and the delete
 * view by id and stores them in the holder. unbind nulls all four, so the holder no longer refers
 * to the row's views.
 */
package com.belrarix.mrep.adapters.doctorlocationslist.doctors.chemistmapping;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class DCMappingViewHolder_ViewBinding implements Unbinder {
  private DCMappingViewHolder target;

  public DCMappingViewHolder_ViewBinding(DCMappingViewHolder target, View source) {
    this.target = target;

    target.chemistName = Utils.findRequiredViewAsType(source, R.id.chemistName, "field 'chemistName'", TextView.class);
    target.distributorName = Utils.findRequiredViewAsType(source, R.id.distributorName, "field 'distributorName'", TextView.class);
    target.brickName = Utils.findRequiredViewAsType(source, R.id.brickName, "field 'brickName'", TextView.class);
    // delete is taken as a plain View with no type check, so a view of any class with this id is
    // accepted.
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
  }

  @Override
  public void unbind() {
    DCMappingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chemistName = null;
    target.distributorName = null;
    target.brickName = null;
    target.delete = null;
  }
}
