/*
 * Binds the fragment_report_expense_list layout, a LinearLayout root mixing plain TextViews and
 * LinearLayouts with two included layouts that are wrapped as nested bindings. inflate creates the
 * tree and calls bind. bind resolves the views in a fixed order, building the nested
 * EmployeeItemBinding and SwipeListBinding as soon as their host views are found. Any ID still
 * missing after that raises a NullPointerException with its resource name. There is no
 * single-argument inflate, so callers always pass a parent and an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

public final class ReportExpenseListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView approvedTotalView;

  @NonNull
  public final TextView differenceTotalView;

  @NonNull
  public final TextView grandTotal;

  /**
   * Holds a nested binding, not a view. It is built from the view with ID main, and its children
   * are reached through its own fields.
   */
  @NonNull
  public final EmployeeItemBinding expenseDetails;

  @NonNull
  public final LinearLayout mainExpenseDetails;

  @NonNull
  public final LinearLayout mainGradTotal;

  /**
   * Also a nested binding, built from the view with ID main_list.
   */
  @NonNull
  public final SwipeListBinding mainList;

  @NonNull
  public final TextView textViewApprovedTotal;

  @NonNull
  public final TextView textViewPendingTotal;

  @NonNull
  public final TextView textViewRejectedTotal;

  private ReportExpenseListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView approvedTotalView, @NonNull TextView differenceTotalView,
      @NonNull TextView grandTotal, @NonNull EmployeeItemBinding expenseDetails,
      @NonNull LinearLayout mainExpenseDetails, @NonNull LinearLayout mainGradTotal,
      @NonNull SwipeListBinding mainList, @NonNull TextView textViewApprovedTotal,
      @NonNull TextView textViewPendingTotal, @NonNull TextView textViewRejectedTotal) {
    this.rootView = rootView;
    this.approvedTotalView = approvedTotalView;
    this.differenceTotalView = differenceTotalView;
    this.grandTotal = grandTotal;
    this.expenseDetails = expenseDetails;
    this.mainExpenseDetails = mainExpenseDetails;
    this.mainGradTotal = mainGradTotal;
    this.mainList = mainList;
    this.textViewApprovedTotal = textViewApprovedTotal;
    this.textViewPendingTotal = textViewPendingTotal;
    this.textViewRejectedTotal = textViewRejectedTotal;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportExpenseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_report_expense_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportExpenseListBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still identifies the absent view for the error
    // message.
    int id;
    missingId: {
      id = R.id.approvedTotalView;
      // findChildViewById searches below rootView. The first null result ends the block, and no
      // later ID is checked.
      TextView approvedTotalView = ViewBindings.findChildViewById(rootView, id);
      if (approvedTotalView == null) {
        break missingId;
      }

      id = R.id.differenceTotalView;
      TextView differenceTotalView = ViewBindings.findChildViewById(rootView, id);
      if (differenceTotalView == null) {
        break missingId;
      }

      id = R.id.grandTotal;
      TextView grandTotal = ViewBindings.findChildViewById(rootView, id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.main;
      // Found as a plain View because it is handed straight to EmployeeItemBinding.bind.
      View expenseDetails = ViewBindings.findChildViewById(rootView, id);
      if (expenseDetails == null) {
        break missingId;
      }
      // This nested bind runs before mainExpenseDetails and the later IDs are checked. An
      // exception from inside it propagates as is and is not turned into this method's missing-ID
      // message.
      EmployeeItemBinding binding_expenseDetails = EmployeeItemBinding.bind(expenseDetails);

      id = R.id.mainExpenseDetails;
      LinearLayout mainExpenseDetails = ViewBindings.findChildViewById(rootView, id);
      if (mainExpenseDetails == null) {
        break missingId;
      }

      id = R.id.mainGradTotal;
      LinearLayout mainGradTotal = ViewBindings.findChildViewById(rootView, id);
      if (mainGradTotal == null) {
        break missingId;
      }

      id = R.id.main_list;
      View mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }
      // Same pattern: the view under main_list is wrapped in SwipeListBinding before the remaining
      // lookups run.
      SwipeListBinding binding_mainList = SwipeListBinding.bind(mainList);

      id = R.id.textViewApprovedTotal;
      TextView textViewApprovedTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprovedTotal == null) {
        break missingId;
      }

      id = R.id.textViewPendingTotal;
      TextView textViewPendingTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingTotal == null) {
        break missingId;
      }

      id = R.id.textViewRejectedTotal;
      TextView textViewRejectedTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewRejectedTotal == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. It is checked only after every lookup and both nested
      // binds have succeeded, so a wrong root type surfaces as ClassCastException last.
      return new ReportExpenseListBinding((LinearLayout) rootView, approvedTotalView,
          differenceTotalView, grandTotal, binding_expenseDetails, mainExpenseDetails,
          mainGradTotal, binding_mainList, textViewApprovedTotal, textViewPendingTotal,
          textViewRejectedTotal);
    }
    // getResourceName converts the stored numeric ID into its full name. If grandTotal were
    // absent, for example, the message would end in id/grandTotal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
