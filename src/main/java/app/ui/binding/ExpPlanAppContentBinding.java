/*
 * Gives typed access to the views of the item_exp_plan_app_content_2_layout card. inflate builds
 * the view tree and passes its root to bind. bind looks up each required child by ID and passes
 * them to the private constructor. The resulting object only holds final references and does no
 * work of its own, so callers read its public fields and place the card through getRoot. There is
 * no single-argument inflate, so callers always choose a parent and an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

public final class ExpPlanAppContentBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView textViewCompanyCode;

  @NonNull
  public final TextView textViewDesignation;

  @NonNull
  public final TextView textViewId;

  @NonNull
  public final TextView textViewStatusCardText;

  @NonNull
  public final EmphasisTextView textViewTitle;

  private ExpPlanAppContentBinding(@NonNull CardView rootView,
      @NonNull LinearLayout descriptionLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView textViewCompanyCode, @NonNull TextView textViewDesignation,
      @NonNull TextView textViewId, @NonNull TextView textViewStatusCardText,
      @NonNull EmphasisTextView textViewTitle) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.contentLayout = contentLayout;
    this.textViewCompanyCode = textViewCompanyCode;
    this.textViewDesignation = textViewDesignation;
    this.textViewId = textViewId;
    this.textViewStatusCardText = textViewStatusCardText;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Returns the same root object that bind received and cast to CardView, so it is the view that
   * inflate created or that the caller bound.
   */
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpPlanAppContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it uses parent only to build layout params, and the
    // addView call below does the attaching. When attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_exp_plan_app_content_2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpPlanAppContentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a check breaks out of the block it still holds the ID
    // of the view that was not found.
    int id;
    missingId: {
      id = R.id.description_layout;
      // ViewBindings.findChildViewById searches below rootView. The lookups run in this fixed
      // order, and the first absent view ends the block, so later IDs are not checked.
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      // The contentLayout field is filled from the ID linearLayout5, and textViewDesignation below
      // is filled from text_view_degsination. Search the layout for these IDs, not for the field
      // names.
      id = R.id.linearLayout5;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.text_view_company_code;
      TextView textViewCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompanyCode == null) {
        break missingId;
      }

      id = R.id.text_view_degsination;
      TextView textViewDesignation = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesignation == null) {
        break missingId;
      }

      id = R.id.text_view_id;
      TextView textViewId = ViewBindings.findChildViewById(rootView, id);
      if (textViewId == null) {
        break missingId;
      }

      id = R.id.text_view_status_card_text;
      TextView textViewStatusCardText = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusCardText == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      EmphasisTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView. Any other root type throws
      // ClassCastException here, and only after all seven lookups have succeeded.
      return new ExpPlanAppContentBinding((CardView) rootView, descriptionLayout, contentLayout,
          textViewCompanyCode, textViewDesignation, textViewId, textViewStatusCardText,
          textViewTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, so a missing title view yields a message ending in id/text_view_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
