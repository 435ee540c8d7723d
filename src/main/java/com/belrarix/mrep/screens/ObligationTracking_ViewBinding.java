/*
 * Assigns ObligationTracking's list and refresh layout from the inflated layout and nulls them on
 * unbind, which may run once; a second call throws.
 */
package com.belrarix.mrep.screens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class ObligationTracking_ViewBinding implements Unbinder {

    private ObligationTracking target;

    public ObligationTracking_ViewBinding(final ObligationTracking target, View source) {
        this.target = target;

        // A missing or mistyped view fails here, with the quoted text naming the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {

        ObligationTracking target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
