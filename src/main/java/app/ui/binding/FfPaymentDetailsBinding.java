/*
 * Exposes the views of the payment details layout, whose root is a ScrollView, as typed final
 * fields. These are two buttons, a notes input with its TextInputLayout, three CardView sections
 * and several text views. inflate produces the tree and passes it to bind. bind resolves fifteen
 * required children in a fixed order and calls the private constructor only after every one is
 * found. A missing child stops binding with a NullPointerException naming its resource entry, and
 * the root is reachable only through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

/**
 * Binding class for R.layout.fragment_ff_payment_details
 */
public final class FfPaymentDetailsBinding {
  @NonNull
  private final ScrollView root;

  /**
   * Typed as AppCompatButton, so the view under button_proceed must be that class or a subclass,
   * or the assignment in bind fails with ClassCastException; buttonReject follows the same rule.
   */
  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final AppCompatButton buttonReject;

  @NonNull
  public final EditText editTextNotes;

  @NonNull
  public final CardView mainButtons;

  @NonNull
  public final CardView mainDate;

  @NonNull
  public final CardView mainRecNotes;

  @NonNull
  public final TextView paymentAmount;

  /**
   * The field name and the resource id differ in case: the view is found under R.id.paymentdate,
   * so a layout edit must keep that exact id.
   */
  @NonNull
  public final TextView paymentDate;

  @NonNull
  public final TextView repName;

  @NonNull
  public final TextInputLayout textInputLayoutNotes;

  @NonNull
  public final TextView textViewInputNotes;

  @NonNull
  public final TextView textViewPaymentType;

  @NonNull
  public final TextView tvRepDesignation;

  @NonNull
  public final TextView tvRepName;

  @NonNull
  public final TextView tvSenderNotes;

  /**
   * Private, so every instance comes from bind with all fifteen children already resolved.
   */
  private FfPaymentDetailsBinding(@NonNull ScrollView root,
      @NonNull AppCompatButton buttonProceed, @NonNull AppCompatButton buttonReject,
      @NonNull EditText editTextNotes, @NonNull CardView mainButtons, @NonNull CardView mainDate,
      @NonNull CardView mainRecNotes, @NonNull TextView paymentAmount,
      @NonNull TextView paymentDate, @NonNull TextView repName,
      @NonNull TextInputLayout textInputLayoutNotes, @NonNull TextView textViewInputNotes,
      @NonNull TextView textViewPaymentType, @NonNull TextView tvRepDesignation,
      @NonNull TextView tvRepName, @NonNull TextView tvSenderNotes) {
    this.root = root;
    this.buttonProceed = buttonProceed;
    this.buttonReject = buttonReject;
    this.editTextNotes = editTextNotes;
    this.mainButtons = mainButtons;
    this.mainDate = mainDate;
    this.mainRecNotes = mainRecNotes;
    this.paymentAmount = paymentAmount;
    this.paymentDate = paymentDate;
    this.repName = repName;
    this.textInputLayoutNotes = textInputLayoutNotes;
    this.textViewInputNotes = textViewInputNotes;
    this.textViewPaymentType = textViewPaymentType;
    this.tvRepDesignation = tvRepDesignation;
    this.tvRepName = tvRepName;
    this.tvSenderNotes = tvSenderNotes;
  }

  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FfPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ff_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FfPaymentDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_proceed;
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.button_reject;
      AppCompatButton buttonReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonReject == null) {
        break missingId;
      }

      id = R.id.edit_text_notes;
      EditText editTextNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextNotes == null) {
        break missingId;
      }

      id = R.id.mainButtons;
      CardView mainButtons = ViewBindings.findChildViewById(rootView, id);
      if (mainButtons == null) {
        break missingId;
      }

      id = R.id.mainDate;
      CardView mainDate = ViewBindings.findChildViewById(rootView, id);
      if (mainDate == null) {
        break missingId;
      }

      id = R.id.mainRecNotes;
      CardView mainRecNotes = ViewBindings.findChildViewById(rootView, id);
      if (mainRecNotes == null) {
        break missingId;
      }

      id = R.id.paymentAmount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      // Note the lowercase id here against the camel-case field; the lookup depends on this exact
      // spelling.
      id = R.id.paymentdate;
      TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.repName;
      TextView repName = ViewBindings.findChildViewById(rootView, id);
      if (repName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_notes;
      TextInputLayout textInputLayoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNotes == null) {
        break missingId;
      }

      id = R.id.text_view_input_notes;
      TextView textViewInputNotes = ViewBindings.findChildViewById(rootView, id);
      if (textViewInputNotes == null) {
        break missingId;
      }

      id = R.id.text_view_payment_type;
      TextView textViewPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentType == null) {
        break missingId;
      }

      id = R.id.tvRepDesignation;
      TextView tvRepDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvRepDesignation == null) {
        break missingId;
      }

      id = R.id.tvRepName;
      TextView tvRepName = ViewBindings.findChildViewById(rootView, id);
      if (tvRepName == null) {
        break missingId;
      }

      id = R.id.tvSenderNotes;
      TextView tvSenderNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderNotes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ScrollView.
      return new FfPaymentDetailsBinding((ScrollView) rootView, buttonProceed, buttonReject,
          editTextNotes, mainButtons, mainDate, mainRecNotes, paymentAmount, paymentDate, repName,
          textInputLayoutNotes, textViewInputNotes, textViewPaymentType, tvRepDesignation, tvRepName,
          tvSenderNotes);
    }
    // Only a break from the block reaches here, with id still set to the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
