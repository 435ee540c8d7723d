/*
 * Collects the twenty-nine typed child views of an event content card, plus its CardView root,
 * into final public fields so a list row can be filled without repeated lookups. inflate creates
 * the card from its layout, attaches it to the parent only when asked and delegates to bind. bind
 * looks up each child in a fixed order, with every failure breaking to a single throw that names
 * the first absent id. It builds the binding only when all are found, so no returned field is
 * null.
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
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

public final class ExpenseEventContentBinding {
  /**
   * Private and reachable only through getRoot; it is the same view handed to bind, cast to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout approveLayout;

  @NonNull
  public final CheckBox checkBoxSelect;

  /**
   * Found under the id constraintLayout; mainLayout is a separate ConstraintLayout field found
   * under main_layout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout dateApprovalLayout;

  @NonNull
  public final ImageView downArrowImage;

  @NonNull
  public final TextView head;

  /**
   * Bound from the id header_layput, so the layout must keep that exact id for the lookup in bind
   * to succeed.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Found under linearLayout1, a lookup separate from linearLayout above; each field refers to
   * whichever view carries its own id.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textViewCompanyCode;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDegsination;

  @NonNull
  public final TextView textViewEightValue;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewNotHappenedCalls;

  @NonNull
  public final TextView textViewOffPlaceCalls;

  @NonNull
  public final TextView textViewOnPlaceCalls;

  /**
   * The call totals come as four label and value pairs, eight TextViews found under separate ids,
   * always looked up label first and then value.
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
  public final TextView textViewType;

  /**
   * Receives children that bind has already checked for null. The parameter order must match the
   * argument list in bind, because most parameters share the TextView type and a swap would still
   * compile and bind the wrong views.
   */
  private ExpenseEventContentBinding(@NonNull CardView rootView,
      @NonNull LinearLayout approveLayout, @NonNull CheckBox checkBoxSelect,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout dateApprovalLayout,
      @NonNull ImageView downArrowImage, @NonNull TextView head,
      @NonNull LinearLayout headerLayout, @NonNull ImageView infoImage,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout1,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView textViewCompanyCode,
      @NonNull TextView textViewDate, @NonNull TextView textViewDegsination,
      @NonNull TextView textViewEightValue, @NonNull TextView textViewHeader,
      @NonNull TextView textViewLocation, @NonNull TextView textViewNotHappenedCalls,
      @NonNull TextView textViewOffPlaceCalls, @NonNull TextView textViewOnPlaceCalls,
      @NonNull TextView textViewTotalCallsDoneLabel,
      @NonNull TextView textViewTotalCallsDoneValue,
      @NonNull TextView textViewTotalPlannedCallsDoneLabel,
      @NonNull TextView textViewTotalPlannedCallsDoneValue,
      @NonNull TextView textViewTotalPlannedCallsLabel,
      @NonNull TextView textViewTotalPlannedCallsValue,
      @NonNull TextView textViewTotalUnplannedCallsLabel,
      @NonNull TextView textViewTotalUnplannedCallsValue, @NonNull TextView textViewType) {
    this.rootView = rootView;
    this.approveLayout = approveLayout;
    this.checkBoxSelect = checkBoxSelect;
    this.constraintLayout = constraintLayout;
    this.dateApprovalLayout = dateApprovalLayout;
    this.downArrowImage = downArrowImage;
    this.head = head;
    this.headerLayout = headerLayout;
    this.infoImage = infoImage;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.mainLayout = mainLayout;
    this.textViewCompanyCode = textViewCompanyCode;
    this.textViewDate = textViewDate;
    this.textViewDegsination = textViewDegsination;
    this.textViewEightValue = textViewEightValue;
    this.textViewHeader = textViewHeader;
    this.textViewLocation = textViewLocation;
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
    this.textViewType = textViewType;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseEventContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout parameters only, so a true attachToParent needs a non-null parent
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_new_exppence_app_event_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseEventContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, and id keeps the
    // value of that lookup for the message after the block.
    missingId: {
      id = R.id.approve_layout;
      LinearLayout approveLayout = ViewBindings.findChildViewById(rootView, id);
      if (approveLayout == null) {
        break missingId;
      }

      // The assignment casts the found view to CheckBox, so a view of another type under this id
      // throws ClassCastException instead of breaking to the missing-view message.
      id = R.id.check_box_select;
      CheckBox checkBoxSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelect == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.date_approval_layout;
      LinearLayout dateApprovalLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateApprovalLayout == null) {
        break missingId;
      }

      id = R.id.down_arrow_image;
      ImageView downArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (downArrowImage == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // The id header_layput must exist in the layout exactly as written, or the lookup returns
      // null and the card fails at this step.
      id = R.id.header_layput;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // A second ConstraintLayout, distinct from constraintLayout; with main_layout absent, the
      // throw names main_layout and the later text view lookups do not run.
      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.text_view_company_code;
      TextView textViewCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompanyCode == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_degsination;
      TextView textViewDegsination = ViewBindings.findChildViewById(rootView, id);
      if (textViewDegsination == null) {
        break missingId;
      }

      id = R.id.text_view_eight_value;
      TextView textViewEightValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewEightValue == null) {
        break missingId;
      }

      id = R.id.text_view_header;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.text_view_location;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.text_view_not_happened_calls;
      TextView textViewNotHappenedCalls = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotHappenedCalls == null) {
        break missingId;
      }

      id = R.id.text_view_off_place_calls;
      TextView textViewOffPlaceCalls = ViewBindings.findChildViewById(rootView, id);
      if (textViewOffPlaceCalls == null) {
        break missingId;
      }

      id = R.id.text_view_on_place_calls;
      TextView textViewOnPlaceCalls = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnPlaceCalls == null) {
        break missingId;
      }

      // The pairs are checked in the order total calls done, planned calls done, planned calls,
      // unplanned calls, label before value, which decides which id is reported when several are
      // missing.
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

      // text_view_type is checked last, so a card missing only this view still runs all
      // twenty-eight earlier lookups before throwing.
      id = R.id.text_view_type;
      TextView textViewType = ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and the cast to CardView
      // happens only here, after every lookup has succeeded.
      return new ExpenseEventContentBinding((CardView) rootView, approveLayout, checkBoxSelect,
          constraintLayout, dateApprovalLayout, downArrowImage, head, headerLayout, infoImage,
          linearLayout, linearLayout1, mainLayout, textViewCompanyCode, textViewDate,
          textViewDegsination, textViewEightValue, textViewHeader, textViewLocation,
          textViewNotHappenedCalls, textViewOffPlaceCalls, textViewOnPlaceCalls,
          textViewTotalCallsDoneLabel, textViewTotalCallsDoneValue,
          textViewTotalPlannedCallsDoneLabel, textViewTotalPlannedCallsDoneValue,
          textViewTotalPlannedCallsLabel, textViewTotalPlannedCallsValue,
          textViewTotalUnplannedCallsLabel, textViewTotalUnplannedCallsValue, textViewType);
    }
    // getResourceName returns the package, type and entry of the id, such as
    // package:id/text_view_date, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
