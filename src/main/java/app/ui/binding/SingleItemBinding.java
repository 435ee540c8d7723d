/*
 * Binds a card-style list item whose root is a LinearLayout. inflate builds the layout, and bind
 * resolves a CardView, an inner LinearLayout and four EmphasisTextView children by id, returning
 * them as final fields. Binding fails with a NullPointerException naming the first id not found,
 * so each returned field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

public final class SingleItemBinding {
  private final LinearLayout rootView;

  public final CardView cardView;

  /**
   * The field is named layoutTwoDescriptions but is looked up by linear_layout_two_descriptions;
   * the field name and the id differ, so search the layout for the id.
   */
  public final LinearLayout layoutTwoDescriptions;

  /**
   * The three description views have distinct ids; textViewDescription is separate from
   * textViewDescription1 and textViewDescription2, and all three must exist.
   */
  public final EmphasisTextView textViewDescription;

  public final EmphasisTextView textViewDescription1;

  public final EmphasisTextView textViewDescription2;

  public final EmphasisTextView textViewTitle;

  private SingleItemBinding(LinearLayout rootView, CardView cardView,
      LinearLayout layoutTwoDescriptions, EmphasisTextView textViewDescription,
      EmphasisTextView textViewDescription1, EmphasisTextView textViewDescription2,
      EmphasisTextView textViewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutTwoDescriptions = layoutTwoDescriptions;
    this.textViewDescription = textViewDescription;
    this.textViewDescription1 = textViewDescription1;
    this.textViewDescription2 = textViewDescription2;
    this.textViewTitle = textViewTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SingleItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root; with attachToParent true, a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_item_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SingleItemBinding bind(View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // Checked in this order: if card_view is absent, nothing else is looked up and the message
      // names card_view.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.linear_layout_two_descriptions;
      LinearLayout layoutTwoDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoDescriptions == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      EmphasisTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_description_1;
      EmphasisTextView textViewDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription1 == null) {
        break missingId;
      }

      id = R.id.text_view_description_2;
      EmphasisTextView textViewDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription2 == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      EmphasisTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // All six lookups passed; the root cast follows them, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new SingleItemBinding((LinearLayout) rootView, cardView, layoutTwoDescriptions,
          textViewDescription, textViewDescription1, textViewDescription2, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
