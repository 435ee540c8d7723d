/*
 * Gives typed, non-null references to the views of the fragment_create_ff_payments layout, with
 * the same flow as the other bindings here. inflate builds the layout without attaching it,
 * attaches it by hand if asked, and hands the root to bind. bind checks each required id in a
 * fixed order and returns a complete instance. If any id is absent, it throws an exception naming
 * the first one it could not find. getRoot returns the ScrollView that tops the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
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
 * All fields are final and set only through the private constructor, which bind calls after every
 * lookup has succeeded.
 */
public final class CreateFfPaymentsBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final AppCompatButton buttonReject;

  @NonNull
  public final EditText editTextDate;

  @NonNull
  public final EditText editTextEventAmount;

  /**
   * Typed as plain EditText here, whereas the doctor activity binding types the view with this
   * same id name as AutoCompleteTextView.
   */
  @NonNull
  public final EditText editTextEventType;

  @NonNull
  public final EditText editTextNotes;

  @NonNull
  public final EditText editTextRepName;

  @NonNull
  public final CardView mainActivityAmount;

  @NonNull
  public final CardView mainButtons;

  @NonNull
  public final CardView mainDate;

  @NonNull
  public final ProgressBar progressBarEventTypes;

  @NonNull
  public final ProgressBar progressBarRep;

  @NonNull
  public final TextInputLayout textInputLayoutAmount;

  @NonNull
  public final TextInputLayout textInputLayoutDate;

  @NonNull
  public final TextInputLayout textInputLayoutExpenseType;

  @NonNull
  public final TextInputLayout textInputLayoutNotes;

  @NonNull
  public final TextInputLayout textInputLayoutRepName;

  @NonNull
  public final TextView textViewDoctor;

  @NonNull
  public final TextView textViewExpenseType;

  @NonNull
  public final TextView textViewInputNotes;

  @NonNull
  public final TextView tvRepDesignation;

  @NonNull
  public final TextView tvRepId;

  /**
   * The argument order must match the call at the end of bind; several neighbouring parameters
   * share a type, so a swap would still compile and silently bind the wrong view.
   */
  private CreateFfPaymentsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton buttonProceed, @NonNull AppCompatButton buttonReject,
      @NonNull EditText editTextDate, @NonNull EditText editTextEventAmount,
      @NonNull EditText editTextEventType, @NonNull EditText editTextNotes,
      @NonNull EditText editTextRepName, @NonNull CardView mainActivityAmount,
      @NonNull CardView mainButtons, @NonNull CardView mainDate,
      @NonNull ProgressBar progressBarEventTypes, @NonNull ProgressBar progressBarRep,
      @NonNull TextInputLayout textInputLayoutAmount, @NonNull TextInputLayout textInputLayoutDate,
      @NonNull TextInputLayout textInputLayoutExpenseType,
      @NonNull TextInputLayout textInputLayoutNotes,
      @NonNull TextInputLayout textInputLayoutRepName, @NonNull TextView textViewDoctor,
      @NonNull TextView textViewExpenseType, @NonNull TextView textViewInputNotes,
      @NonNull TextView tvRepDesignation, @NonNull TextView tvRepId) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.buttonReject = buttonReject;
    this.editTextDate = editTextDate;
    this.editTextEventAmount = editTextEventAmount;
    this.editTextEventType = editTextEventType;
    this.editTextNotes = editTextNotes;
    this.editTextRepName = editTextRepName;
    this.mainActivityAmount = mainActivityAmount;
    this.mainButtons = mainButtons;
    this.mainDate = mainDate;
    this.progressBarEventTypes = progressBarEventTypes;
    this.progressBarRep = progressBarRep;
    this.textInputLayoutAmount = textInputLayoutAmount;
    this.textInputLayoutDate = textInputLayoutDate;
    this.textInputLayoutExpenseType = textInputLayoutExpenseType;
    this.textInputLayoutNotes = textInputLayoutNotes;
    this.textInputLayoutRepName = textInputLayoutRepName;
    this.textViewDoctor = textViewDoctor;
    this.textViewExpenseType = textViewExpenseType;
    this.textViewInputNotes = textViewInputNotes;
    this.tvRepDesignation = tvRepDesignation;
    this.tvRepId = tvRepId;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateFfPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only for layout params and returns the layout root
    // itself, which bind then casts to ScrollView.
    View root = inflater.inflate(R.layout.fragment_create_ff_payments, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView whose subtree holds every id below; a failed lookup throws
   * before any cast of rootView is tried.
   */
  @NonNull
  public static CreateFfPaymentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the id that was not found, skipping the return
    // and reaching the exception at the end.
    missingId: {
      // The order here decides which id is reported when several are missing: a layout lacking
      // both button_proceed and tvRepId reports only button_proceed.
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

      id = R.id.edit_text_date;
      EditText editTextDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextDate == null) {
        break missingId;
      }

      id = R.id.edit_text_event_amount;
      EditText editTextEventAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventAmount == null) {
        break missingId;
      }

      // Cast to EditText on assignment, so an AutoCompleteTextView carrying this id still passes,
      // being an EditText subclass.
      id = R.id.edit_text_event_type;
      EditText editTextEventType = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventType == null) {
        break missingId;
      }

      id = R.id.edit_text_notes;
      EditText editTextNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextNotes == null) {
        break missingId;
      }

      id = R.id.edit_text_rep_name;
      EditText editTextRepName = ViewBindings.findChildViewById(rootView, id);
      if (editTextRepName == null) {
        break missingId;
      }

      id = R.id.mainActivityAmount;
      CardView mainActivityAmount = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityAmount == null) {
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

      id = R.id.progress_bar_event_types;
      ProgressBar progressBarEventTypes = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEventTypes == null) {
        break missingId;
      }

      id = R.id.progress_bar_rep;
      ProgressBar progressBarRep = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRep == null) {
        break missingId;
      }

      id = R.id.text_input_layout_amount;
      TextInputLayout textInputLayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAmount == null) {
        break missingId;
      }

      id = R.id.text_input_layout_date;
      TextInputLayout textInputLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDate == null) {
        break missingId;
      }

      id = R.id.text_input_layout_expense_type;
      TextInputLayout textInputLayoutExpenseType = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutExpenseType == null) {
        break missingId;
      }

      id = R.id.text_input_layout_notes;
      TextInputLayout textInputLayoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNotes == null) {
        break missingId;
      }

      id = R.id.text_input_layout_rep_name;
      TextInputLayout textInputLayoutRepName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutRepName == null) {
        break missingId;
      }

      id = R.id.text_view_doctor;
      TextView textViewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoctor == null) {
        break missingId;
      }

      id = R.id.text_view_expense_type;
      TextView textViewExpenseType = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpenseType == null) {
        break missingId;
      }

      id = R.id.text_view_input_notes;
      TextView textViewInputNotes = ViewBindings.findChildViewById(rootView, id);
      if (textViewInputNotes == null) {
        break missingId;
      }

      id = R.id.tvRepDesignation;
      TextView tvRepDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvRepDesignation == null) {
        break missingId;
      }

      id = R.id.tvRepId;
      TextView tvRepId = ViewBindings.findChildViewById(rootView, id);
      if (tvRepId == null) {
        break missingId;
      }

      // The unchecked ScrollView cast happens only here; a root of another class clears every
      // lookup and then throws ClassCastException.
      return new CreateFfPaymentsBinding((ScrollView) rootView, buttonProceed, buttonReject,
          editTextDate, editTextEventAmount, editTextEventType, editTextNotes, editTextRepName,
          mainActivityAmount, mainButtons, mainDate, progressBarEventTypes, progressBarRep,
          textInputLayoutAmount, textInputLayoutDate, textInputLayoutExpenseType,
          textInputLayoutNotes, textInputLayoutRepName, textViewDoctor, textViewExpenseType,
          textViewInputNotes, tvRepDesignation, tvRepId);
    }
    // getResourceName gives the full package:type/entry name of the id that broke out, such as
    // <package>:id/edit_text_notes.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the method throws on this path, callers never get a binding with any null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
