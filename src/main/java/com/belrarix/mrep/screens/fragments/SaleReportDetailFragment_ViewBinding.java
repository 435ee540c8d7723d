/*
 * Binds the twelve annotated view fields of SaleReportDetailFragment to views found by id in the
 * inflated layout, and unbind releases them again. The constructor runs from ButterKnife.bind in
 * onCreateView, and the instance it creates is the Unbinder the fragment calls in onDestroyView.
 */
package com.belrarix.mrep.screens.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import io.sule.gaugelibrary.GaugeView;

import butterknife.internal.Utils;

public class SaleReportDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value is what makes a second unbind fail.
   */
  private SaleReportDetailFragment target;

  public SaleReportDetailFragment_ViewBinding(SaleReportDetailFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws
    // IllegalStateException naming the field, so the layout must contain all twelve ids.
    target.mImageViewRefreshDashboard = Utils.findRequiredViewAsType(source,
        R.id.image_view_refresh_dashboard, "field 'mImageViewRefreshDashboard'", ImageView.class);
    target.mProgressBarRefreshing = Utils.findRequiredViewAsType(source,
        R.id.progress_bar_refreshing, "field 'mProgressBarRefreshing'",
        ProgressBar.class);
    target.mTextViewMonthlySaleValue = Utils.findRequiredViewAsType(source,
        R.id.text_view_monthly_sale_value, "field 'mTextViewMonthlySaleValue'", TextView.class);
    target.mTextViewClosingDate = Utils.findRequiredViewAsType(source,
        R.id.text_view_closing_date, "field 'mTextViewClosingDate'", TextView.class);
    target.mTextViewTargetAchievement = Utils.findRequiredViewAsType(source,
        R.id.text_view_target_achievement, "field 'mTextViewTargetAchievement'", TextView.class);
    target.mTextViewTotalTarget = Utils.findRequiredViewAsType(source,
        R.id.text_view_total_target, "field 'mTextViewTotalTarget'", TextView.class);
    target.mProgressBarTargetAchievement = Utils.findRequiredViewAsType(source,
        R.id.progress_bar_target_achievement, "field 'mProgressBarTargetAchievement'",
        ProgressBar.class);
    target.mTextViewGolmLabel = Utils.findRequiredViewAsType(source,
        R.id.text_view_golm_label, "field 'mTextViewGolmLabel'", TextView.class);
    target.mGaugeViewGolm = Utils.findRequiredViewAsType(source,
        R.id.gauge_view_golm, "field 'mGaugeViewGolm'", GaugeView.class);
    target.mGaugeViewGoly = Utils.findRequiredViewAsType(source,
        R.id.gauge_view_goly, "field 'mGaugeViewGoly'", GaugeView.class);
    target.mTextViewGolyLabel = Utils.findRequiredViewAsType(source,
        R.id.text_view_goly_label, "field 'mTextViewGolyLabel'", TextView.class);
    // The field named name is bound to R.id.name and receives the upper-cased heading from
    // getTypeAsName.
    target.name = Utils.findRequiredViewAsType(source,
        R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleReportDetailFragment target = this.target;
    // A second call throws instead of silently nulling the fields of a fragment it no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field of the fragment is null, so calling updateValues would then
    // throw NullPointerException.
    target.mImageViewRefreshDashboard = null;
    target.mProgressBarRefreshing = null;
    target.mTextViewMonthlySaleValue = null;
    target.mTextViewClosingDate = null;
    target.mTextViewTargetAchievement = null;
    target.mTextViewTotalTarget = null;
    target.mProgressBarTargetAchievement = null;
    target.mTextViewGolmLabel = null;
    target.mGaugeViewGolm = null;
    target.mGaugeViewGoly = null;
    target.mTextViewGolyLabel = null;
    target.name = null;
  }
}
