package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrarix.mrep.R;

import p1.b_2;
import p1.c_2;

/**
 * Binds the DoctorsList filter drawer, list and FAB. It also attaches a click listener to the FAB,
 * so it keeps that view in order to detach the listener on unbind.
 */
public class DoctorsList_ViewBinding implements Unbinder {
  private DoctorsList target;

  /**
   * Held apart from target.fab because unbind nulls target.fab before it removes the listener from
   * this view.
   */
  private View fabView;

  public DoctorsList_ViewBinding(DoctorsList target, View source) {
    this.target = target;

    target.mCheckboxNoEdit = c_2.d(source, R.id.checkbox_no_edit, "field 'mCheckboxNoEdit'", CheckBox.class);
    target.mCheckboxPending = c_2.d(source, R.id.checkbox_pending, "field 'mCheckboxPending'", CheckBox.class);
    target.mCheckboxApproved = c_2.d(source, R.id.checkbox_approved, "field 'mCheckboxApproved'", CheckBox.class);
    target.mRecyclerView = c_2.d(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = c_2.d(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // The same view is looked up once as a plain View to wire the click, then cast to
    // FloatingActionButton for the field.
    view = c_2.c(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = c_2.a(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // A click forwards to target.onViewClicked(). The listener captures target, so unbind must
    // remove it to drop that reference.
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mZoneRV = c_2.d(source, R.id.doc_zone_rv, "field 'mZoneRV'", RecyclerView.class);
    target.mZoneArrow = c_2.d(source, R.id.img_doc_zone_arrow, "field 'mZoneArrow'", ImageView.class);
    target.mTextSelectedZone = c_2.d(source, R.id.txt_selected_zone, "field 'mTextSelectedZone'", TextView.class);
    target.progressBarDocZone = c_2.d(source, R.id.progress_bar_doc_zone, "field 'progressBarDocZone'", ProgressBar.class);
    // Field names and ids do not always match, for example mBaseTownRV uses doc_city_rw and the
    // ids mix _rv and _rw, so check both before renaming either.
    target.mBaseTownRV = c_2.d(source, R.id.doc_city_rw, "field 'mBaseTownRV'", RecyclerView.class);
    target.mCityArrow = c_2.d(source, R.id.img_doc_city_arrow, "field 'mCityArrow'", ImageView.class);
    target.mTextSelectedCity = c_2.d(source, R.id.txt_selected_city, "field 'mTextSelectedCity'", TextView.class);
    target.progressBarDocCity = c_2.d(source, R.id.progress_bar_doc_city, "field 'progressBarDocCity'", ProgressBar.class);
    target.mProgressBar = c_2.d(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mBrickRV = c_2.d(source, R.id.doc_brick_rw, "field 'mBrickRV'", RecyclerView.class);
    target.mBrickArrow = c_2.d(source, R.id.img_doc_brick_arrow, "field 'mBrickArrow'", ImageView.class);
    target.mTextSelectedBrick = c_2.d(source, R.id.txt_selected_brick, "field 'mTextSelectedBrick'", TextView.class);
    target.mProgressBarDocBrick = c_2.d(source, R.id.progress_bar_doc_brick, "field 'mProgressBarDocBrick'", ProgressBar.class);
    // Bound as a plain View with no cast, so any view type under this id fits.
    target.mBrickview = c_2.c(source, R.id.view_brick, "field 'mBrickview'");
    target.mBrickHeading = c_2.d(source, R.id.text_doc_brick, "field 'mBrickHeading'", TextView.class);
    target.mDocQualificationRV = c_2.d(source, R.id.doc_qualification_rw, "field 'mDocQualificationRV'", RecyclerView.class);
    target.mQualificationArrow = c_2.d(source, R.id.img_doc_qualification_arrow, "field 'mQualificationArrow'", ImageView.class);
    target.mSpecialtyRV = c_2.d(source, R.id.doc_specialty_rw, "field 'mSpecialtyRV'", RecyclerView.class);
    target.mTextSelectedSpecialty = c_2.d(source, R.id.txt_selected_specialty, "field 'mTextSelectedSpecialty'", TextView.class);
    target.mSpecialtyArrow = c_2.d(source, R.id.img_doc_specialty_arrow, "field 'mSpecialtyArrow'", ImageView.class);
    target.mPlanningRV = c_2.d(source, R.id.doc_planning_rw, "field 'mPlanningRV'", RecyclerView.class);
    target.mTextSelectedPlanning = c_2.d(source, R.id.txt_selected_planning, "field 'mTextSelectedPlanning'", TextView.class);
    target.mPlanningArrow = c_2.d(source, R.id.img_doc_planning_arrow, "field 'mPlanningArrow'", ImageView.class);
    target.mCoverageRV = c_2.d(source, R.id.doc_coverage_rw, "field 'mCoverageRV'", RecyclerView.class);
    target.mTextSelectedCoverage = c_2.d(source, R.id.txt_selected_coverage, "field 'mTextSelectedCoverage'", TextView.class);
    target.mCoverageArrow = c_2.d(source, R.id.img_doc_coverage_arrow, "field 'mCoverageArrow'", ImageView.class);
    target.mGradeRV = c_2.d(source, R.id.doc_grade_rv, "field 'mGradeRV'", RecyclerView.class);
    target.mTextSelectedGrade = c_2.d(source, R.id.txt_selected_grade, "field 'mTextSelectedGrade'", TextView.class);
    target.mGradeArrow = c_2.d(source, R.id.img_doc_grade_arrow, "field 'mGradeArrow'", ImageView.class);
    target.filtersDrawer = c_2.d(source, R.id.drawer_layout, "field 'filtersDrawer'", DrawerLayout.class);
    target.mButtonClearAll = c_2.d(source, R.id.button_filter_clear, "field 'mButtonClearAll'", Button.class);
    target.mButtonApplyFilter = c_2.d(source, R.id.button_filter_apply, "field 'mButtonApplyFilter'", Button.class);
    target.filterLayout = c_2.d(source, R.id.filters, "field 'filterLayout'", LinearLayout.class);
    target.mZoneLayout = c_2.d(source, R.id.zoneLayout, "field 'mZoneLayout'", ConstraintLayout.class);
    target.mCityLayout = c_2.d(source, R.id.cityLayout, "field 'mCityLayout'", ConstraintLayout.class);
    target.mBrickLayout = c_2.d(source, R.id.brickLayout, "field 'mBrickLayout'", ConstraintLayout.class);
    target.isAllowedLayout = c_2.d(source, R.id.is_allowed_layout, "field 'isAllowedLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DoctorsList target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckboxNoEdit = null;
    target.mCheckboxPending = null;
    target.mCheckboxApproved = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.fab = null;
    target.mZoneRV = null;
    target.mZoneArrow = null;
    target.mTextSelectedZone = null;
    target.progressBarDocZone = null;
    target.mBaseTownRV = null;
    target.mCityArrow = null;
    target.mTextSelectedCity = null;
    target.progressBarDocCity = null;
    target.mProgressBar = null;
    target.mBrickRV = null;
    target.mBrickArrow = null;
    target.mTextSelectedBrick = null;
    target.mProgressBarDocBrick = null;
    target.mBrickview = null;
    target.mBrickHeading = null;
    target.mDocQualificationRV = null;
    target.mQualificationArrow = null;
    target.mSpecialtyRV = null;
    target.mTextSelectedSpecialty = null;
    target.mSpecialtyArrow = null;
    target.mPlanningRV = null;
    target.mTextSelectedPlanning = null;
    target.mPlanningArrow = null;
    target.mCoverageRV = null;
    target.mTextSelectedCoverage = null;
    target.mCoverageArrow = null;
    target.mGradeRV = null;
    target.mTextSelectedGrade = null;
    target.mGradeArrow = null;
    target.filtersDrawer = null;
    target.mButtonClearAll = null;
    target.mButtonApplyFilter = null;
    target.filterLayout = null;
    target.mZoneLayout = null;
    target.mCityLayout = null;
    target.mBrickLayout = null;
    target.isAllowedLayout = null;

    // fabView is untouched by the field clearing above, so the listener can still be removed here.
    // This releases the listener's hold on target.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
