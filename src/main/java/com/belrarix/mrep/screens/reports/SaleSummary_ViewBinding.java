/*
 * Attaches SaleSummary's two date labels, its list and its pull-to-refresh layout to views looked
 * up by id in the given root; unbind releases them once.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class SaleSummary_ViewBinding implements Unbinder {
    private SaleSummary target;

    public SaleSummary_ViewBinding(SaleSummary saleSummary, View view) {
        this.target = saleSummary;
        // Each lookup is required, so a missing id or wrong type throws here instead of leaving a
        // null field.
        saleSummary.mTextViewFromDate = Utils.findRequiredViewAsType(view, R.id.text_view_from_date, "field 'mTextViewFromDate'", TextView.class);
        saleSummary.mTextViewToDate = Utils.findRequiredViewAsType(view, R.id.text_view_to_date, "field 'mTextViewToDate'", TextView.class);
        saleSummary.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        saleSummary.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SaleSummary saleSummary = this.target;
        // A second unbind finds the target already null and throws.
        if (saleSummary == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        saleSummary.mTextViewFromDate = null;
        saleSummary.mTextViewToDate = null;
        saleSummary.mRecyclerView = null;
        saleSummary.mSwipeRefreshLayout = null;
    }
}
