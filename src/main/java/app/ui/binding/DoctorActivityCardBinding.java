/*
 * Holds typed references to the views of the doctor activity card so callers read fields instead
 * of repeating view lookups. inflate builds the card from R.layout.card_item_doctor_activity and
 * always hands the new view to bind. bind looks up thirteen child ids in a fixed order, casts each
 * to its widget class and passes them with the root to the private constructor. A binding
 * therefore exists only when every view was found. The first absent id ends bind with a
 * NullPointerException that carries that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

public final class DoctorActivityCardBinding {
  /**
   * Kept private and exposed through getRoot; typed as CardView because bind casts the root to
   * that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final LinearLayout linearLayoutCard;

  @NonNull
  public final TextView textViewClaimableAmount;

  /**
   * textViewDescription, textViewTitle and textViewTowns are cast to EmphasisTextView in bind, so
   * the layout must declare that class or a subclass at those ids, or the cast throws
   * ClassCastException.
   */
  @NonNull
  public final EmphasisTextView textViewDescription;

  @NonNull
  public final TextView textViewDesign;

  @NonNull
  public final TextView textViewFromDate;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewStatusCardText;

  @NonNull
  public final TextView textViewTerritoryCode;

  @NonNull
  public final EmphasisTextView textViewTitle;

  @NonNull
  public final TextView textViewToDate;

  @NonNull
  public final EmphasisTextView textViewTowns;

  /**
   * Held as a plain View with no cast in bind, so any widget class at R.id.view_status is
   * accepted.
   */
  @NonNull
  public final View viewStatus;

  private DoctorActivityCardBinding(@NonNull CardView rootView, @NonNull ImageView deleteIcon,
      @NonNull LinearLayout linearLayoutCard, @NonNull TextView textViewClaimableAmount,
      @NonNull EmphasisTextView textViewDescription, @NonNull TextView textViewDesign,
      @NonNull TextView textViewFromDate, @NonNull TextView textViewName,
      @NonNull TextView textViewStatusCardText, @NonNull TextView textViewTerritoryCode,
      @NonNull EmphasisTextView textViewTitle, @NonNull TextView textViewToDate,
      @NonNull EmphasisTextView textViewTowns, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.linearLayoutCard = linearLayoutCard;
    this.textViewClaimableAmount = textViewClaimableAmount;
    this.textViewDescription = textViewDescription;
    this.textViewDesign = textViewDesign;
    this.textViewFromDate = textViewFromDate;
    this.textViewName = textViewName;
    this.textViewStatusCardText = textViewStatusCardText;
    this.textViewTerritoryCode = textViewTerritoryCode;
    this.textViewTitle = textViewTitle;
    this.textViewToDate = textViewToDate;
    this.textViewTowns = textViewTowns;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the same root view bind received, already typed as CardView.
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
  public static DoctorActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the card rather than the parent; parent, when given,
    // only supplies layout parameters, and attaching happens below by addView.
    View root = inflater.inflate(R.layout.card_item_doctor_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView whose subtree holds all thirteen ids; lookups stay inside
   * rootView, so ids reused by other layouts do not clash.
   */
  @NonNull
  public static DoctorActivityCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The label and the String variable below share the name missingId; Java keeps labels and
    // variables in separate namespaces, so both compile.
    missingId: {
      id = R.id.delete;
      ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.linear_layout_card;
      LinearLayout linearLayoutCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCard == null) {
        break missingId;
      }

      id = R.id.text_view_claimable_amount;
      TextView textViewClaimableAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewClaimableAmount == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      EmphasisTextView textViewDescription = (EmphasisTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_design;
      TextView textViewDesign = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDesign == null) {
        break missingId;
      }

      id = R.id.text_view_from_date;
      TextView textViewFromDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFromDate == null) {
        break missingId;
      }

      // If text_view_name and view_status are both absent, the break happens here first, so only
      // text_view_name is reported and later ids are never searched.
      id = R.id.text_view_name;
      TextView textViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_status_card_text;
      TextView textViewStatusCardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusCardText == null) {
        break missingId;
      }

      id = R.id.text_view_territory_code;
      TextView textViewTerritoryCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTerritoryCode == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      EmphasisTextView textViewTitle = (EmphasisTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_to_date;
      TextView textViewToDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewToDate == null) {
        break missingId;
      }

      id = R.id.text_view_towns;
      EmphasisTextView textViewTowns = (EmphasisTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTowns == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another class fails with
      // ClassCastException rather than the missing-id message.
      return new DoctorActivityCardBinding((CardView) rootView, deleteIcon, linearLayoutCard,
          textViewClaimableAmount, textViewDescription, textViewDesign, textViewFromDate,
          textViewName, textViewStatusCardText, textViewTerritoryCode, textViewTitle,
          textViewToDate, textViewTowns, viewStatus);
    }
    // getResourceName turns the numeric id into "package:type/entry" form, so a missing name view
    // yields "Missing required view with ID: <package>:id/text_view_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
