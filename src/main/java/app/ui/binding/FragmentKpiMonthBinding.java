/*
 * Holds typed references to the views of the fragment_kpi_month layout, so callers reach them
 * without repeated id lookups. inflate builds the view tree from that layout resource and hands
 * its root to bind. bind casts the root to RelativeLayout, looks up each child by its resource id
 * and passes every result to the private constructor in one call. Views that bind checks must be
 * present, and the first one found absent stops binding with a NullPointerException that names its
 * resource. Views read without a check are kept as null when absent, and their fields carry
 * @Nullable. Every field is final, so one binding reflects one view tree, and a new tree needs a
 * new bind call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

import io.sule.gaugelibrary.GaugeView;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private. The public fields are set once there and never reassigned, so holding a binding keeps
 * every bound view reachable for as long as the binding is kept.
 */
public final class FragmentKpiMonthBinding {
  /**
   * Private root that getRootView returns. bind passes the same cast RelativeLayout for this field
   * and for rootView, so the two fields always point at one object.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Public alias of the root. Reading this field or calling getRootView gives the same view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dashboardView;

  /**
   * Both gauges are required. They are of the external GaugeView type, so the layout must declare
   * that exact class at these ids, or the assignment in bind fails with a cast error before any
   * null check runs.
   */
  @NonNull
  public final GaugeView gaugeViewGolm;

  @NonNull
  public final GaugeView gaugeViewGoly;

  @NonNull
  public final ImageView imageViewRefreshDashboard;

  @NonNull
  public final LinearLayout linearLayoutDoctorsSection;

  @NonNull
  public final LinearLayout linearLayoutLastUpdate;

  @NonNull
  public final RelativeLayout mainDate;

  /**
   * Nullable because bind reads R.id.progress_bar without a check. It is null whenever the
   * inflated tree lacks that id, so callers must test it before use.
   */
  @Nullable
  public final ProgressBar progressBar;

  /**
   * Null when R.id.progress_bar_daily_target_achievement is absent. It is bound together with the
   * two nullable daily text views further down, which are looked up the same unchecked way.
   */
  @Nullable
  public final ProgressBar progressBarDailyTargetAchievement;

  /**
   * The four progress bars from here through progressBarTargetAchievement are required. A layout
   * without any one of them makes bind throw instead of returning a binding.
   */
  @NonNull
  public final ProgressBar progressBarDoctorCoverage;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final ProgressBar progressBarRefreshing;

  @NonNull
  public final ProgressBar progressBarTargetAchievement;

  /**
   * Null when R.id.progress_bar_time_gone_achievement is absent; it is read without a check, like
   * targetAch below it.
   */
  @Nullable
  public final ProgressBar progressBarTimeGoneAchievement;

  /**
   * Optional CardView container bound from R.id.target_ach. It may be null even when the required
   * target views inside the tree are present, because bind checks those separately.
   */
  @Nullable
  public final CardView targetAch;

  @NonNull
  public final TextView textViewAverageTimePerCallLabel;

  @NonNull
  public final TextView textViewAverageTimePerCallValue;

  @NonNull
  public final TextView textViewAverageTimePerEdaLabel;

  @NonNull
  public final TextView textViewAverageTimePerEdaValue;

  @NonNull
  public final TextView textViewAverageTimePerSlideLabel;

  @NonNull
  public final TextView textViewAverageTimePerSlideValue;

  @NonNull
  public final TextView textViewAverageTimingsLabel;

  @NonNull
  public final TextView textViewClosingDate;

  @NonNull
  public final TextView textViewCoveredDoctors;

  /**
   * Nullable pair: bind looks up R.id.text_view_daily_target_achievement and
   * R.id.text_view_daily_total_target without checks and stores whatever it finds, including null.
   */
  @Nullable
  public final TextView textViewDailyTargetAchievement;

  @Nullable
  public final TextView textViewDailyTotalTarget;

  @NonNull
  public final TextView textViewDateLabel;

  @NonNull
  public final TextView textViewDateValue;

  @NonNull
  public final TextView textViewDoctorsUnCoverage;

  @NonNull
  public final TextView textViewGolmLabel;

  @NonNull
  public final TextView textViewGolyLabel;

  @NonNull
  public final TextView textViewLastUpdate;

