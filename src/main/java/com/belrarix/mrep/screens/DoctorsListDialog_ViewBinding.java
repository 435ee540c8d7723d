/*
 * Binds DoctorsListDialog's RecyclerView and SwipeRefreshLayout by resource id, and throws at bind
 * time if either view is missing or of the wrong type. unbind nulls both fields and releases the
 * target.
 */
package com.belrarix.mrep.screens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class DoctorsListDialog_ViewBinding implements Unbinder {
  private DoctorsListDialog target;

  public DoctorsListDialog_ViewBinding(DoctorsListDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied locally before the field is cleared. A second unbind call throws.
    DoctorsListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
