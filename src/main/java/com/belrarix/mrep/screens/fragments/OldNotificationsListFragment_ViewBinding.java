/*
 * Fills the fragment's five view fields from the inflated layout and clears them again on unbind.
 * The constructor looks up each id with findRequiredViewAsType, which fails when a view is missing
 * or has another type. unbind works once; a second call throws IllegalStateException.
 */
package com.belrarix.mrep.screens.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class OldNotificationsListFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
     */
    private OldNotificationsListFragment target;

    public OldNotificationsListFragment_ViewBinding(OldNotificationsListFragment target, View source) {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.checkboxPending = Utils.findRequiredViewAsType(source, R.id.checkbox_pending, "field 'checkboxPending'", CheckBox.class);
        target.checkboxApproved = Utils.findRequiredViewAsType(source, R.id.checkbox_approved, "field 'checkboxApproved'", CheckBox.class);
    }

    @Override
    public void unbind() {
        OldNotificationsListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind call fails at the check above.
        this.target = null;

        target.list = null;
        target.empty = null;
        target.swipeLayout = null;
        target.checkboxPending = null;
        target.checkboxApproved = null;
    }
}
