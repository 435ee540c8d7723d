/*
 * Assigns views of a PlannedDoctors layout, found by id under a source view, to fields of a
 * PlannedDoctors instance, and clears those fields again on unbind. No listeners are attached, so
 * binding is pure field assignment and unbinding is pure nulling. The lookups that go through
 * Utils throw when their id is missing or the view has the wrong type. The brick view is looked up
 * twice under two ids, and the field keeps the result of the second, required lookup. unbind may
 * run once; a second call throws.
 */
package com.belrarix.mrep.screens.events;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public final class PlannedDoctors_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; being null is the only guard against a
     * repeat unbind.
     */
    private PlannedDoctors target;

    /**
     * Every lookup except mBrickview goes through Utils.findRequiredViewAsType.
     */
    public PlannedDoctors_ViewBinding(PlannedDoctors target, View source) {
        this.target = target;

        // Lookups run in order and the first missing or mistyped id throws IllegalStateException,
        // so a partly bound target keeps the fields assigned before the failure and leaves the
        // rest unset.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'mTextViewDate'", TextView.class);
        target.mTextViewLastUpdate = Utils.findRequiredViewAsType(source, R.id.text_view_last_update, "field 'mTextViewLastUpdate'", TextView.class);
        target.mZoneRV = Utils.findRequiredViewAsType(source, R.id.doc_zone_rv, "field 'mZoneRV'", RecyclerView.class);
        target.mZoneArrow = Utils.findRequiredViewAsType(source, R.id.img_doc_zone_arrow, "field 'mZoneArrow'", ImageView.class);
        target.progressBarDocZone = Utils.findRequiredViewAsType(source, R.id.progress_bar_doc_zone, "field 'progressBarDocZone'", ProgressBar.class);
        target.mBrickRV = Utils.findRequiredViewAsType(source, R.id.doc_brick_rw, "field 'mBrickRV'", RecyclerView.class);
        target.mBrickArrow = Utils.findRequiredViewAsType(source, R.id.img_doc_brick_arrow, "field 'mBrickArrow'", ImageView.class);
        target.mProgressBarDocBrick = Utils.findRequiredViewAsType(source, R.id.progress_bar_doc_brick, "field 'mProgressBarDocBrick'", ProgressBar.class);
        // This is the only lookup that bypasses Utils. findViewById gets no field description
        // and no checked cast, and it returns null when the id is absent from source.
        target.mBrickview = source.findViewById(R.id.view_brick);
        target.mBrickHeading = Utils.findRequiredViewAsType(source, R.id.text_doc_brick, "field 'mBrickHeading'", TextView.class);
        target.mBaseTownRV = Utils.findRequiredViewAsType(source, R.id.doc_city_rw, "field 'mBaseTownRV'", RecyclerView.class);
        target.mCityArrow = Utils.findRequiredViewAsType(source, R.id.img_doc_city_arrow, "field 'mCityArrow'", ImageView.class);
        target.progressBarDocCity = Utils.findRequiredViewAsType(source, R.id.progress_bar_doc_city, "field 'progressBarDocCity'", ProgressBar.class);
        // mCityLayout and mBrickLayout must both be ConstraintLayout; castView rejects any other
        // container type under these ids.
        target.mCityLayout = Utils.findRequiredViewAsType(source, R.id.cityLayout, "field 'mCityLayout'", ConstraintLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mFrequencyRV = Utils.findRequiredViewAsType(source, R.id.doc_frequency_rv, "field 'mFrequencyRV'", RecyclerView.class);
        target.mFrequencyArrow = Utils.findRequiredViewAsType(source, R.id.img_doc_frequency_arrow, "field 'mFrequencyArrow'", ImageView.class);
        target.mPlanningRV = Utils.findRequiredViewAsType(source, R.id.doc_planning_rw, "field 'mPlanningRV'", RecyclerView.class);
        target.mPlanningArrow = Utils.findRequiredViewAsType(source, R.id.img_doc_planning_arrow, "field 'mPlanningArrow'", ImageView.class);
        target.mCoverageRV = Utils.findRequiredViewAsType(source, R.id.doc_coverage_rw, "field 'mCoverageRV'", RecyclerView.class);
        target.mCoverageArrow = Utils.findRequiredViewAsType(source, R.id.img_doc_coverage_arrow, "field 'mCoverageArrow'", ImageView.class);
        // The filter drawer, its two buttons and the filters container are all searched under the
        // same source as the lists, so source must include the drawer_layout subtree.
        target.filtersDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'filtersDrawer'", DrawerLayout.class);
        target.mButtonClearAll = Utils.findRequiredViewAsType(source, R.id.button_filter_clear, "field 'mButtonClearAll'", Button.class);
        target.mButtonApplyFilter = Utils.findRequiredViewAsType(source, R.id.button_filter_apply, "field 'mButtonApplyFilter'", Button.class);
        target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filters, "field 'filterLayout'", LinearLayout.class);
        target.mBrickLayout = Utils.findRequiredViewAsType(source, R.id.brickLayout, "field 'mBrickLayout'", ConstraintLayout.class);
        // Overwrites the earlier findViewById result, so after construction mBrickview holds the
        // view with id brick_view. A missing brick_view throws even when view_brick was found.
        target.mBrickview = Utils.findRequiredView(source, R.id.brick_view, "field 'mBrickview'");
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so this.target can be cleared first while the fields below are still
        // written through it.
        PlannedDoctors target = this.target;
        // A second unbind finds null and throws rather than repeating the nulling.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here; none carries a listener from
        // this class, so nothing else needs detaching.
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mTextViewDate = null;
        target.mTextViewLastUpdate = null;
        target.mZoneRV = null;
        target.mZoneArrow = null;
        target.progressBarDocZone = null;
        target.mBrickRV = null;
        target.mBrickArrow = null;
        target.mProgressBarDocBrick = null;
        target.mBrickview = null;
        target.mBrickHeading = null;
        target.mBaseTownRV = null;
        target.mCityArrow = null;
        target.progressBarDocCity = null;
        target.mCityLayout = null;
        target.mProgressBar = null;
        target.mFrequencyRV = null;
        target.mFrequencyArrow = null;
        target.mPlanningRV = null;
        target.mPlanningArrow = null;
        target.mCoverageRV = null;
        target.mCoverageArrow = null;
        target.filtersDrawer = null;
        target.mButtonClearAll = null;
        target.mButtonApplyFilter = null;
        target.filterLayout = null;
        target.mBrickLayout = null;
        // This second write matches the second assignment in the constructor; mBrickview is
        // already null by this point.
        target.mBrickview = null;
        target.mRoot = null;
    }
}
