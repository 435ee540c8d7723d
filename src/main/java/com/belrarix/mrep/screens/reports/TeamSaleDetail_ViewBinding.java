package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

/**
 * Binds the ten annotated views of TeamSaleDetail by id. Each lookup names the field it
 * fills and expects the given view type.
 */
public class TeamSaleDetail_ViewBinding implements Unbinder {
    private TeamSaleDetail target;

    public TeamSaleDetail_ViewBinding(TeamSaleDetail target, View source) {
        this.target = target;

        // Every id is looked up in source, so binding must follow setContentView.
        target.mTextViewCriteria = Utils.findRequiredViewAsType(source, R.id.text_view_criteria, "field 'mTextViewCriteria'", TextView.class);
        target.mTextViewRepresentatives = Utils.findRequiredViewAsType(source, R.id.text_view_representatives, "field 'mTextViewRepresentatives'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mLinearLayoutRoot = Utils.findRequiredViewAsType(source, R.id.linear_layout_root, "field 'mLinearLayoutRoot'", LinearLayout.class);
        target.mTextViewTarget = Utils.findRequiredViewAsType(source, R.id.text_view_target, "field 'mTextViewTarget'", TextView.class);
        target.mTextViewSale = Utils.findRequiredViewAsType(source, R.id.text_view_sale, "field 'mTextViewSale'", TextView.class);
        target.mTextViewAchievement = Utils.findRequiredViewAsType(source, R.id.text_view_achievement, "field 'mTextViewAchievement'", TextView.class);
        target.mTextViewGolm = Utils.findRequiredViewAsType(source, R.id.text_view_golm, "field 'mTextViewGolm'", TextView.class);
        target.mTextViewGoly = Utils.findRequiredViewAsType(source, R.id.text_view_goly, "field 'mTextViewGoly'", TextView.class);
    }

    /**
     * Only one call is allowed: target is cleared first, so a second call throws. Nulling each
     * field leaves the activity holding no views after unbinding.
     */
    @Override
    public void unbind() {
        TeamSaleDetail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewCriteria = null;
        target.mTextViewRepresentatives = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mLinearLayoutRoot = null;
        target.mTextViewTarget = null;
        target.mTextViewSale = null;
        target.mTextViewAchievement = null;
        target.mTextViewGolm = null;
        target.mTextViewGoly = null;
    }
}
