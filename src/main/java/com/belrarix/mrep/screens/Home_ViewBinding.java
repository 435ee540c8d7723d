/*
 * Gives the Home screen direct references to its dashboard views by resolving each layout id under
 * the given root view and storing the result in a field of Home. Each lookup checks that the view
 * exists and has the expected type, so a missing id or wrong type fails at bind time instead of
 * later when the field is used. One view, the card with id cardView, is both stored and given a
 * click listener that calls Home.onCardViewClicked. The constructor must run once on the inflated
 * layout, and unbind must run at most once afterwards: it nulls every field, detaches the
 * listener, and throws if called a second time.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import io.sule.gaugelibrary.GaugeView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the binding between one Home instance and its views; it implements ButterKnife's Unbinder
 * so the owner can release the views through a single unbind call.
 */
public final class Home_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind; unbind uses a null value to detect
   * that the bindings were already cleared.
   */
  private Home target;

  /**
   * Keeps the one view that received a click listener, so that unbind can remove that listener
   * again.
   */
  private View sourceView;

  /**
   * Every lookup searches the subtree under source, so source must be the inflated Home layout
   * that holds all these ids. The quoted string names the field or method being bound; the library
   * uses it only in the exception message when a view is missing or has the wrong type, and the
   * constructor stops at the first such failure.
   */
  public Home_ViewBinding(final Home target, View source) {
    this.target = target;

    // Field names need not match the ids: here mProgressBarBottom comes from progress_bar, and the
    // same holds further down for masterScore, gdpView and mCardViewSale.
    target.mProgressBarBottom = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBarBottom'", ProgressBar.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'mTextViewName'", TextView.class);
    // The only lookup typed as RelativeLayout; if the view with this id is a different layout
    // class in the XML, the type check fails at bind time.
    target.mContentHome = Utils.findRequiredViewAsType(source, R.id.content_home, "field 'mContentHome'", RelativeLayout.class);
    target.mTextViewMonthlySaleValue = Utils.findRequiredViewAsType(source, R
        .id.text_view_monthly_sale_value, "field 'mTextViewMonthlySaleValue'",
        TextView.class);
    target.mTextViewTargetAchievement = Utils.findRequiredViewAsType(source, R
        .id.text_view_target_achievement, "field 'mTextViewTargetAchievement'",
        TextView.class);
    target.mTextViewTotalTarget = Utils.findRequiredViewAsType(source, R.id.text_view_total_target, "field 'mTextViewTotalTarget'", TextView.class);
    // Several ProgressBar fields are bound in this constructor (bottom, target achievement,
    // refreshing, doctor coverage, expense summary, daily target, time gone), each to its own id.
    target.mProgressBarTargetAchievement = Utils.findRequiredViewAsType(source, R.id.progress_bar_target_achievement, "field 'mProgressBarTargetAchievement'", ProgressBar.class);
    target.mTextViewTotalCallsLabel = Utils.findRequiredViewAsType(source, R.id.text_view_total_calls_label, "field 'mTextViewTotalCallsLabel'", TextView.class);
    target.mTextViewTotalCallsDoneValue = Utils.findRequiredViewAsType(source, R
        .id.text_view_total_calls_done_value, "field 'mTextViewTotalCallsDoneValue'",
        TextView.class);
    target.mTextViewTotalPlannedCallsValue = Utils.findRequiredViewAsType(source, R
        .id.text_view_total_planned_calls_value, "field 'mTextViewTotalPlannedCallsValue'",
        TextView.class);
    target.mTextViewTotalUnplannedCallsValue = Utils.findRequiredViewAsType(source, R
        .id.text_view_total_unplanned_calls_value,
        "field 'mTextViewTotalUnplannedCallsValue'",
        TextView.class);
    target.mTextViewTotalPlannedCallsDoneValue = Utils.findRequiredViewAsType(source, R
        .id.text_view_total_planned_calls_done_value,
        "field 'mTextViewTotalPlannedCallsDoneValue'",
        TextView.class);
    target.mTextViewAverageTimePerCallValue = Utils.findRequiredViewAsType(source, R
        .id.text_view_average_time_per_call_value,
        "field 'mTextViewAverageTimePerCallValue'",
        TextView.class);
    target.mTextViewAverageTimePerEdaValue = Utils.findRequiredViewAsType(source, R
        .id.text_view_average_time_per_eda_value,
        "field 'mTextViewAverageTimePerEdaValue'",
        TextView.class);
    target.mTextViewAverageTimePerSlideValue = Utils.findRequiredViewAsType(source, R
        .id.text_view_average_time_per_slide_value,
        "field 'mTextViewAverageTimePerSlideValue'",
        TextView.class);
    target.mTextViewEdaViewedValue = Utils.findRequiredViewAsType(source, R
        .id.text_view_eda_viewed_value, "field 'mTextViewEdaViewedValue'",
        TextView.class);
    target.mTextViewSlidesViewedValue = Utils.findRequiredViewAsType(source, R
        .id.text_view_slides_viewed_value, "field 'mTextViewSlidesViewedValue'",
        TextView.class);
    target.mTextViewTodayContactPointValue = Utils.findRequiredViewAsType(source, R
        .id.text_view_today_contact_point_value,
        "field 'mTextViewTodayContactPointValue'",
        TextView.class);
    target.mTextViewDateValue = Utils.findRequiredViewAsType(source, R.id.text_view_date_value,
        "field 'mTextViewDateValue'", TextView.class);
    target.mTextViewLastUpdate = Utils.findRequiredViewAsType(source, R.id.text_view_last_update, "field 'mTextViewLastUpdate'",
        TextView.class);
    target.mTextViewPendingCallsCount = Utils.findRequiredViewAsType(source, R.id.text_view_pending_calls_count, "field 'mTextViewPendingCallsCount'",
        TextView.class);
    // The sync and notification menus are bound as LinearLayout, so the layout file has to declare
    // them with that class or a subclass of it.
    target.mLinearLayoutSyncMenu = Utils.findRequiredViewAsType(source, R.id.linear_layout_sync_menu, "field 'mLinearLayoutSyncMenu'",
        LinearLayout.class);
    target.mLinearLayoutNotificationMenu = Utils.findRequiredViewAsType(source, R.id.linear_layout_notification_menu, "field 'mLinearLayoutNotificationMenu'",
        LinearLayout.class);
    // The two gauges use GaugeView from io.sule.gaugelibrary, so that view class must be the one
    // declared in the layout for these ids.
    target.mGaugeViewGolm = Utils.findRequiredViewAsType(source, R.id.gauge_view_golm, "field 'mGaugeViewGolm'",
        GaugeView.class);
    target.mGaugeViewGoly = Utils.findRequiredViewAsType(source, R.id.gauge_view_goly, "field 'mGaugeViewGoly'",
        GaugeView.class);
    target.mImageViewRefreshDashboard = Utils.findRequiredViewAsType(source, R.id.image_view_refresh_dashboard, "field 'mImageViewRefreshDashboard'",
        ImageView.class);
    target.mProgressBarRefreshing = Utils.findRequiredViewAsType(source, R.id.progress_bar_refreshing, "field 'mProgressBarRefreshing'",
        ProgressBar.class);
    target.mTextViewClosingDate = Utils.findRequiredViewAsType(source, R.id.text_view_closing_date, "field 'mTextViewClosingDate'",
        TextView.class);
    target.mTextViewNotificationCount = Utils.findRequiredViewAsType(source, R.id.text_view_notification_count, "field 'mTextViewNotificationCount'",
        TextView.class);
    target.mTextViewNotHappenedCalls = Utils.findRequiredViewAsType(source, R.id.text_view_not_happened_calls, "field 'mTextViewNotHappenedCalls'",
        TextView.class);
    target.mTextViewAppUpate = Utils.findRequiredViewAsType(source, R.id.text_view_app_upate, "field 'mTextViewAppUpate'",
        TextView.class);
    target.mLinearLayoutEdaSection = Utils.findRequiredViewAsType(source, R.id.linear_layout_eda_section, "field 'mLinearLayoutEdaSection'",
        LinearLayout.class);
    target.mTextViewTargetDoctors = Utils.findRequiredViewAsType(source, R.id.text_view_target_doctors, "field 'mTextViewTargetDoctors'",
        TextView.class);
    // The description is split across two literals that concatenate to "field 'mTextSalePerCall'",
    // which matches the form used for every other field.
    target.mTextSalePerCall = Utils.findRequiredViewAsType(source, R.id.text_view_sale_per_call, "field " +
        "'mTextSalePerCall'", TextView.class);
    target.mTextSalePerCustomer = Utils.findRequiredViewAsType(source, R.id.text_view_sale_per_customer,
        "field 'mTextSalePerCustomer'", TextView.class);
    target.mTextViewPlannedDoctors = Utils.findRequiredViewAsType(source, R.id.text_view_planned_doctors,
        "field 'mTextViewPlannedDoctors'", TextView.class);
    target.mTextViewCoveredDoctors = Utils.findRequiredViewAsType(source, R.id.text_view_covered_doctors,
        "field 'mTextViewCoveredDoctors'", TextView.class);
    target.mTextViewDoctorsCoverage = Utils.findRequiredViewAsType(source, R.id.text_view_doctors_coverage,
        "field 'mTextViewDoctorsCoverage'", TextView.class);
    target.mLinearLayoutDoctorsSection = Utils.findRequiredViewAsType(source, R.id.linear_layout_doctors_section,
        "field 'mLinearLayoutDoctorsSection'", LinearLayout.class);
    target.mTextViewClaimedDays = Utils.findRequiredViewAsType(source, R.id.text_view_claimed_days,
        "field 'mTextViewClaimedDays'", TextView.class);
    target.mTextViewClaimedAmount = Utils.findRequiredViewAsType(source, R.id.text_view_claimed_amount,
        "field 'mTextViewClaimedAmount'", TextView.class);
    target.mTextViewApprovedByManagerAmount = Utils.findRequiredViewAsType(source, R.id.text_view_approved_by_manager_amount,
        "field 'mTextViewApprovedByManagerAmount'", TextView.class);
    target.mTextViewApprovedByMsdAmount = Utils.findRequiredViewAsType(source, R.id.text_view_approved_by_msd_amount,
        "field 'mTextViewApprovedByMsdAmount'", TextView.class);
    target.mLinearLayoutExpenseSection = Utils.findRequiredViewAsType(source, R.id.linear_layout_expense_section,
        "field 'mLinearLayoutExpenseSection'", LinearLayout.class);
    // This V2 average-time view is bound separately from mTextViewAverageTimePerCallValue, and
    // each of the two has its own id.
    target.mTextViewAverageTimePerCallValueV2 = Utils.findRequiredViewAsType(source, R.id.text_view_average_time_per_call_value_v2,
        "field 'mTextViewAverageTimePerCallValueV2'", TextView.class);
    target.mTextViewAverageCallPerRep = Utils.findRequiredViewAsType(source, R.id.text_view_average_call_per_rep,
        "field 'mTextViewAverageCallPerRep'", TextView.class);
    target.mLinearLayoutAverageCallSection = Utils.findRequiredViewAsType(source, R.id.linear_layout_average_call_section,
        "field 'mLinearLayoutAverageCallSection'", LinearLayout.class);
    target.mProgressBarDoctorCoverage = Utils.findRequiredViewAsType(source, R.id.progress_bar_doctor_coverage,
        "field 'mProgressBarDoctorCoverage'", ProgressBar.class);
    target.mProgressBarExpenseSummary = Utils.findRequiredViewAsType(source, R.id.progress_bar_expense_summary,
        "field 'mProgressBarExpenseSummary'", ProgressBar.class);
    target.syncingText = Utils.findRequiredViewAsType(source, R.id.syncing_text,
        "field 'syncingText'", TextView.class);
    // masterScore is filled from text_view_points_value; a search by field name would not find
    // this id.
    target.masterScore = Utils.findRequiredViewAsType(source, R.id.text_view_points_value,
        "field 'masterScore'", TextView.class);
    target.layoutSyncing = Utils.findRequiredViewAsType(source, R.id.layout_syncing,
        "field 'layoutSyncing'", LinearLayout.class);
    // Uses the untyped lookup because this view serves two bindings, the gdpView field and the
    // click handler, so the error description names the method.
    View view = Utils.findRequiredView(source, R.id.cardView, "method 'onCardViewClicked'");
    // Checks the type after the fact: if the view with id cardView is not a CardView, this throws,
    // even though the lookup above already succeeded.
    target.gdpView = Utils.castView(view, R.id.cardView,
        "field 'gdpView'", CardView.class);
    // Stores the view before the listener is attached, so unbind has a handle for removing it.
    sourceView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself, so a
    // rapid double tap leads to one onCardViewClicked call instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View it) {
        // Uses the final constructor parameter, not this.target, so the callback still reaches
        // Home even after unbind has nulled the field; the listener is removed in unbind for that
        // reason.
        target.onCardViewClicked();
      }
    });
    target.textViewDailyTargetAchievement = Utils.findRequiredViewAsType(source,
        R.id.text_view_daily_target_achievement, "field 'textViewDailyTargetAchievement'", TextView.class);

    target.textViewDailyTotalTarget = Utils.findRequiredViewAsType(source,
        R.id.text_view_daily_total_target, "field 'textViewDailyTotalTarget'", TextView.class);

    target.progressBarDailyTargetAchievement = Utils.findRequiredViewAsType(source,
        R.id.progress_bar_daily_target_achievement, "field 'progressBarDailyTargetAchievement'", ProgressBar.class);

    // targetAch and timeGoneAch are plain CardView fields without listeners, unlike gdpView.
    target.targetAch = Utils.findRequiredViewAsType(source, R.id.target_ach, "field 'targetAch'", CardView.class);

    target.timeGone = Utils.findRequiredViewAsType(source, R.id.time_gone, "field 'timeGone'", TextView.class);

    target.timeGoneValue = Utils.findRequiredViewAsType(source, R.id.time_gone_value, "field 'timeGoneValue'", TextView.class);

    target.progressBarTimeGoneAchievement = Utils.findRequiredViewAsType(source,
        R.id.progress_bar_time_gone_achievement, "field 'progressBarTimeGoneAchievement'", ProgressBar.class);

    target.timeGoneAch = Utils.findRequiredViewAsType(source, R.id.time_gone_ach, "field 'timeGoneAch'", CardView.class);

    target.headBarLayout = Utils.findRequiredViewAsType(source, R.id.head_bar_layout, "field 'headBarLayout'", LinearLayout.class);

    target.mTextViewDoctorsFrequency = Utils.findRequiredViewAsType(source, R.id.text_view_doctors_frequency, "field 'mTextViewDoctorsFrequency'", TextView.class);

    target.textViewTargetChemists = Utils.findRequiredViewAsType(source, R.id.text_view_target_chemists,
        "field 'textViewTargetChemists'", TextView.class);


    target.textViewPlannedChemists = Utils.findRequiredViewAsType(source, R.id.text_view_planned_chemists,
        "field 'textViewPlannedChemists'", TextView.class);


    target.textViewCoveredChemists = Utils.findRequiredViewAsType(source, R.id.text_view_covered_chemists,
        "field 'textViewCoveredChemists'", TextView.class);

    target.textViewChemistsCoverage = Utils.findRequiredViewAsType(source, R.id.text_view_chemists_coverage,
        "field 'textViewChemistsCoverage'", TextView.class);

    target.textViewChemistsFrequency = Utils.findRequiredViewAsType(source, R.id.text_view_chemists_frequency,
        "field 'textViewChemistsFrequency'", TextView.class);

    target.textViewMonthlySaleLabel = Utils.findRequiredViewAsType(source, R.id.text_view_monthly_sale_label,
        "field 'textViewMonthlySaleLabel'", TextView.class);

    target.linearLayoutChemistsSection = Utils.findRequiredViewAsType(source, R.id.linear_layout_chemists_section
        , "field 'linearLayoutChemistsSection'", LinearLayout.class);

    // The only view typed as androidx SwitchCompat; the XML must use that class for toggleTrade or
    // the type check throws.
    target.toggleTrade = Utils.findRequiredViewAsType(source, R.id.toggleTrade
        , "field 'toggleTrade'", SwitchCompat.class);


    // mCardViewSale comes from the id sale, which does not follow the text_view_ or linear_layout_
    // naming of the other ids.
    target.mCardViewSale = Utils.findRequiredViewAsType(source, R.id.sale, "field 'mCardViewSale'", CardView.class);

    target.linearLayoutVisitSection = Utils.findRequiredViewAsType(source, R.id.linear_layout_visit_section, "field 'linearLayoutVisitSection'", LinearLayout.class);

    target.textViewVisitTarget = Utils.findRequiredViewAsType(source, R.id.text_view_visit_target, "field 'textViewVisitTarget'", TextView.class);

    // The field spelling textViewVisitAchive differs from the id text_view_visit_achieved; both
    // must stay exactly as written, because the field is assigned by name here and in unbind.
    target.textViewVisitAchive = Utils.findRequiredViewAsType(source, R.id.text_view_visit_achieved, "field 'textViewVisitAchive'", TextView.class);

    target.textViewRightFrequency = Utils.findRequiredViewAsType(source, R.id.text_view_right_frequency, "field 'textViewRightFrequency'", TextView.class);
  }

  /**
   * Must follow the constructor and may run only once; a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    // Copies the reference into a local, so the field can be cleared first while the fields below
    // are still reachable through the local.
    Home target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the resets means that any later or nested unbind call hits the
    // guard above.
    this.target = null;

    // Nulling each field lets Home drop its references to the view tree; a binding added in the
    // constructor but not cleared here keeps that view reachable from Home.
    target.mProgressBarBottom = null;
    target.mTextViewName = null;
    target.mContentHome = null;
    target.mTextViewMonthlySaleValue = null;
    target.mTextViewTargetAchievement = null;
    target.mTextViewTotalTarget = null;
    target.mProgressBarTargetAchievement = null;
    target.mTextViewTotalCallsLabel = null;
    target.mTextViewTotalCallsDoneValue = null;
    target.mTextViewTotalPlannedCallsValue = null;
    target.mTextViewTotalUnplannedCallsValue = null;
    target.mTextViewTotalPlannedCallsDoneValue = null;
    target.mTextViewAverageTimePerCallValue = null;
    target.mTextViewAverageTimePerEdaValue = null;
    target.mTextViewAverageTimePerSlideValue = null;
    target.mTextViewEdaViewedValue = null;
    target.mTextViewSlidesViewedValue = null;
    target.mTextViewTodayContactPointValue = null;
    target.mTextViewDateValue = null;
    target.mTextViewLastUpdate = null;
    target.mTextViewPendingCallsCount = null;
    target.mLinearLayoutSyncMenu = null;
    target.mLinearLayoutNotificationMenu = null;
    target.mGaugeViewGolm = null;
    target.mGaugeViewGoly = null;
    target.mImageViewRefreshDashboard = null;
    target.mProgressBarRefreshing = null;
    target.mTextViewClosingDate = null;
    target.mTextViewNotificationCount = null;
    target.mTextViewNotHappenedCalls = null;
    target.mTextViewAppUpate = null;
    target.mLinearLayoutEdaSection = null;
    target.mTextViewTargetDoctors = null;
    target.mTextSalePerCall = null;
    target.mTextSalePerCustomer = null;
    target.mTextViewPlannedDoctors = null;
    target.mTextViewCoveredDoctors = null;
    target.mTextViewDoctorsCoverage = null;
    target.mLinearLayoutDoctorsSection = null;
    target.mTextViewClaimedDays = null;
    target.mTextViewClaimedAmount = null;
    target.mTextViewApprovedByManagerAmount = null;
    target.mTextViewApprovedByMsdAmount = null;
    target.mLinearLayoutExpenseSection = null;
    target.mTextViewAverageTimePerCallValueV2 = null;
    target.mTextViewAverageCallPerRep = null;
    target.mLinearLayoutAverageCallSection = null;
    target.mProgressBarDoctorCoverage = null;
    target.mProgressBarExpenseSummary = null;
    target.syncingText = null;
    target.masterScore = null;
    target.layoutSyncing = null;
    // Clearing gdpView does not detach its click listener; that is done through sourceView below.
    target.gdpView = null;
    target.textViewDailyTargetAchievement = null;
    target.textViewDailyTotalTarget = null;
    target.progressBarDailyTargetAchievement = null;
    target.targetAch = null;
    target.timeGone = null;
    target.timeGoneValue = null;
    target.progressBarTimeGoneAchievement = null;
    target.timeGoneAch = null;
    target.headBarLayout = null;
    target.mTextViewDoctorsFrequency = null;
    target.textViewTargetChemists = null;
    target.textViewPlannedChemists = null;
    target.textViewCoveredChemists = null;
    target.textViewChemistsCoverage = null;
    target.textViewChemistsFrequency = null;
    target.textViewMonthlySaleLabel = null;
    target.linearLayoutChemistsSection = null;
    target.toggleTrade = null;
    target.mCardViewSale = null;
    target.linearLayoutVisitSection = null;
    target.textViewVisitTarget = null;
    target.textViewVisitAchive = null;
    target.textViewRightFrequency = null;

    // Removes the anonymous listener, which holds Home, so the card view no longer keeps the
    // screen object reachable.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
