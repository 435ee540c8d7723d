/*
 * Fills the three Tutorials fields from a layout and clears them once in unbind.
 */
package com.belrarix.mrep.screens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class Tutorials_ViewBinding implements Unbinder {
  private Tutorials target;

  public Tutorials_ViewBinding(Tutorials target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Bound as a plain View, so only the id's presence is checked, not its type.
    target.mViewRoot = Utils.findRequiredView(source, R.id.content_tutorials, "field 'mViewRoot'");
  }

  @Override
  public void unbind() {
    Tutorials target = this.target;
    // Bindings can be cleared only once; a repeat call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mViewRoot = null;
  }
}