  @NonNull
  public final TextView textViewMonthlySaleLabel;

  @NonNull
  public final TextView textViewMonthlySaleValue;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNotHappenedCalls;

  @NonNull
  public final TextView textViewPlannedDoctors;

  @NonNull
  public final TextView textViewTargetAchievement;

  @NonNull
  public final TextView textViewTargetDoctors;

  @NonNull
  public final TextView textViewTotalCallsDoneLabel;

  @NonNull
  public final TextView textViewTotalCallsDoneValue;

  @NonNull
  public final TextView textViewTotalCallsLabel;

  @NonNull
  public final TextView textViewTotalPlannedCallsDoneLabel;

  @NonNull
  public final TextView textViewTotalPlannedCallsDoneValue;

  @NonNull
  public final TextView textViewTotalPlannedCallsLabel;

  @NonNull
  public final TextView textViewTotalPlannedCallsValue;

  @NonNull
  public final TextView textViewTotalTarget;

  @NonNull
  public final TextView textViewTotalUnplannedCallsLabel;

  @NonNull
  public final TextView textViewTotalUnplannedCallsValue;

  /**
   * The three time_gone fields are optional and looked up independently. Any of them can be null
   * while the others are present, so each needs its own null test.
   */
  @Nullable
  public final TextView timeGone;

  @Nullable
  public final CardView timeGoneAch;

  @Nullable
  public final TextView timeGoneValue;

  /**
   * Bound from R.id.toggleTrade. That id name does not follow the snake_case pattern the other ids
   * share with their fields, so a rename in the layout must be matched by hand in bind. The field
   * is null when the id is absent.
   */
  @Nullable
  public final SwitchCompat tradeToggle;

