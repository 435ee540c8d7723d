/*
 * Wraps the employee-wise expense list layout in typed fields, so code can reach its accept and
 * reject buttons, comment input, select-all checkbox and embedded swipe list without repeated id
 * lookups. inflate builds the view tree and hands it to bind. bind resolves fourteen required
 * children in a fixed order and passes the included listing subtree to SwipeListBinding.bind. It
 * builds the instance only when every lookup succeeds. Any absent view ends binding with a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

/**
 * Binding class for R.layout.fragment_employee_wise_expense_list
 */
public final class EmployeeWiseExpenseListBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout btnLayout;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonReject;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final EditText editTextComments;

  @NonNull
  public final ConstraintLayout isAllowedLayout;

  /**
   * Holds a nested binding rather than a raw view: the child found under R.id.listing is handed to
   * SwipeListBinding.bind, and its inner views are reached through this object.
   */
  @NonNull
  public final SwipeListBinding listing;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final ConstraintLayout selectLayout;

  @NonNull
  public final TextInputLayout textInputLayoutComments;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textViewMonth;

  @NonNull
  public final TextView versionAllow;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The root is kept apart from the public fields and is read through getRoot.
   */
  private EmployeeWiseExpenseListBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout btnLayout, @NonNull Button buttonAccept,
      @NonNull Button buttonReject, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull EditText editTextComments,
      @NonNull ConstraintLayout isAllowedLayout, @NonNull SwipeListBinding listing,
      @NonNull CheckBox selectAll, @NonNull ConstraintLayout selectLayout,
      @NonNull TextInputLayout textInputLayoutComments, @NonNull TextView textView7,
      @NonNull TextView textViewMonth, @NonNull TextView versionAllow) {
    this.root = root;
    this.btnLayout = btnLayout;
    this.buttonAccept = buttonAccept;
    this.buttonReject = buttonReject;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.editTextComments = editTextComments;
    this.isAllowedLayout = isAllowedLayout;
    this.listing = listing;
    this.selectAll = selectAll;
    this.selectLayout = selectLayout;
    this.textInputLayoutComments = textInputLayoutComments;
    this.textView7 = textView7;
    this.textViewMonth = textViewMonth;
    this.versionAllow = versionAllow;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmployeeWiseExpenseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_employee_wise_expense_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeWiseExpenseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_layout;
      ConstraintLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.button_accept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_reject;
      Button buttonReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonReject == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.edit_text_comments;
      EditText editTextComments = ViewBindings.findChildViewById(rootView, id);
      if (editTextComments == null) {
        break missingId;
      }

      id = R.id.isallowedlayout;
      ConstraintLayout isAllowedLayout = ViewBindings.findChildViewById(rootView, id);
      if (isAllowedLayout == null) {
        break missingId;
      }

      id = R.id.listing;
      // Typed as plain View because the included layout's root type is left to SwipeListBinding;
      // only a null result is checked here.
      View listing = ViewBindings.findChildViewById(rootView, id);
      if (listing == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything SwipeListBinding.bind throws surfaces
      // before selectAll and the later ids are checked.
      SwipeListBinding binding_listing = SwipeListBinding.bind(listing);

      id = R.id.selectAll;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.text_input_layout_comments;
      TextInputLayout textInputLayoutComments = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutComments == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.text_view_month;
      TextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonth == null) {
        break missingId;
      }

      id = R.id.version_allow;
      TextView versionAllow = ViewBindings.findChildViewById(rootView, id);
      if (versionAllow == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout. The nested binding is stored here, not the raw listing view.
      return new EmployeeWiseExpenseListBinding((ConstraintLayout) rootView, btnLayout, buttonAccept,
          buttonReject, constraintLayout3, constraintLayout4, editTextComments,
          isAllowedLayout, binding_listing, selectAll, selectLayout,
          textInputLayoutComments, textView7, textViewMonth, versionAllow);
    }
    // Reached only through a break from the block above; getResourceName yields the full resource
    // name of the last id tried, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
