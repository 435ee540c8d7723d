/*
 * Looks up the required LinearLayout in the source view and stores it in the fragment's field.
 * unbind sets that field back to null and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.belrarix.mrep.screens.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class AddToDoListFragment_ViewBinding implements Unbinder {
  private AddToDoListFragment target;

  public AddToDoListFragment_ViewBinding(AddToDoListFragment target, View source) {
    this.target = target;

    target.mLinearLayoutToDoTask = Utils.findRequiredViewAsType(source, R.id.linear_layout_to_do_task, "field 'mLinearLayoutToDoTask'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddToDoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutToDoTask = null;
  }
}
