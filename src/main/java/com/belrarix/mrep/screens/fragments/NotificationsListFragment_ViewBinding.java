/*
 * Binds the list, empty label, swipe layout and the pending and approved checkboxes of
 * NotificationsListFragment to views by id, and clears those five fields on unbind. The lookups
 * are required, so the layout must contain each id with the matching view type.
 */
package com.belrarix.mrep.screens.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;
import butterknife.internal.Utils;

public class NotificationsListFragment_ViewBinding implements Unbinder {
  private NotificationsListFragment fragment;

  /**
   * The fragment is held only until unbind; a non-null reference marks the bindings as live.
   */
  public NotificationsListFragment_ViewBinding(NotificationsListFragment fragment, View source) {
    this.fragment = fragment;

    fragment.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    fragment.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    fragment.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    fragment.checkboxPending = Utils.findRequiredViewAsType(source, R.id.checkbox_pending, "field 'checkboxPending'", CheckBox.class);
    fragment.checkboxApproved = Utils.findRequiredViewAsType(source, R.id.checkbox_approved, "field 'checkboxApproved'", CheckBox.class);
  }

  @Override
  public void unbind() {
    NotificationsListFragment fragment = this.fragment;
    // Unbind works once: after the reference is cleared, any further call throws
    // IllegalStateException.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.list = null;
    fragment.empty = null;
    fragment.swipeLayout = null;
    fragment.checkboxPending = null;
    fragment.checkboxApproved = null;
  }
}
