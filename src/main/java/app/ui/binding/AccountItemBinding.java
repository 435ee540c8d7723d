/*
 * Holds typed references to the views of an account report card so callers reach them without
 * repeated lookups. inflate builds the card from its layout, optionally adds it to a parent and
 * passes the root to bind. bind finds each child by id and either wraps them with the root or
 * throws for the first one absent. Instances come only from inflate or bind, since the constructor
 * is private.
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

public final class AccountItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView claimableAmount;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final EmphasisTextView title;

  private AccountItemBinding(@NonNull CardView rootView, @NonNull LinearLayout cardLayout,
      @NonNull TextView claimableAmount, @NonNull TextView fromDate,
      @NonNull EmphasisTextView title) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.claimableAmount = claimableAmount;
    this.fromDate = fromDate;
    this.title = title;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and attaching happens below, so passing true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.card_item_account_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw with id still set
    // to the lookup that failed. If only text_view_from_date is absent, the message ends with that
    // id's resource name.
    missingId: {
      id = R.id.linear_layout_card;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.text_view_claimable_amount;
      TextView claimableAmount = ViewBindings.findChildViewById(rootView, id);
      if (claimableAmount == null) {
        break missingId;
      }

      id = R.id.text_view_from_date;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      EmphasisTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CardView only after all four children are found, so a root of another
      // type throws ClassCastException instead of the missing-view error.
      return new AccountItemBinding((CardView) rootView, cardLayout, claimableAmount, fromDate,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
