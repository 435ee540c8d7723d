/*
 * Adds the month label, the two list icons and the representatives label of a
 * DLSuggestionsFragment to the list-screen binding. unbind clears them and then hands off to the
 * base unbind.
 */
package com.belrarix.mrep.screens.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public final class DLSuggestionsFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * The base class keeps its target private, so this subclass holds its own typed reference for
   * its extra fields.
   */
  private DLSuggestionsFragment target;

  public DLSuggestionsFragment_ViewBinding(DLSuggestionsFragment target, View source) {
    // The base views and the fab listener are bound first, so a missing base view throws before
    // any field here is set.
    super(target, source);

    this.target = target;

    target.textViewMonth = Utils.findRequiredViewAsType(source, R.id.text_view_month, "field 'textViewMonth'", TextView.class);
    target.imageViewEmployeeList = Utils.findRequiredViewAsType(source, R.id.image_view_employee_list, "field 'imageViewEmployeeList'", ImageView.class);
    target.imageViewDesignationList = Utils.findRequiredViewAsType(source, R.id.image_view_designation_list, "field 'imageViewDesignationList'", ImageView.class);
    target.textViewRepresentatives = Utils.findRequiredViewAsType(source, R.id.text_view_representatives, "field 'textViewRepresentatives'", TextView.class);
  }

  @Override
  public void unbind() {
    DLSuggestionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMonth = null;
    target.imageViewEmployeeList = null;
    target.imageViewDesignationList = null;
    target.textViewRepresentatives = null;

    // Runs last, so the null check above stops a repeat unbind before the base can throw its own
    // error.
    super.unbind();
  }
}
