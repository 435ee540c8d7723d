/*
 * Binds OfflineDLListActivity's toolbar, list, refresh layout, empty-state text and root
 * coordinator layout from the inflated layout, and nulls all five on unbind. The constructor's
 * lookups fail at once when a view is missing or of another type; unbind clears target first, so a
 * second call throws.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public final class OfflineDLListActivity_ViewBinding implements Unbinder {

    private OfflineDLListActivity target;

    public OfflineDLListActivity_ViewBinding(OfflineDLListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        OfflineDLListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields is what turns a repeated unbind into the exception
        // above.
        this.target = null;

        target.toolbar = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.empty = null;
        target.root = null;
    }
}