  private FragmentKpiMonthBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rootView, @NonNull LinearLayout dashboardView,
      @NonNull GaugeView gaugeViewGolm, @NonNull GaugeView gaugeViewGoly,
      @NonNull ImageView imageViewRefreshDashboard, @NonNull LinearLayout linearLayoutDoctorsSection,
      @NonNull LinearLayout linearLayoutLastUpdate, @NonNull RelativeLayout mainDate,
      @Nullable ProgressBar progressBar, @Nullable ProgressBar progressBarDailyTargetAchievement,
      @NonNull ProgressBar progressBarDoctorCoverage, @NonNull ProgressBar progressBarLoading,
      @NonNull ProgressBar progressBarRefreshing, @NonNull ProgressBar progressBarTargetAchievement,
      @Nullable ProgressBar progressBarTimeGoneAchievement, @Nullable CardView targetAch,
      @NonNull TextView textViewAverageTimePerCallLabel,
      @NonNull TextView textViewAverageTimePerCallValue,
      @NonNull TextView textViewAverageTimePerEdaLabel,
      @NonNull TextView textViewAverageTimePerEdaValue,
      @NonNull TextView textViewAverageTimePerSlideLabel,
      @NonNull TextView textViewAverageTimePerSlideValue,
      @NonNull TextView textViewAverageTimingsLabel, @NonNull TextView textViewClosingDate,
      @NonNull TextView textViewCoveredDoctors,
      @Nullable TextView textViewDailyTargetAchievement,
      @Nullable TextView textViewDailyTotalTarget, @NonNull TextView textViewDateLabel,
      @NonNull TextView textViewDateValue, @NonNull TextView textViewDoctorsUnCoverage,
      @NonNull TextView textViewGolmLabel, @NonNull TextView textViewGolyLabel,
      @NonNull TextView textViewLastUpdate, @NonNull TextView textViewMonthlySaleLabel,
      @NonNull TextView textViewMonthlySaleValue, @NonNull TextView textViewName,
      @NonNull TextView textViewNotHappenedCalls, @NonNull TextView textViewPlannedDoctors,
      @NonNull TextView textViewTargetAchievement, @NonNull TextView textViewTargetDoctors,
      @NonNull TextView textViewTotalCallsDoneLabel,
      @NonNull TextView textViewTotalCallsDoneValue, @NonNull TextView textViewTotalCallsLabel,
      @NonNull TextView textViewTotalPlannedCallsDoneLabel,
      @NonNull TextView textViewTotalPlannedCallsDoneValue,
      @NonNull TextView textViewTotalPlannedCallsLabel,
      @NonNull TextView textViewTotalPlannedCallsValue,
      @NonNull TextView textViewTotalTarget, @NonNull TextView textViewTotalUnplannedCallsLabel,
      @NonNull TextView textViewTotalUnplannedCallsValue, @Nullable TextView timeGone,
      @Nullable CardView timeGoneAch, @Nullable TextView timeGoneValue,
      @Nullable SwitchCompat tradeToggle) {
    // The root arrives twice, once for the private field and once for the public one. Both receive
    // the same reference from bind.
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.dashboardView = dashboardView;
    this.gaugeViewGolm = gaugeViewGolm;
    this.gaugeViewGoly = gaugeViewGoly;
    this.imageViewRefreshDashboard = imageViewRefreshDashboard;
    this.linearLayoutDoctorsSection = linearLayoutDoctorsSection;
    this.linearLayoutLastUpdate = linearLayoutLastUpdate;
    this.mainDate = mainDate;
    // Nullable arguments are stored as given, null included. Later code sees exactly what the
    // lookup in bind returned.
    this.progressBar = progressBar;
    this.progressBarDailyTargetAchievement = progressBarDailyTargetAchievement;
    this.progressBarDoctorCoverage = progressBarDoctorCoverage;
    this.progressBarLoading = progressBarLoading;
    this.progressBarRefreshing = progressBarRefreshing;
    this.progressBarTargetAchievement = progressBarTargetAchievement;
    this.progressBarTimeGoneAchievement = progressBarTimeGoneAchievement;
    this.targetAch = targetAch;
    this.textViewAverageTimePerCallLabel = textViewAverageTimePerCallLabel;
    this.textViewAverageTimePerCallValue = textViewAverageTimePerCallValue;
    this.textViewAverageTimePerEdaLabel = textViewAverageTimePerEdaLabel;
    this.textViewAverageTimePerEdaValue = textViewAverageTimePerEdaValue;
    this.textViewAverageTimePerSlideLabel = textViewAverageTimePerSlideLabel;
    this.textViewAverageTimePerSlideValue = textViewAverageTimePerSlideValue;
    this.textViewAverageTimingsLabel = textViewAverageTimingsLabel;
    this.textViewClosingDate = textViewClosingDate;
    this.textViewCoveredDoctors = textViewCoveredDoctors;
    this.textViewDailyTargetAchievement = textViewDailyTargetAchievement;
    this.textViewDailyTotalTarget = textViewDailyTotalTarget;
    this.textViewDateLabel = textViewDateLabel;
    this.textViewDateValue = textViewDateValue;
    this.textViewDoctorsUnCoverage = textViewDoctorsUnCoverage;
    this.textViewGolmLabel = textViewGolmLabel;
    this.textViewGolyLabel = textViewGolyLabel;
    this.textViewLastUpdate = textViewLastUpdate;
    this.textViewMonthlySaleLabel = textViewMonthlySaleLabel;
    this.textViewMonthlySaleValue = textViewMonthlySaleValue;
    this.textViewName = textViewName;
    this.textViewNotHappenedCalls = textViewNotHappenedCalls;
    this.textViewPlannedDoctors = textViewPlannedDoctors;
    this.textViewTargetAchievement = textViewTargetAchievement;
    this.textViewTargetDoctors = textViewTargetDoctors;
    this.textViewTotalCallsDoneLabel = textViewTotalCallsDoneLabel;
    this.textViewTotalCallsDoneValue = textViewTotalCallsDoneValue;
    this.textViewTotalCallsLabel = textViewTotalCallsLabel;
    this.textViewTotalPlannedCallsDoneLabel = textViewTotalPlannedCallsDoneLabel;
    this.textViewTotalPlannedCallsDoneValue = textViewTotalPlannedCallsDoneValue;
    this.textViewTotalPlannedCallsLabel = textViewTotalPlannedCallsLabel;
    this.textViewTotalPlannedCallsValue = textViewTotalPlannedCallsValue;
    this.textViewTotalTarget = textViewTotalTarget;
    this.textViewTotalUnplannedCallsLabel = textViewTotalUnplannedCallsLabel;
    this.textViewTotalUnplannedCallsValue = textViewTotalUnplannedCallsValue;
    this.timeGone = timeGone;
    this.timeGoneAch = timeGoneAch;
    this.timeGoneValue = timeGoneValue;
    this.tradeToggle = tradeToggle;
  }

  /**
   * Returns the top RelativeLayout of the layout, the same view bind received. It is never the
   * parent given to inflate, even when attachToParent was true.
   */
  @NonNull
  public RelativeLayout getRootView() {
    return rootLayout;
  }

  /**
   * Inflates fragment_kpi_month and binds it in one call. With attachToParent true the new root is
   * also added to parent before binding.
   */
  @NonNull
  public static FragmentKpiMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when the caller wants attachment, makes inflate return the layout's
    // own root rather than parent, which bind needs for its cast. With a non-null parent the root
    // still receives layout params generated by that parent.
    View root = inflater.inflate(R.layout.fragment_kpi_month, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, the addView call throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment. If a required view is missing, bind throws while the root
    // stays added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout holding these ids, including one not made
   * by inflate. A root of another class throws ClassCastException at the cast below.
   */
  @NonNull
  public static FragmentKpiMonthBinding bind(@NonNull View rootView) {
    RelativeLayout rootLayout = (RelativeLayout) rootView;
    // Required views jump to the missing-view error below; views absent from some layout variants may be null.
    int id;
    // id always holds the resource of the last required lookup that was started. The code after
    // the block can therefore name exactly the view that was not found.
    missingId: {
      // Each required lookup sets id before searching. findChildViewById searches the subtrees
      // under rootView, not rootView itself. Checks run in this order, so if both dashboard_view
      // and gauge_view_golm are missing, only dashboard_view is reported.
      id = R.id.dashboard_view;
      LinearLayout dashboardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardView == null) {
        break missingId;
      }

      id = R.id.gauge_view_golm;
      GaugeView gaugeViewGolm = ViewBindings.findChildViewById(rootView, id);
      if (gaugeViewGolm == null) {
        break missingId;
      }

      id = R.id.gauge_view_goly;
      GaugeView gaugeViewGoly = ViewBindings.findChildViewById(rootView, id);
      if (gaugeViewGoly == null) {
        break missingId;
      }

      id = R.id.image_view_refresh_dashboard;
      ImageView imageViewRefreshDashboard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRefreshDashboard == null) {
        break missingId;
      }

      id = R.id.linear_layout_doctors_section;
      LinearLayout linearLayoutDoctorsSection = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDoctorsSection == null) {
        break missingId;
      }

      id = R.id.linear_layout_last_update;
      LinearLayout linearLayoutLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLastUpdate == null) {
        break missingId;
      }

      id = R.id.main_date;
      RelativeLayout mainDate = ViewBindings.findChildViewById(rootView, id);
      if (mainDate == null) {
        break missingId;
      }

      // Optional lookups pass the id inline and never break, so a null result is simply kept. id
      // keeps naming the last required view. This is harmless, because the next required check
      // sets id again before it can fail.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);

      ProgressBar progressBarDailyTargetAchievement = ViewBindings.findChildViewById(rootView,
          R.id.progress_bar_daily_target_achievement);

      // Required checks resume here. The optional results above are held in locals until the
      // constructor call, whatever they turned out to be.
      id = R.id.progress_bar_doctor_coverage;
      ProgressBar progressBarDoctorCoverage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDoctorCoverage == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar_refreshing;
      ProgressBar progressBarRefreshing = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRefreshing == null) {
        break missingId;
      }

      id = R.id.progress_bar_target_achievement;
      ProgressBar progressBarTargetAchievement = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTargetAchievement == null) {
        break missingId;
      }

      ProgressBar progressBarTimeGoneAchievement = ViewBindings.findChildViewById(rootView,
          R.id.progress_bar_time_gone_achievement);

      // Looked up without a check, so a layout without R.id.target_ach still binds. The required
      // text views after it are still checked.
      CardView targetAch = ViewBindings.findChildViewById(rootView, R.id.target_ach);

      // The time-per-call, eda and slide views come in label and value pairs. Both halves of each
      // pair are checked separately, so a missing value is reported even when its label exists.
      id = R.id.text_view_average_time_per_call_label;
      TextView textViewAverageTimePerCallLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAverageTimePerCallLabel == null) {
        break missingId;
      }

      id = R.id.text_view_average_time_per_call_value;
      TextView textViewAverageTimePerCallValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewAverageTimePerCallValue == null) {
        break missingId;
      }

      id = R.id.text_view_average_time_per_eda_label;
      TextView textViewAverageTimePerEdaLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAverageTimePerEdaLabel == null) {
        break missingId;
      }

      id = R.id.text_view_average_time_per_eda_value;
      TextView textViewAverageTimePerEdaValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewAverageTimePerEdaValue == null) {
        break missingId;
      }

      id = R.id.text_view_average_time_per_slide_label;
      TextView textViewAverageTimePerSlideLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAverageTimePerSlideLabel == null) {
        break missingId;
      }

      id = R.id.text_view_average_time_per_slide_value;
      TextView textViewAverageTimePerSlideValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewAverageTimePerSlideValue == null) {
        break missingId;
      }

      id = R.id.text_view_average_timings_label;
      TextView textViewAverageTimingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAverageTimingsLabel == null) {
        break missingId;
      }

      id = R.id.text_view_closing_date;
      TextView textViewClosingDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewClosingDate == null) {
        break missingId;
      }

      id = R.id.text_view_covered_doctors;
      TextView textViewCoveredDoctors = ViewBindings.findChildViewById(rootView, id);
      if (textViewCoveredDoctors == null) {
        break missingId;
      }

      // Unchecked lookups in the middle of the required text views: a null here does not stop the
      // checks that follow.
      TextView textViewDailyTargetAchievement = ViewBindings.findChildViewById(rootView,
          R.id.text_view_daily_target_achievement);

      TextView textViewDailyTotalTarget = ViewBindings.findChildViewById(rootView,
          R.id.text_view_daily_total_target);

      id = R.id.text_view_date_label;
      TextView textViewDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateLabel == null) {
        break missingId;
      }

      id = R.id.text_view_date_value;
      TextView textViewDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateValue == null) {
        break missingId;
      }

      id = R.id.text_view_doctors_un_coverage;
      TextView textViewDoctorsUnCoverage = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoctorsUnCoverage == null) {
        break missingId;
      }

      id = R.id.text_view_golm_label;
      TextView textViewGolmLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewGolmLabel == null) {
        break missingId;
      }

      id = R.id.text_view_goly_label;
      TextView textViewGolyLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewGolyLabel == null) {
        break missingId;
      }

      id = R.id.text_view_last_update;
      TextView textViewLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastUpdate == null) {
        break missingId;
      }

      id = R.id.text_view_monthly_sale_label;
      TextView textViewMonthlySaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthlySaleLabel == null) {
        break missingId;
      }

      id = R.id.text_view_monthly_sale_value;
      TextView textViewMonthlySaleValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthlySaleValue == null) {
        break missingId;
      }

      // Required like the others. If text_view_name is the first missing view, id holds
      // R.id.text_view_name when control reaches the error code.
      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_not_happened_calls;
      TextView textViewNotHappenedCalls = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotHappenedCalls == null) {
        break missingId;
      }

      id = R.id.text_view_planned_doctors;
      TextView textViewPlannedDoctors = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlannedDoctors == null) {
        break missingId;
      }

      id = R.id.text_view_target_achievement;
      TextView textViewTargetAchievement = ViewBindings.findChildViewById(rootView, id);
      if (textViewTargetAchievement == null) {
        break missingId;
      }

      id = R.id.text_view_target_doctors;
      TextView textViewTargetDoctors = ViewBindings.findChildViewById(rootView, id);
      if (textViewTargetDoctors == null) {
        break missingId;
      }

      id = R.id.text_view_total_calls_done_label;
      TextView textViewTotalCallsDoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalCallsDoneLabel == null) {
        break missingId;
      }

      id = R.id.text_view_total_calls_done_value;
      TextView textViewTotalCallsDoneValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalCallsDoneValue == null) {
        break missingId;
      }

      id = R.id.text_view_total_calls_label;
      TextView textViewTotalCallsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalCallsLabel == null) {
        break missingId;
      }

      id = R.id.text_view_total_planned_calls_done_label;
      TextView textViewTotalPlannedCallsDoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPlannedCallsDoneLabel == null) {
        break missingId;
      }

      id = R.id.text_view_total_planned_calls_done_value;
      TextView textViewTotalPlannedCallsDoneValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPlannedCallsDoneValue == null) {
        break missingId;
      }

      id = R.id.text_view_total_planned_calls_label;
      TextView textViewTotalPlannedCallsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPlannedCallsLabel == null) {
        break missingId;
      }

      id = R.id.text_view_total_planned_calls_value;
      TextView textViewTotalPlannedCallsValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPlannedCallsValue == null) {
        break missingId;
      }

      // Last checks before the unplanned-call pair. Once text_view_total_unplanned_calls_value
      // passes, every required view has been found and the only remaining lookups are optional.
      id = R.id.text_view_total_target;
      TextView textViewTotalTarget = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalTarget == null) {
        break missingId;
      }

      id = R.id.text_view_total_unplanned_calls_label;
      TextView textViewTotalUnplannedCallsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalUnplannedCallsLabel == null) {
        break missingId;
      }

      id = R.id.text_view_total_unplanned_calls_value;
      TextView textViewTotalUnplannedCallsValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalUnplannedCallsValue == null) {
        break missingId;
      }

      // The remaining four lookups are unchecked. Nothing after this point can break out of the
      // block, so reaching here guarantees a binding is returned.
      TextView timeGone = ViewBindings.findChildViewById(rootView, R.id.time_gone);

      CardView timeGoneAch = ViewBindings.findChildViewById(rootView, R.id.time_gone_ach);

      TextView timeGoneValue = ViewBindings.findChildViewById(rootView, R.id.time_gone_value);

      // The switch is typed as SwitchCompat, so the view at R.id.toggleTrade must be that class or
      // a subclass for the assignment to succeed.
      SwitchCompat tradeToggle = ViewBindings.findChildViewById(rootView, R.id.toggleTrade);

      // rootLayout is passed twice, filling both the private root and the public rootView.
      // Arguments must follow the constructor's parameter list exactly: many neighbours share the
      // TextView type, so a swapped pair would still compile and bind views to the wrong fields.
      return new FragmentKpiMonthBinding(rootLayout, rootLayout,
          dashboardView, gaugeViewGolm, gaugeViewGoly, imageViewRefreshDashboard,
          linearLayoutDoctorsSection, linearLayoutLastUpdate, mainDate, progressBar,
          progressBarDailyTargetAchievement, progressBarDoctorCoverage, progressBarLoading,
          progressBarRefreshing, progressBarTargetAchievement, progressBarTimeGoneAchievement,
          targetAch, textViewAverageTimePerCallLabel, textViewAverageTimePerCallValue,
          textViewAverageTimePerEdaLabel, textViewAverageTimePerEdaValue,
          textViewAverageTimePerSlideLabel, textViewAverageTimePerSlideValue,
          textViewAverageTimingsLabel, textViewClosingDate, textViewCoveredDoctors,
          textViewDailyTargetAchievement, textViewDailyTotalTarget, textViewDateLabel,
          textViewDateValue, textViewDoctorsUnCoverage, textViewGolmLabel, textViewGolyLabel,
          textViewLastUpdate, textViewMonthlySaleLabel, textViewMonthlySaleValue, textViewName,
          textViewNotHappenedCalls, textViewPlannedDoctors, textViewTargetAchievement,
          textViewTargetDoctors, textViewTotalCallsDoneLabel, textViewTotalCallsDoneValue,
          textViewTotalCallsLabel, textViewTotalPlannedCallsDoneLabel,
          textViewTotalPlannedCallsDoneValue, textViewTotalPlannedCallsLabel,
          textViewTotalPlannedCallsValue, textViewTotalTarget, textViewTotalUnplannedCallsLabel,
          textViewTotalUnplannedCallsValue, timeGone, timeGoneAch, timeGoneValue, tradeToggle);
    }
    // Reached only through a break from a failed required check. getResourceName turns the integer
    // id into a full resource name of the form package:id/entry, for example ending in
    // id/text_view_name when that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a plain NullPointerException, thrown from bind and so also from inflate.
    // Callers that want to recover from a mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
