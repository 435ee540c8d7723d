/*
 * Resolves every view of an expense list screen whose root is a ConstraintLayout. inflate creates
 * the tree, and bind looks up thirteen children by id in a fixed order and keeps them as final
 * public fields, with the listing child wrapped in its own nested binding. Lookup stops at the
 * first absent id and throws a NullPointerException naming that resource, so a returned binding
 * never holds a null view. Callers keep the returned object and reach views through its fields;
 * getRoot gives the tree to attach or set as content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

public final class DateWiseExpenseListBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout btnLayout;

  public final Button buttonAccept;

  public final Button buttonReject;

  public final ConstraintLayout constraintLayout2;

  public final EditText editTextComments;

  public final ConstraintLayout isAllowedLayout;

  /**
   * Holds the binding of the included listing layout rather than a plain view, so its inner views
   * are resolved when this object is built.
   */
  public final SwipeListBinding listing;

  public final CheckBox selectAll;

  public final ConstraintLayout selectLayout;

  public final TextInputLayout textInputLayoutComments;

  public final TextView textView7;

  public final TextView textViewMonth;

  public final TextView versionAllow;

  private DateWiseExpenseListBinding(ConstraintLayout rootView, ConstraintLayout btnLayout,
      Button buttonAccept, Button buttonReject, ConstraintLayout constraintLayout2,
      EditText editTextComments, ConstraintLayout isAllowedLayout, SwipeListBinding listing,
      CheckBox selectAll, ConstraintLayout selectLayout, TextInputLayout textInputLayoutComments,
      TextView textView7, TextView textViewMonth, TextView versionAllow) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.buttonAccept = buttonAccept;
    this.buttonReject = buttonReject;
    this.constraintLayout2 = constraintLayout2;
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

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DateWiseExpenseListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not the parent; the parent, when
    // given, still provides layout params. With attachToParent true the parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_date_wise_expense_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DateWiseExpenseListBinding bind(View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // Checks run in this order and the first null wins: if both button_reject and
      // text_view_month are absent, the message names button_reject because its check comes
      // earlier.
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

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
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
      // Looked up as a plain View because only the nested binding needs it; the raw view is not
      // kept as a field.
      View listing = ViewBindings.findChildViewById(rootView, id);
      if (listing == null) {
        break missingId;
      }
      // A view missing inside the listing throws from SwipeListBinding, before selectAll and the
      // later views are checked.
      SwipeListBinding listingBinding = SwipeListBinding.bind(listing);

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

      // The root is cast only after all lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new DateWiseExpenseListBinding((ConstraintLayout) rootView, btnLayout, buttonAccept,
          buttonReject, constraintLayout2, editTextComments, isAllowedLayout, listingBinding,
          selectAll, selectLayout, textInputLayoutComments, textView7, textViewMonth,
          versionAllow);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable; id still holds the value set just before the failed break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
