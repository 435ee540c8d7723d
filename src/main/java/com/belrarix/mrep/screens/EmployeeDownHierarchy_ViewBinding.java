/*
 * ButterKnife binding for EmployeeDownHierarchy: the constructor looks up the four views in source
 * by id and assigns them to the activity's fields, and unbind clears them again. Each lookup
 * throws if the id is missing or if the view has a different type.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class EmployeeDownHierarchy_ViewBinding implements Unbinder {
  private EmployeeDownHierarchy target;

  public EmployeeDownHierarchy_ViewBinding(EmployeeDownHierarchy target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mContentViewGroup = Utils.findRequiredViewAsType(source, R.id.content_root, "field 'mContentViewGroup'", LinearLayout.class);
    target.mButtonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'mButtonCancel'", Button.class);
    target.mButtonDone = Utils.findRequiredViewAsType(source, R.id.button_done, "field 'mButtonDone'", Button.class);
  }

  @Override
  public void unbind() {
    EmployeeDownHierarchy target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mContentViewGroup = null;
    target.mButtonCancel = null;
    target.mButtonDone = null;
  }
}
