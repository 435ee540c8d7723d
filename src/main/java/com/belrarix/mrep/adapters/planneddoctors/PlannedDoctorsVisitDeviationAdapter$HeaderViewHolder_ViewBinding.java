/*
 * Butter Knife binder for the header holder: the constructor requires, through a required lookup,
 * that the source view contains view_status but stores that view nowhere, and unbind always
 * reports the bindings as already cleared.
 */
package com.belrarix.mrep.adapters.planneddoctors;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class PlannedDoctorsVisitDeviationAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public PlannedDoctorsVisitDeviationAdapter$HeaderViewHolder_ViewBinding(PlannedDoctorsVisitDeviationAdapter.HeaderViewHolder target,
                                                                          View source) {
    Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    // the holder has no field to receive the view
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
