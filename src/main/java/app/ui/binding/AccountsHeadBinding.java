/*
 * Wraps the six required child views of a header card, each found once by id, behind final public
 * fields. inflate creates the card from its layout, adds it to the parent only on request, and
 * delegates to bind. bind checks the children in a fixed order and throws naming the first one
 * absent, so a returned binding never has a null field.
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

public final class AccountsHeadBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView availableBalance;

  @NonNull
  public final LinearLayout gradTotalLayout;

  @NonNull
  public final TextView monthDec;

  @NonNull
  public final TextView opening;

  @NonNull
  public final TextView pendingTotal;

  @NonNull
  public final TextView rejectedTotal;

  private AccountsHeadBinding(@NonNull CardView rootView, @NonNull TextView availableBalance,
      @NonNull LinearLayout gradTotalLayout, @NonNull TextView monthDec, @NonNull TextView opening,
      @NonNull TextView pendingTotal, @NonNull TextView rejectedTotal) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.gradTotalLayout = gradTotalLayout;
    this.monthDec = monthDec;
    this.opening = opening;
    this.pendingTotal = pendingTotal;
    this.rejectedTotal = rejectedTotal;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets its layout parameters apply, while the
    // choice to attach stays with attachToParent.
    View root = inflater.inflate(R.layout.card_head_accounts_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so when a break lands after this block it names
    // exactly the view that was not found. With mainGradTotal absent, the four later lookups never
    // run.
    missingId: {
      id = R.id.available_bal;
      TextView availableBalance = ViewBindings.findChildViewById(rootView, id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.mainGradTotal;
      LinearLayout gradTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradTotalLayout == null) {
        break missingId;
      }

      id = R.id.monthDec;
      TextView monthDec = ViewBindings.findChildViewById(rootView, id);
      if (monthDec == null) {
        break missingId;
      }

      id = R.id.opening;
      TextView opening = ViewBindings.findChildViewById(rootView, id);
      if (opening == null) {
        break missingId;
      }

      id = R.id.textViewPendingTotal;
      TextView pendingTotal = ViewBindings.findChildViewById(rootView, id);
      if (pendingTotal == null) {
        break missingId;
      }

      id = R.id.textViewRejectedTotal;
      TextView rejectedTotal = ViewBindings.findChildViewById(rootView, id);
      if (rejectedTotal == null) {
        break missingId;
      }

      // The root is cast to CardView only after all six children are found, so a root of another
      // type fails with ClassCastException rather than the missing-view message.
      return new AccountsHeadBinding((CardView) rootView, availableBalance, gradTotalLayout,
          monthDec, opening, pendingTotal, rejectedTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
