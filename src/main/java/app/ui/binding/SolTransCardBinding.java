/*
 * Holds typed references to the sales transaction report card,
 * R.layout.card_item_sol_trans_report, with a CardView root. inflate creates the card and always
 * passes it to bind, which looks up thirteen child ids in a fixed order, casts each, and builds
 * the binding only when all are present. Several ids, such as text_view_title and view_status,
 * also appear in the doctor activity card; each lookup searches only below the given root, so the
 * two layouts do not interfere. The first missing id raises a NullPointerException carrying its
 * resource name.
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

public final class SolTransCardBinding {
  /**
   * Private and returned by getRoot as the CardView that bind received.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView down;

  @NonNull
  public final LinearLayout linearLayoutCard;

  /**
   * textViewDescription, textViewTitle and textViewTowns must be EmphasisTextView in the layout,
   * or their casts in bind throw ClassCastException.
   */
  @NonNull
  public final EmphasisTextView textViewDescription;

  @NonNull
  public final TextView textViewInvAmount;

  @NonNull
  public final TextView textViewInvoiceNo;

  @NonNull
  public final TextView textViewNetAmount;

  @NonNull
  public final TextView textViewPTerms;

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
   * Held as a plain View, so bind accepts any widget class at R.id.view_status without a cast.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Only bind calls this, after each argument was checked for null, so every public field is
   * non-null from construction on.
   */
  private SolTransCardBinding(@NonNull CardView rootView, @NonNull ImageView down,
      @NonNull LinearLayout linearLayoutCard, @NonNull EmphasisTextView textViewDescription,
      @NonNull TextView textViewInvAmount, @NonNull TextView textViewInvoiceNo,
      @NonNull TextView textViewNetAmount, @NonNull TextView textViewPTerms,
      @NonNull TextView textViewStatusCardText, @NonNull TextView textViewTerritoryCode,
      @NonNull EmphasisTextView textViewTitle, @NonNull TextView textViewToDate,
      @NonNull EmphasisTextView textViewTowns, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.down = down;
    this.linearLayoutCard = linearLayoutCard;
    this.textViewDescription = textViewDescription;
    this.textViewInvAmount = textViewInvAmount;
    this.textViewInvoiceNo = textViewInvoiceNo;
    this.textViewNetAmount = textViewNetAmount;
    this.textViewPTerms = textViewPTerms;
    this.textViewStatusCardText = textViewStatusCardText;
    this.textViewTerritoryCode = textViewTerritoryCode;
    this.textViewTitle = textViewTitle;
    this.textViewToDate = textViewToDate;
    this.textViewTowns = textViewTowns;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the root CardView unchanged.
   */
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static SolTransCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the card itself; a given parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.card_item_sol_trans_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView whose subtree holds all thirteen ids.
   */
  @NonNull
  public static SolTransCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup; if R.id.down is absent, id still holds it at the break and no later id
      // is searched.
      id = R.id.down;
      ImageView down = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.linear_layout_card;
      LinearLayout linearLayoutCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCard == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      EmphasisTextView textViewDescription = (EmphasisTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_inv_amount;
      TextView textViewInvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewInvAmount == null) {
        break missingId;
      }

      id = R.id.text_view_invoice_no;
      TextView textViewInvoiceNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceNo == null) {
        break missingId;
      }

      id = R.id.text_view_net_amount;
      TextView textViewNetAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNetAmount == null) {
        break missingId;
      }

      // If text_view_p_terms and text_view_towns are both missing, the break occurs here, so only
      // text_view_p_terms appears in the message.
      id = R.id.text_view_p_terms;
      TextView textViewPTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPTerms == null) {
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

      // The root is cast to CardView only after all children are found; another root class gives
      // ClassCastException rather than the missing-id message.
      return new SolTransCardBinding((CardView) rootView, down, linearLayoutCard,
          textViewDescription, textViewInvAmount, textViewInvoiceNo, textViewNetAmount,
          textViewPTerms, textViewStatusCardText, textViewTerritoryCode, textViewTitle,
          textViewToDate, textViewTowns, viewStatus);
    }
    // getResourceName turns the stored id into "package:id/entry", for example
    // "<package>:id/text_view_p_terms", naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
