/*
 * Connects ten view fields of the sale comparison report screen to the views found by id under a
 * root view. They are a list, its pull-to-refresh container, a summary line, label and value pairs
 * for previous sale, current sale and difference, and a top bar. unbind clears those fields and
 * the stored target.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class SaleComparisonReport_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and cleared by unbind; a null here makes any further unbind
     * throw.
     */
    private SaleComparisonReport target;

    public SaleComparisonReport_ViewBinding(SaleComparisonReport target, View source) {
        this.target = target;

        // A missing id or a view of another type fails at once with an error naming the quoted
        // field; these assignments need the activity's fields to be visible within the package.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mTextViewSummary = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'mTextViewSummary'", TextView.class);
        target.mTextViewPreviousSaleLabel = Utils.findRequiredViewAsType(source, R.id.text_view_previous_sale_label, "field 'mTextViewPreviousSaleLabel'", TextView.class);
        target.mTextViewPreviousSaleValue = Utils.findRequiredViewAsType(source, R.id.text_view_previous_sale_value, "field 'mTextViewPreviousSaleValue'", TextView.class);
        target.mTextViewCurrentSaleLabel = Utils.findRequiredViewAsType(source, R.id.text_view_current_sale_label, "field 'mTextViewCurrentSaleLabel'", TextView.class);
        target.mTextViewCurrentSaleValue = Utils.findRequiredViewAsType(source, R.id.text_view_current_sale_value, "field 'mTextViewCurrentSaleValue'", TextView.class);
        target.mTextViewDifferenceLabel = Utils.findRequiredViewAsType(source, R.id.text_view_difference_label, "field 'mTextViewDifferenceLabel'", TextView.class);
        target.mTextViewDifferenceValue = Utils.findRequiredViewAsType(source, R.id.text_view_difference_value, "field 'mTextViewDifferenceValue'", TextView.class);
        target.mLinearLayoutTopBar = Utils.findRequiredViewAsType(source, R.id.linear_layout_top_bar, "field 'mLinearLayoutTopBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target before the fields means only the first unbind reaches the nulling
        // below.
        SaleComparisonReport target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity holds no view references from this binding, so any later use
        // of them throws a NullPointerException.
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mTextViewSummary = null;
        target.mTextViewPreviousSaleLabel = null;
        target.mTextViewPreviousSaleValue = null;
        target.mTextViewCurrentSaleLabel = null;
        target.mTextViewCurrentSaleValue = null;
        target.mTextViewDifferenceLabel = null;
        target.mTextViewDifferenceValue = null;
        target.mLinearLayoutTopBar = null;
    }
}
