/*
 * Looks up DoctorsList's views by resource id and stores them in the target's fields. The views
 * are a list with status checkboxes and swipe refresh, a floating button, and a filter drawer. The
 * drawer's sections (zone, city, brick, qualification, specialty, planning, coverage, grade) are
 * built from a RecyclerView and an arrow image, and most also have a selected-value label. Every
 * lookup throws when a view is missing or of the wrong type. Only the floating button gets a click
 * listener here, which calls the target's onViewClicked. unbind nulls every field, removes that
 * listener, and may run only once.
 */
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DoctorsList_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null to reject a second call.
   */
  private DoctorsList target;

  /**
   * The button's view is kept so unbind can detach its click listener.
   */
  private View fabView;

  /**
   * source must be the root that contains every id below. The quoted strings only name the field
   * in the exception thrown on a missing or mistyped view.
   */
  public DoctorsList_ViewBinding(DoctorsList target, View source) {
    this.target = target;

    target.mCheckboxNoEdit = Utils.findRequiredViewAsType(source, R.id.checkbox_no_edit, "field 'mCheckboxNoEdit'", CheckBox.class);
    target.mCheckboxPending = Utils.findRequiredViewAsType(source, R.id.checkbox_pending, "field 'mCheckboxPending'", CheckBox.class);
    target.mCheckboxApproved = Utils.findRequiredViewAsType(source, R.id.checkbox_approved, "field 'mCheckboxApproved'", CheckBox.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // The same view is looked up once as a plain View to wire the click, then cast to
    // ExtendedFloatingActionButton for the field.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    fabView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This calls through the constructor's target parameter, not this.target, so the listener
        // keeps a reference to the screen until unbind removes it.
        target.onViewClicked();
      }
    });
    // Zone section: list, arrow, selected-value label and its own progress bar.
    target.mZoneRV = Utils.findRequiredViewAsType(source, R.id.doc_zone_rv, "field 'mZoneRV'", RecyclerView.class);
    target.mZoneArrow = Utils.findRequiredViewAsType(source, R.id.img_doc_zone_arrow, "field 'mZoneArrow'", ImageView.class);
    target.mTextSelectedZone = Utils.findRequiredViewAsType(source, R.id.txt_selected_zone, "field 'mTextSelectedZone'", TextView.class);
    target.progressBarDocZone = Utils.findRequiredViewAsType(source, R.id.progress_bar_doc_zone, "field 'progressBarDocZone'", ProgressBar.class);
    // City section: the list is stored in mBaseTownRV, alongside an arrow, a label and a progress
    // bar.
    target.mBaseTownRV = Utils.findRequiredViewAsType(source, R.id.doc_city_rw, "field 'mBaseTownRV'", RecyclerView.class);
    target.mCityArrow = Utils.findRequiredViewAsType(source, R.id.img_doc_city_arrow, "field 'mCityArrow'", ImageView.class);
    target.mTextSelectedCity = Utils.findRequiredViewAsType(source, R.id.txt_selected_city, "field 'mTextSelectedCity'", TextView.class);
    target.progressBarDocCity = Utils.findRequiredViewAsType(source, R.id.progress_bar_doc_city, "field 'progressBarDocCity'", ProgressBar.class);
    // A general progress bar, separate from the per-section ones.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // Brick section, which also has a plain view and a heading text.
    target.mBrickRV = Utils.findRequiredViewAsType(source, R.id.doc_brick_rw, "field 'mBrickRV'", RecyclerView.class);
    target.mBrickArrow = Utils.findRequiredViewAsType(source, R.id.img_doc_brick_arrow, "field 'mBrickArrow'", ImageView.class);
    target.mTextSelectedBrick = Utils.findRequiredViewAsType(source, R.id.txt_selected_brick, "field 'mTextSelectedBrick'", TextView.class);
    target.mProgressBarDocBrick = Utils.findRequiredViewAsType(source, R.id.progress_bar_doc_brick, "field 'mProgressBarDocBrick'", ProgressBar.class);
    // Bound without a type cast, so any view type with this id is accepted.
    target.mBrickview = Utils.findRequiredView(source, R.id.view_brick, "field 'mBrickview'");
    target.mBrickHeading = Utils.findRequiredViewAsType(source, R.id.text_doc_brick, "field 'mBrickHeading'", TextView.class);
    // The qualification section binds only a list and an arrow, with no selected-value label.
    target.mDocQualificationRV = Utils.findRequiredViewAsType(source, R.id.doc_qualification_rw, "field 'mDocQualificationRV'", RecyclerView.class);
    target.mQualificationArrow = Utils.findRequiredViewAsType(source, R.id.img_doc_qualification_arrow, "field 'mQualificationArrow'", ImageView.class);
    // The specialty, planning, coverage and grade sections each bind a list, a selected-value
    // label and an arrow.
    target.mSpecialtyRV = Utils.findRequiredViewAsType(source, R.id.doc_specialty_rw, "field 'mSpecialtyRV'", RecyclerView.class);
    target.mTextSelectedSpecialty = Utils.findRequiredViewAsType(source, R.id.txt_selected_specialty, "field 'mTextSelectedSpecialty'", TextView.class);
    target.mSpecialtyArrow = Utils.findRequiredViewAsType(source, R.id.img_doc_specialty_arrow, "field 'mSpecialtyArrow'", ImageView.class);
    target.mPlanningRV = Utils.findRequiredViewAsType(source, R.id.doc_planning_rw, "field 'mPlanningRV'", RecyclerView.class);
    target.mTextSelectedPlanning = Utils.findRequiredViewAsType(source, R.id.txt_selected_planning, "field 'mTextSelectedPlanning'", TextView.class);
    target.mPlanningArrow = Utils.findRequiredViewAsType(source, R.id.img_doc_planning_arrow, "field 'mPlanningArrow'", ImageView.class);
    target.mCoverageRV = Utils.findRequiredViewAsType(source, R.id.doc_coverage_rw, "field 'mCoverageRV'", RecyclerView.class);
    target.mTextSelectedCoverage = Utils.findRequiredViewAsType(source, R.id.txt_selected_coverage, "field 'mTextSelectedCoverage'", TextView.class);
    target.mCoverageArrow = Utils.findRequiredViewAsType(source, R.id.img_doc_coverage_arrow, "field 'mCoverageArrow'", ImageView.class);
    target.mGradeRV = Utils.findRequiredViewAsType(source, R.id.doc_grade_rv, "field 'mGradeRV'", RecyclerView.class);
    target.mTextSelectedGrade = Utils.findRequiredViewAsType(source, R.id.txt_selected_grade, "field 'mTextSelectedGrade'", TextView.class);
    target.mGradeArrow = Utils.findRequiredViewAsType(source, R.id.img_doc_grade_arrow, "field 'mGradeArrow'", ImageView.class);
    // Drawer and its clear and apply buttons. No click handlers are attached to the buttons in
    // this binding.
    target.filtersDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'filtersDrawer'", DrawerLayout.class);
    target.mButtonClearAll = Utils.findRequiredViewAsType(source, R.id.button_filter_clear, "field 'mButtonClearAll'", Button.class);
    target.mButtonApplyFilter = Utils.findRequiredViewAsType(source, R.id.button_filter_apply, "field 'mButtonApplyFilter'", Button.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filters, "field 'filterLayout'", LinearLayout.class);
    // Container layouts for the zone, city and brick sections, plus isAllowedLayout.
    target.mZoneLayout = Utils.findRequiredViewAsType(source, R.id.zoneLayout, "field 'mZoneLayout'", ConstraintLayout.class);
    target.mCityLayout = Utils.findRequiredViewAsType(source, R.id.cityLayout, "field 'mCityLayout'", ConstraintLayout.class);
    target.mBrickLayout = Utils.findRequiredViewAsType(source, R.id.brickLayout, "field 'mBrickLayout'", ConstraintLayout.class);
    target.isAllowedLayout = Utils.findRequiredViewAsType(source, R.id.is_allowed_layout, "field 'isAllowedLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Local copy before the field is nulled. A second call throws.
    DoctorsList target = this.target;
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

    // Removing the listener drops the view's reference to the screen held by the click callback.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
