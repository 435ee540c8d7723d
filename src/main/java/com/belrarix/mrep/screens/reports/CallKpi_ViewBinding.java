/*
 * Attaches CallKpi's TextView fields to the views in an inflated layout and detaches them again.
 * The constructor assigns every annotated field from the source view by resource id, checking that
 * each view exists and is a TextView. unbind clears the back reference first and then nulls each
 * field, so a second unbind call is rejected. Construction has to happen after the layout is set,
 * which CallKpi does by calling ButterKnife.bind(this) right after setContentView.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class CallKpi_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the bindings as
   * already released.
   */
  private CallKpi target;

  /**
   * Assigns the fields one at a time in declaration order. If any id is missing from source or
   * names a view that is not a TextView, ButterKnife's Utils throws, and the description string
   * such as "field 'mTextViewMonth'" identifies the failing field in the message. Fields assigned
   * before the failure keep their views.
   */
  public CallKpi_ViewBinding(CallKpi target, View source) {
    this.target = target;

    // The label views are bound like the value views even though CallKpi only reads the EDA and
    // slide labels, which setupViews turns into clickable text.
    target.mTextViewMonth = Utils.findRequiredViewAsType(source, R.id.text_view_month, "field 'mTextViewMonth'", TextView.class);
    target.mTextViewRepresentatives = Utils.findRequiredViewAsType(source, R.id.text_view_representatives, "field 'mTextViewRepresentatives'", TextView.class);
    target.mTextViewTotalCallsDoneLabel = Utils.findRequiredViewAsType(source, R.id.text_view_total_calls_done_label, "field 'mTextViewTotalCallsDoneLabel'", TextView.class);
    target.mTextViewTotalCallsDoneMtdValue = Utils.findRequiredViewAsType(source, R.id.text_view_total_calls_done_mtd_value, "field 'mTextViewTotalCallsDoneMtdValue'", TextView.class);
    target.mTextViewTotalCallsDoneDValue = Utils.findRequiredViewAsType(source, R.id.text_view_total_calls_done_d_value, "field 'mTextViewTotalCallsDoneDValue'", TextView.class);
    target.mTextViewTotalPlannedCallsLabel = Utils.findRequiredViewAsType(source, R.id.text_view_total_planned_calls_label, "field 'mTextViewTotalPlannedCallsLabel'", TextView.class);
    target.mTextViewTotalPlannedCallsMtdValue = Utils.findRequiredViewAsType(source, R.id.text_view_total_planned_calls_mtd_value, "field 'mTextViewTotalPlannedCallsMtdValue'", TextView.class);
    target.mTextViewTotalPlannedCallsDValue = Utils.findRequiredViewAsType(source, R.id.text_view_total_planned_calls_d_value, "field 'mTextViewTotalPlannedCallsDValue'", TextView.class);
    target.mTextViewPlannedCallsDoneLabel = Utils.findRequiredViewAsType(source, R.id.text_view_planned_calls_done_label, "field 'mTextViewPlannedCallsDoneLabel'", TextView.class);
    target.mTextViewPlannedCallsDoneMtdValue = Utils.findRequiredViewAsType(source, R.id.text_view_planned_calls_done_mtd_value, "field 'mTextViewPlannedCallsDoneMtdValue'", TextView.class);
    target.mTextViewPlannedCallsDoneDValue = Utils.findRequiredViewAsType(source, R.id.text_view_planned_calls_done_d_value, "field 'mTextViewPlannedCallsDoneDValue'", TextView.class);
    target.mTextViewUnplannedCallsDoneLabel = Utils.findRequiredViewAsType(source, R.id.text_view_unplanned_calls_done_label, "field 'mTextViewUnplannedCallsDoneLabel'", TextView.class);
    target.mTextViewUnplannedCallsDoneMtdValue = Utils.findRequiredViewAsType(source, R.id.text_view_unplanned_calls_done_mtd_value, "field 'mTextViewUnplannedCallsDoneMtdValue'", TextView.class);
    target.mTextViewUnplannedCallsDoneDValue = Utils.findRequiredViewAsType(source, R.id.text_view_unplanned_calls_done_d_value, "field 'mTextViewUnplannedCallsDoneDValue'", TextView.class);
    target.mTextViewTotalEdaViewedLabel = Utils.findRequiredViewAsType(source, R.id.text_view_total_eda_viewed_label, "field 'mTextViewTotalEdaViewedLabel'", TextView.class);
    target.mTextViewTotalEdaViewedMtdValue = Utils.findRequiredViewAsType(source, R.id.text_view_total_eda_viewed_mtd_value, "field 'mTextViewTotalEdaViewedMtdValue'", TextView.class);
    target.mTextViewTotalEdaViewedDValue = Utils.findRequiredViewAsType(source, R.id.text_view_total_eda_viewed_d_value, "field 'mTextViewTotalEdaViewedDValue'", TextView.class);
    target.mTextViewTotalSlidesViewedLabel = Utils.findRequiredViewAsType(source, R.id.text_view_total_slides_viewed_label, "field 'mTextViewTotalSlidesViewedLabel'", TextView.class);
    target.mTextViewTotalSlidesViewedMtdValue = Utils.findRequiredViewAsType(source, R.id.text_view_total_slides_viewed_mtd_value, "field 'mTextViewTotalSlidesViewedMtdValue'", TextView.class);
    target.mTextViewTotalSlidesViewedDValue = Utils.findRequiredViewAsType(source, R.id.text_view_total_slides_viewed_d_value, "field 'mTextViewTotalSlidesViewedDValue'", TextView.class);
    target.mTextViewAverageTimePerCallLabel = Utils.findRequiredViewAsType(source, R.id.text_view_average_time_per_call_label, "field 'mTextViewAverageTimePerCallLabel'", TextView.class);
    target.mTextViewAverageTimePerCallValue = Utils.findRequiredViewAsType(source, R.id.text_view_average_time_per_call_value, "field 'mTextViewAverageTimePerCallValue'", TextView.class);
    target.mTextViewAverageTimePerEdaLabel = Utils.findRequiredViewAsType(source, R.id.text_view_average_time_per_eda_label, "field 'mTextViewAverageTimePerEdaLabel'", TextView.class);
    target.mTextViewAverageTimePerEdaValue = Utils.findRequiredViewAsType(source, R.id.text_view_average_time_per_eda_value, "field 'mTextViewAverageTimePerEdaValue'", TextView.class);
    target.mTextViewAverageTimePerSlideLabel = Utils.findRequiredViewAsType(source, R.id.text_view_average_time_per_slide_label, "field 'mTextViewAverageTimePerSlideLabel'", TextView.class);
    target.mTextViewAverageTimePerSlideValue = Utils.findRequiredViewAsType(source, R.id.text_view_average_time_per_slide_value, "field 'mTextViewAverageTimePerSlideValue'", TextView.class);
  }

  @Override
  public void unbind() {
    CallKpi target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if a later step failed, the binding
    // would still count as released.
    this.target = null;

    // Each field set in the constructor is nulled here; code in CallKpi that touches these views
    // after unbind would hit a NullPointerException.
    target.mTextViewMonth = null;
    target.mTextViewRepresentatives = null;
    target.mTextViewTotalCallsDoneLabel = null;
    target.mTextViewTotalCallsDoneMtdValue = null;
    target.mTextViewTotalCallsDoneDValue = null;
    target.mTextViewTotalPlannedCallsLabel = null;
    target.mTextViewTotalPlannedCallsMtdValue = null;
    target.mTextViewTotalPlannedCallsDValue = null;
    target.mTextViewPlannedCallsDoneLabel = null;
    target.mTextViewPlannedCallsDoneMtdValue = null;
    target.mTextViewPlannedCallsDoneDValue = null;
    target.mTextViewUnplannedCallsDoneLabel = null;
    target.mTextViewUnplannedCallsDoneMtdValue = null;
    target.mTextViewUnplannedCallsDoneDValue = null;
    target.mTextViewTotalEdaViewedLabel = null;
    target.mTextViewTotalEdaViewedMtdValue = null;
    target.mTextViewTotalEdaViewedDValue = null;
    target.mTextViewTotalSlidesViewedLabel = null;
    target.mTextViewTotalSlidesViewedMtdValue = null;
    target.mTextViewTotalSlidesViewedDValue = null;
    target.mTextViewAverageTimePerCallLabel = null;
    target.mTextViewAverageTimePerCallValue = null;
    target.mTextViewAverageTimePerEdaLabel = null;
    target.mTextViewAverageTimePerEdaValue = null;
    target.mTextViewAverageTimePerSlideLabel = null;
    target.mTextViewAverageTimePerSlideValue = null;
  }
}
