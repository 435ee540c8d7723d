package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import p1.c_2;

public class CallKpi_ViewBinding implements Unbinder {
  private CallKpi target;

  /**
   * Keeps the target so that unbind can clear its fields later.
   */
  public CallKpi_ViewBinding(CallKpi target, View source) {
    this.target = target;

    // Each message string names the Java field. Keep it matching if a field is renamed.
    target.mTextViewMonth = c_2.d(source, R.id.text_view_month, "field 'mTextViewMonth'", TextView.class);
    target.mTextViewRepresentatives = c_2.d(source, R.id.text_view_representatives, "field 'mTextViewRepresentatives'", TextView.class);
    target.mTextViewTotalCallsDoneLabel = c_2.d(source, R.id.text_view_total_calls_done_label, "field 'mTextViewTotalCallsDoneLabel'", TextView.class);
    target.mTextViewTotalCallsDoneMtdValue = c_2.d(source, R.id.text_view_total_calls_done_mtd_value, "field 'mTextViewTotalCallsDoneMtdValue'", TextView.class);
    target.mTextViewTotalCallsDoneDValue = c_2.d(source, R.id.text_view_total_calls_done_d_value, "field 'mTextViewTotalCallsDoneDValue'", TextView.class);
    target.mTextViewTotalPlannedCallsLabel = c_2.d(source, R.id.text_view_total_planned_calls_label, "field 'mTextViewTotalPlannedCallsLabel'", TextView.class);
    target.mTextViewTotalPlannedCallsMtdValue = c_2.d(source, R.id.text_view_total_planned_calls_mtd_value, "field 'mTextViewTotalPlannedCallsMtdValue'", TextView.class);
    target.mTextViewTotalPlannedCallsDValue = c_2.d(source, R.id.text_view_total_planned_calls_d_value, "field 'mTextViewTotalPlannedCallsDValue'", TextView.class);
    target.mTextViewPlannedCallsDoneLabel = c_2.d(source, R.id.text_view_planned_calls_done_label, "field 'mTextViewPlannedCallsDoneLabel'", TextView.class);
    target.mTextViewPlannedCallsDoneMtdValue = c_2.d(source, R.id.text_view_planned_calls_done_mtd_value, "field 'mTextViewPlannedCallsDoneMtdValue'", TextView.class);
    target.mTextViewPlannedCallsDoneDValue = c_2.d(source, R.id.text_view_planned_calls_done_d_value, "field 'mTextViewPlannedCallsDoneDValue'", TextView.class);
    target.mTextViewUnplannedCallsDoneLabel = c_2.d(source, R.id.text_view_unplanned_calls_done_label, "field 'mTextViewUnplannedCallsDoneLabel'", TextView.class);
    target.mTextViewUnplannedCallsDoneMtdValue = c_2.d(source, R.id.text_view_unplanned_calls_done_mtd_value, "field 'mTextViewUnplannedCallsDoneMtdValue'", TextView.class);
    target.mTextViewUnplannedCallsDoneDValue = c_2.d(source, R.id.text_view_unplanned_calls_done_d_value, "field 'mTextViewUnplannedCallsDoneDValue'", TextView.class);
    target.mTextViewTotalEdaViewedLabel = c_2.d(source, R.id.text_view_total_eda_viewed_label, "field 'mTextViewTotalEdaViewedLabel'", TextView.class);
    target.mTextViewTotalEdaViewedMtdValue = c_2.d(source, R.id.text_view_total_eda_viewed_mtd_value, "field 'mTextViewTotalEdaViewedMtdValue'", TextView.class);
    target.mTextViewTotalEdaViewedDValue = c_2.d(source, R.id.text_view_total_eda_viewed_d_value, "field 'mTextViewTotalEdaViewedDValue'", TextView.class);
    target.mTextViewTotalSlidesViewedLabel = c_2.d(source, R.id.text_view_total_slides_viewed_label, "field 'mTextViewTotalSlidesViewedLabel'", TextView.class);
    target.mTextViewTotalSlidesViewedMtdValue = c_2.d(source, R.id.text_view_total_slides_viewed_mtd_value, "field 'mTextViewTotalSlidesViewedMtdValue'", TextView.class);
    target.mTextViewTotalSlidesViewedDValue = c_2.d(source, R.id.text_view_total_slides_viewed_d_value, "field 'mTextViewTotalSlidesViewedDValue'", TextView.class);
    target.mTextViewAverageTimePerCallLabel = c_2.d(source, R.id.text_view_average_time_per_call_label, "field 'mTextViewAverageTimePerCallLabel'", TextView.class);
    target.mTextViewAverageTimePerCallValue = c_2.d(source, R.id.text_view_average_time_per_call_value, "field 'mTextViewAverageTimePerCallValue'", TextView.class);
    target.mTextViewAverageTimePerEdaLabel = c_2.d(source, R.id.text_view_average_time_per_eda_label, "field 'mTextViewAverageTimePerEdaLabel'", TextView.class);
    target.mTextViewAverageTimePerEdaValue = c_2.d(source, R.id.text_view_average_time_per_eda_value, "field 'mTextViewAverageTimePerEdaValue'", TextView.class);
    target.mTextViewAverageTimePerSlideLabel = c_2.d(source, R.id.text_view_average_time_per_slide_label, "field 'mTextViewAverageTimePerSlideLabel'", TextView.class);
    target.mTextViewAverageTimePerSlideValue = c_2.d(source, R.id.text_view_average_time_per_slide_value, "field 'mTextViewAverageTimePerSlideValue'", TextView.class);
  }

  @Override
  public void unbind() {
    CallKpi target = this.target;
    // unbind is one-shot. target is cleared first, so a second call throws IllegalStateException
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, CallKpi no longer reaches its views through these fields. A late bindReportData
    // then throws NullPointerException, which its catch logs.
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
