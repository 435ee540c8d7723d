/*
 * Binds the fragment_sol_trans_report_list layout, whose root is a LinearLayout. inflate creates
 * the tree and calls bind. bind resolves each ID in a fixed order inside a labelled block, breaks
 * at the first one missing, and reports it by resource name through a NullPointerException. When
 * all are present, the private constructor stores them in final fields. The binding keeps
 * references only: checkbox states, month text and totals are read and written by callers through
 * the public fields.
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
import androidx.viewbinding.ViewBindings;

import com.belrarix.mrep.R;

/**
 * Typed view references for fragment_sol_trans_report_list. baseList holds a nested SwipeListBinding
 * of an included layout; the rest are direct views.
 */
public final class SolTransListBinding {
  /**
   * Kept private and exposed through getRoot. It holds the same view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeListBinding baseList;

  /**
   * The three checkboxes are found independently. The binding does not group them or hold their
   * checked state, which stays on the CheckBox views.
   */
  @NonNull
  public final CheckBox checkboxApproved;

  @NonNull
  public final CheckBox checkboxPending;

  @NonNull
  public final CheckBox checkboxRejected;

  @NonNull
  public final ImageView imageViewEmployeeList;

  @NonNull
  public final LinearLayout mainCheck;

  @NonNull
  public final LinearLayout mainExpenseDetails;

  @NonNull
  public final LinearLayout mainGradTotal;

  @NonNull
  public final TextView textViewApprovedTotal;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewMonth;

  @NonNull
  public final TextView textViewReceivable;

  @NonNull
  public final TextView textViewReceived;

  private SolTransListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeListBinding baseList, @NonNull CheckBox checkboxApproved,
      @NonNull CheckBox checkboxPending, @NonNull CheckBox checkboxRejected,
      @NonNull ImageView imageViewEmployeeList, @NonNull LinearLayout mainCheck,
      @NonNull LinearLayout mainExpenseDetails, @NonNull LinearLayout mainGradTotal,
      @NonNull TextView textViewApprovedTotal, @NonNull TextView textViewCount,
      @NonNull TextView textViewMonth, @NonNull TextView textViewReceivable,
      @NonNull TextView textViewReceived) {
    this.rootView = rootView;
    this.baseList = baseList;
    this.checkboxApproved = checkboxApproved;
    this.checkboxPending = checkboxPending;
    this.checkboxRejected = checkboxRejected;
    this.imageViewEmployeeList = imageViewEmployeeList;
    this.mainCheck = mainCheck;
    this.mainExpenseDetails = mainExpenseDetails;
    this.mainGradTotal = mainGradTotal;
    this.textViewApprovedTotal = textViewApprovedTotal;
    this.textViewCount = textViewCount;
    this.textViewMonth = textViewMonth;
    this.textViewReceivable = textViewReceivable;
    this.textViewReceived = textViewReceived;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolTransListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException. There is no single-argument inflate.
    View root = inflater.inflate(R.layout.fragment_sol_trans_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolTransListBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.baseList;
      // Found as a plain View because it is the root of an included layout. It is bound as
      // SwipeListBinding straight away, so failures inside that binding surface before the checkbox
      // lookups.
      View baseList = ViewBindings.findChildViewById(rootView, id);
      if (baseList == null) {
        break missingId;
      }
      SwipeListBinding binding_baseList = SwipeListBinding.bind(baseList);

      id = R.id.checkbox_approved;
      // findChildViewById searches the whole subtree below rootView, so it can also match a view
      // inside the included baseList layout. The first ID with no match ends the block.
      CheckBox checkboxApproved = ViewBindings.findChildViewById(rootView, id);
      if (checkboxApproved == null) {
        break missingId;
      }

      id = R.id.checkbox_pending;
      CheckBox checkboxPending = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPending == null) {
        break missingId;
      }

      id = R.id.checkbox_rejected;
      CheckBox checkboxRejected = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRejected == null) {
        break missingId;
      }

      id = R.id.image_view_employee_list;
      ImageView imageViewEmployeeList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmployeeList == null) {
        break missingId;
      }

      id = R.id.main_check;
      LinearLayout mainCheck = ViewBindings.findChildViewById(rootView, id);
      if (mainCheck == null) {
        break missingId;
      }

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

      id = R.id.textViewApprovedTotal;
      TextView textViewApprovedTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprovedTotal == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      // This ID is snake_case, while its neighbours such as textViewCount and textViewReceivable
      // are camelCase. Use the IDs exactly as written when editing the layout.
      id = R.id.text_view_month;
      TextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonth == null) {
        break missingId;
      }

      id = R.id.textViewReceivable;
      TextView textViewReceivable = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceivable == null) {
        break missingId;
      }

      id = R.id.textViewReceived;
      TextView textViewReceived = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceived == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups succeed. A root of another type throws
      // ClassCastException here, not the missing-view exception.
      return new SolTransListBinding((LinearLayout) rootView, binding_baseList,
          checkboxApproved, checkboxPending, checkboxRejected, imageViewEmployeeList, mainCheck,
          mainExpenseDetails, mainGradTotal, textViewApprovedTotal, textViewCount, textViewMonth,
          textViewReceivable, textViewReceived);
    }
    // Reached only through a break. The message holds the full resource name, for example ending
    // in id/checkbox_pending when that box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
