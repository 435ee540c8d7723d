/*
 * Binds the five views DistributorStock uses, namely the distributor, teams and date texts, the
 * list and the refresh layout, by id into its fields, and nulls them again on unbind. Lookups
 * throw if a view is missing or of the wrong type, and unbind throws if called a second time.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class DistributorStock_ViewBinding implements Unbinder {
    private DistributorStock target;

    public DistributorStock_ViewBinding(DistributorStock target, View source) {
        this.target = target;

        target.mTextViewDistributor = Utils.findRequiredViewAsType(source, R.id.text_view_distributor, "field 'mTextViewDistributor'", TextView.class);
        target.mTextViewTeams = Utils.findRequiredViewAsType(source, R.id.text_view_teams, "field 'mTextViewTeams'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.textViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'textViewDate'", TextView.class);
    }

    @Override
    public void unbind() {
        DistributorStock target = this.target;
        // target is set to null before the fields are cleared, so a repeat call fails here without
        // touching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewDistributor = null;
        target.mTextViewTeams = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.textViewDate = null;
    }
}
