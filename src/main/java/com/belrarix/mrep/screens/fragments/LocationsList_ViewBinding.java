/*
 * Connects the list, swipe and empty fields of LocationsList to views found by id in its inflated
 * layout, and sets them back to null on unbind. Each lookup is required, so the layout must hold
 * every id with the matching view type.
 */
package com.belrarix.mrep.screens.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;
import butterknife.internal.Utils;

public class LocationsList_ViewBinding implements Unbinder {
  private LocationsList fragment;

  public LocationsList_ViewBinding(LocationsList fragment, View source) {
    this.fragment = fragment;

    fragment.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    fragment.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    fragment.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationsList fragment = this.fragment;
    // A null reference means unbind already ran, so a second call throws instead of passing
    // silently.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.list = null;
    fragment.swipe = null;
    fragment.empty = null;
  }
}
