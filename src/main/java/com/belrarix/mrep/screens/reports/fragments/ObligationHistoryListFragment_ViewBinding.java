/*
 * Binds the recycler view, swipe-refresh container, empty-state text and floating action button to
 * ObligationHistoryListFragment's fields, and nulls all four on unbind. Construction throws
 * IllegalStateException if R.id.list, swipe, empty or fab is missing or has another type.
 */
package com.belrarix.mrep.screens.reports.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public final class ObligationHistoryListFragment_ViewBinding implements Unbinder {
  private ObligationHistoryListFragment target;

  public ObligationHistoryListFragment_ViewBinding(ObligationHistoryListFragment target,
      View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ObligationHistoryListFragment target = this.target;
    // Guards against unbinding twice, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.swipe = null;
    target.empty = null;
    target.fab = null;
  }
}
