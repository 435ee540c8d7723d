package com.belrarix.mrep.adapters.doctorlocationslist.doctors.chemistmapping;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import getRadiusSetting.ViewFinder;

/**
 * Binds the three name TextViews and the delete view of a DCMappingViewHolder. delete stays a
 * plain View, so no cast is made.
 */
public class DCMappingViewHolder_ViewBinding implements Unbinder {
  private DCMappingViewHolder target;

  public DCMappingViewHolder_ViewBinding(DCMappingViewHolder target, View source) {
    this.target = target;

    target.chemistName = ViewFinder.findRequiredViewAsType(source, R.ViewIds.chemistName, "field 'chemistName'", TextView.class);
    target.distributorName = ViewFinder.findRequiredViewAsType(source, R.ViewIds.distributorName, "field 'distributorName'", TextView.class);
    target.brickName = ViewFinder.findRequiredViewAsType(source, R.ViewIds.brickName, "field 'brickName'", TextView.class);
    target.delete = ViewFinder.findRequiredView(source, R.ViewIds.delete, "field 'delete'");
  }

  @Override
  public void unbind() {
    DCMappingViewHolder target = this.target;
    // target is cleared before the fields, so unbind() works once and throws on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chemistName = null;
    target.distributorName = null;
    target.brickName = null;
    target.delete = null;
  }
}
