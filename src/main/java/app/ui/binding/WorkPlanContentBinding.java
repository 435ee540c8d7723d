/*
 * Binds the work plan item layout, R.layout.item_work_plan_app_content_layout, whose CardView root
 * must contain twenty-four children: a selection checkbox, an arrow image, several nested layouts
 * and many TextViews, most of them paired as a label and a value for call totals. inflate creates
 * the card and always ends in bind. bind finds each id in a fixed order, casts it, and stops at
 * the first absence with a NullPointerException naming that id. Only when all are found does bind
 * pass them, positionally, to the private constructor. The binding stores view references only and
 * holds no data values of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrarix.mrep.R;

public final class WorkPlanContentBinding {
  /**
   * The CardView passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Any checked state lives in the CheckBox view itself; this binding keeps no copy of it.
   */
  @NonNull
  public final CheckBox checkBoxSelect;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView downArrowImage;

  @NonNull
  public final TextView head;

  /**
   * layout, linearLayout and linearLayout1 are three separate LinearLayouts told apart only by
   * their ids R.id.layout, R.id.linearLayout and R.id.linearLayout1.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView textViewCompanyCode;

  @NonNull
  public final TextView textViewDegsination;

  @NonNull
  public final TextView textViewEightValue;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewId;

  @NonNull
  public final TextView textViewNotHappenedCalls;

  @NonNull
  public final TextView textViewOffPlaceCalls;

  @NonNull
  public final TextView textViewOnPlaceCalls;

  /**
   * Each call total is split into a Label field and a Value field, two separate TextViews, so
   * writing a Value view never changes its Label view.
   */
  @NonNull
  public final TextView textViewTotalCallsDoneLabel;

  @NonNull
  public final TextView textViewTotalCallsDoneValue;

  @NonNull
  public final TextView textViewTotalPlannedCallsDoneLabel;

  @NonNull
  public final TextView textViewTotalPlannedCallsDoneValue;

  @NonNull
  public final TextView textViewTotalPlannedCallsLabel;

  @NonNull
  public final TextView textViewTotalPlannedCallsValue;

  @NonNull
  public final TextView textViewTotalUnplannedCallsLabel;

  @NonNull
  public final TextView textViewTotalUnplannedCallsValue;

  @NonNull
  public final TextView totalAmnt;

  /**
   * Many parameters share the TextView type, so the compiler cannot catch two swapped arguments;
   * the argument order in bind must mirror this parameter list exactly, or a field would point at
   * the wrong view.
   */
  private WorkPlanContentBinding(@NonNull CardView rootView, @NonNull CheckBox checkBoxSelect,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView downArrowImage,
      @NonNull TextView head, @NonNull LinearLayout layout, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout1, @NonNull TextView textViewCompanyCode,
      @NonNull TextView textViewDegsination, @NonNull TextView textViewEightValue,
      @NonNull TextView textViewHeader, @NonNull TextView textViewId,
      @NonNull TextView textViewNotHappenedCalls, @NonNull TextView textViewOffPlaceCalls,
      @NonNull TextView textViewOnPlaceCalls, @NonNull TextView textViewTotalCallsDoneLabel,
      @NonNull TextView textViewTotalCallsDoneValue,
      @NonNull TextView textViewTotalPlannedCallsDoneLabel,
      @NonNull TextView textViewTotalPlannedCallsDoneValue,
      @NonNull TextView textViewTotalPlannedCallsLabel,
      @NonNull TextView textViewTotalPlannedCallsValue,
      @NonNull TextView textViewTotalUnplannedCallsLabel,
      @NonNull TextView textViewTotalUnplannedCallsValue, @NonNull TextView totalAmnt) {
    this.rootView = rootView;
    this.checkBoxSelect = checkBoxSelect;
    this.constraintLayout = constraintLayout;
    this.downArrowImage = downArrowImage;
    this.head = head;
    this.layout = layout;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.textViewCompanyCode = textViewCompanyCode;
    this.textViewDegsination = textViewDegsination;
    this.textViewEightValue = textViewEightValue;
    this.textViewHeader = textViewHeader;
    this.textViewId = textViewId;
    this.textViewNotHappenedCalls = textViewNotHappenedCalls;
    this.textViewOffPlaceCalls = textViewOffPlaceCalls;
    this.textViewOnPlaceCalls = textViewOnPlaceCalls;
    this.textViewTotalCallsDoneLabel = textViewTotalCallsDoneLabel;
    this.textViewTotalCallsDoneValue = textViewTotalCallsDoneValue;
    this.textViewTotalPlannedCallsDoneLabel = textViewTotalPlannedCallsDoneLabel;
    this.textViewTotalPlannedCallsDoneValue = textViewTotalPlannedCallsDoneValue;
    this.textViewTotalPlannedCallsLabel = textViewTotalPlannedCallsLabel;
    this.textViewTotalPlannedCallsValue = textViewTotalPlannedCallsValue;
    this.textViewTotalUnplannedCallsLabel = textViewTotalUnplannedCallsLabel;
    this.textViewTotalUnplannedCallsValue = textViewTotalUnplannedCallsValue;
    this.totalAmnt = totalAmnt;
  }

  /**
   * Returns the same CardView that bind received.
   */
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static WorkPlanContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the card rather than the parent; a given parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_work_plan_app_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView containing all twenty-four ids; lookups search only its subtree,
   * so ids shared with other layouts do not clash.
   */
  @NonNull
  public static WorkPlanContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If the checkbox is missing, id still holds R.id.check_box_select at the break and none of
      // the other twenty-three ids is searched.
      id = R.id.check_box_select;
      CheckBox checkBoxSelect = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelect == null) {
        break missingId;
      }

      // Renaming an id in the layout means changing the matching R.id reference here. The
      // field name does not have to follow.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.down_arrow_image;
      ImageView downArrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downArrowImage == null) {
        break missingId;
      }

      // head and textViewHeader come from two distinct ids, R.id.head and R.id.text_view_header,
      // each checked separately.
      id = R.id.head;
      TextView head = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.text_view_company_code;
      TextView textViewCompanyCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCompanyCode == null) {
        break missingId;
      }

      id = R.id.text_view_degsination;
      TextView textViewDegsination = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDegsination == null) {
        break missingId;
      }

      id = R.id.text_view_eight_value;
      TextView textViewEightValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewEightValue == null) {
        break missingId;
      }

      id = R.id.text_view_header;
      TextView textViewHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.text_view_id;
      TextView textViewId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewId == null) {
        break missingId;
      }

      id = R.id.text_view_not_happened_calls;
      TextView textViewNotHappenedCalls = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNotHappenedCalls == null) {
        break missingId;
      }

      id = R.id.text_view_off_place_calls;
      TextView textViewOffPlaceCalls = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewOffPlaceCalls == null) {
        break missingId;
      }

      id = R.id.text_view_on_place_calls;
      TextView textViewOnPlaceCalls = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewOnPlaceCalls == null) {
        break missingId;
      }

      // For each pair the label is looked up before its value, so when both halves are missing the
      // Label id is the one reported.
      id = R.id.text_view_total_calls_done_label;
      TextView textViewTotalCallsDoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalCallsDoneLabel == null) {
        break missingId;
      }

      id = R.id.text_view_total_calls_done_value;
      TextView textViewTotalCallsDoneValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalCallsDoneValue == null) {
        break missingId;
      }

      id = R.id.text_view_total_planned_calls_done_label;
      TextView textViewTotalPlannedCallsDoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPlannedCallsDoneLabel == null) {
        break missingId;
      }

      id = R.id.text_view_total_planned_calls_done_value;
      TextView textViewTotalPlannedCallsDoneValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPlannedCallsDoneValue == null) {
        break missingId;
      }

      id = R.id.text_view_total_planned_calls_label;
      TextView textViewTotalPlannedCallsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPlannedCallsLabel == null) {
        break missingId;
      }

      id = R.id.text_view_total_planned_calls_value;
      TextView textViewTotalPlannedCallsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPlannedCallsValue == null) {
        break missingId;
      }

      id = R.id.text_view_total_unplanned_calls_label;
      TextView textViewTotalUnplannedCallsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalUnplannedCallsLabel == null) {
        break missingId;
      }

      id = R.id.text_view_total_unplanned_calls_value;
      TextView textViewTotalUnplannedCallsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalUnplannedCallsValue == null) {
        break missingId;
      }

      // Checked last: a card missing only total_amnt passes the twenty-three earlier lookups
      // before breaking with id equal to R.id.total_amnt.
      id = R.id.total_amnt;
      TextView totalAmnt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalAmnt == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child is found, and the arguments follow the
      // constructor's parameter order one to one.
      return new WorkPlanContentBinding((CardView) rootView, checkBoxSelect, constraintLayout,
          downArrowImage, head, layout, linearLayout, linearLayout1, textViewCompanyCode,
          textViewDegsination, textViewEightValue, textViewHeader, textViewId,
          textViewNotHappenedCalls, textViewOffPlaceCalls, textViewOnPlaceCalls,
          textViewTotalCallsDoneLabel, textViewTotalCallsDoneValue,
          textViewTotalPlannedCallsDoneLabel, textViewTotalPlannedCallsDoneValue,
          textViewTotalPlannedCallsLabel, textViewTotalPlannedCallsValue,
          textViewTotalUnplannedCallsLabel, textViewTotalUnplannedCallsValue, totalAmnt);
    }
    // getResourceName gives the "package:id/entry" form, for example "<package>:id/total_amnt", so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a layout-specific exception, signals that a required view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
