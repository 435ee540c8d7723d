/*
 * Binds the views of a GDPFragment's performance summary: the sale and achievement values with
 * their segment containers, rows of labels for calls, customer coverage, planning and execution,
 * and five progress bars. This binding attaches no click listeners, so unbind only has to clear
 * fields.
 */
package com.belrarix.mrep.screens.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public final class GDPFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private GDPFragment target;

  public GDPFragment_ViewBinding(GDPFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the layout or the
    // view has another type, so the layout must contain all 30 views.
    target.saleValue = Utils.findRequiredViewAsType(source, R.id.sale_value, "field 'saleValue'", TextView.class);
    // The containers are bound as LinearLayout, not TextView, so the layout must declare them with
    // that type or the cast check fails.
    target.saleSegmentContainer = Utils.findRequiredViewAsType(source, R.id.sale_segment_container, "field 'saleSegmentContainer'", LinearLayout.class);
    target.achieveTargetValue = Utils.findRequiredViewAsType(source, R.id.achieve_target_value, "field 'achieveTargetValue'", TextView.class);
    target.achieveSegmentContainer = Utils.findRequiredViewAsType(source, R.id.achieve_segment_container, "field 'achieveSegmentContainer'", LinearLayout.class);
    // The calls row and the coverage row each bind a target label, a target value, a done value,
    // an achievement value and a points value, in that order.
    target.textViewCallsTarget = Utils.findRequiredViewAsType(source, R.id.text_view_calls_target, "field 'textViewCallsTarget'", TextView.class);
    target.textViewCallsValueTarget = Utils.findRequiredViewAsType(source, R.id.text_view_calls_value_target, "field 'textViewCallsValueTarget'", TextView.class);
    target.textViewCallsDoneValue = Utils.findRequiredViewAsType(source, R.id.text_view_calls_done_value, "field 'textViewCallsDoneValue'", TextView.class);
    target.textViewCallsAchValue = Utils.findRequiredViewAsType(source, R.id.text_view_calls_ach_value, "field 'textViewCallsAchValue'", TextView.class);
    target.textViewPointsCallsValue = Utils.findRequiredViewAsType(source, R.id.text_view_points_calls_value, "field 'textViewPointsCallsValue'", TextView.class);
    target.textViewCustomerTarget = Utils.findRequiredViewAsType(source, R.id.text_view_customer_target, "field 'textViewCustomerTarget'", TextView.class);
    target.textViewCustomerValueTarget = Utils.findRequiredViewAsType(source, R.id.text_view_customer_value_target, "field 'textViewCustomerValueTarget'", TextView.class);
    target.textViewCoveredDoneValue = Utils.findRequiredViewAsType(source, R.id.text_view_covered_done_value, "field 'textViewCoveredDoneValue'", TextView.class);
    target.textViewCoverageAchValue = Utils.findRequiredViewAsType(source, R.id.text_view_coverage_ach_value, "field 'textViewCoverageAchValue'", TextView.class);
    target.textViewPointsCoverageValue = Utils.findRequiredViewAsType(source, R.id.text_view_points_coverage_value, "field 'textViewPointsCoverageValue'", TextView.class);
    // The planning ids mix the spellings planing and planning. Each one must match the layout
    // exactly, so renaming only one side breaks the lookup.
    target.textViewPlaningTarget = Utils.findRequiredViewAsType(source, R.id.text_view_planing_target, "field 'textViewPlaningTarget'", TextView.class);
    target.textViewPlanningValueTarget = Utils.findRequiredViewAsType(source, R.id.text_view_planning_value_target, "field 'textViewPlanningValueTarget'", TextView.class);
    target.textViewPlanningPlannedValue = Utils.findRequiredViewAsType(source, R.id.text_view_planning_planned_value, "field 'textViewPlanningPlannedValue'", TextView.class);
    target.textViewPlanningAchValue = Utils.findRequiredViewAsType(source, R.id.text_view_planning_ach_value, "field 'textViewPlanningAchValue'", TextView.class);
    target.textViewPlanningCoverageValue = Utils.findRequiredViewAsType(source, R.id.text_view_planning_coverage_value, "field 'textViewPlanningCoverageValue'", TextView.class);
    target.textViewPlannedTarget = Utils.findRequiredViewAsType(source, R.id.text_view_planned_target, "field 'textViewPlannedTarget'", TextView.class);
    target.textViewPlannedValueTarget = Utils.findRequiredViewAsType(source, R.id.text_view_planned_value_target, "field 'textViewPlannedValueTarget'", TextView.class);
    target.textViewExeExeValue = Utils.findRequiredViewAsType(source, R.id.text_view_exe_exe_value, "field 'textViewExeExeValue'", TextView.class);
    target.textViewPlanExeAchValue = Utils.findRequiredViewAsType(source, R.id.text_view_plan_exe_ach_value, "field 'textViewPlanExeAchValue'", TextView.class);
    // The field and the id differ here: textViewTotal is filled from text_view_total_label, so
    // search by the id when tracing this view in the layout.
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.text_view_total_label, "field 'textViewTotal'", TextView.class);
    target.textViewExeCoverageValue = Utils.findRequiredViewAsType(source, R.id.text_view_exe_coverage_value, "field 'textViewExeCoverageValue'", TextView.class);
    // The five progress bars are bound last as ProgressBar; any other widget type under these ids
    // throws.
    target.callSalesBar = Utils.findRequiredViewAsType(source, R.id.call_sales_bar, "field 'callSalesBar'", ProgressBar.class);
    target.callAvgBar = Utils.findRequiredViewAsType(source, R.id.call_avg_bar, "field 'callAvgBar'", ProgressBar.class);
    target.callCustomerBar = Utils.findRequiredViewAsType(source, R.id.call_customer_bar, "field 'callCustomerBar'", ProgressBar.class);
    target.callPlaningBar = Utils.findRequiredViewAsType(source, R.id.call_planing_bar, "field 'callPlaningBar'", ProgressBar.class);
    target.callExeBar = Utils.findRequiredViewAsType(source, R.id.call_exe_bar, "field 'callExeBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GDPFragment target = this.target;
    // A second call to unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above fails on any later call.
    this.target = null;

    // Sets each of the 30 fields bound in the constructor back to null, in the same order, so the
    // fragment keeps no reference to the old view hierarchy.
    target.saleValue = null;
    target.saleSegmentContainer = null;
    target.achieveTargetValue = null;
    target.achieveSegmentContainer = null;
    target.textViewCallsTarget = null;
    target.textViewCallsValueTarget = null;
    target.textViewCallsDoneValue = null;
    target.textViewCallsAchValue = null;
    target.textViewPointsCallsValue = null;
    target.textViewCustomerTarget = null;
    target.textViewCustomerValueTarget = null;
    target.textViewCoveredDoneValue = null;
    target.textViewCoverageAchValue = null;
    target.textViewPointsCoverageValue = null;
    target.textViewPlaningTarget = null;
    target.textViewPlanningValueTarget = null;
    target.textViewPlanningPlannedValue = null;
    target.textViewPlanningAchValue = null;
    target.textViewPlanningCoverageValue = null;
    target.textViewPlannedTarget = null;
    target.textViewPlannedValueTarget = null;
    target.textViewExeExeValue = null;
    target.textViewPlanExeAchValue = null;
    target.textViewTotal = null;
    target.textViewExeCoverageValue = null;
    target.callSalesBar = null;
    target.callAvgBar = null;
    target.callCustomerBar = null;
    target.callPlaningBar = null;
    target.callExeBar = null;
  }
}
