/*
 * Binds the expense-entry fragment's views into its fields and routes clicks on eight of them to
 * the fragment's single onViewClicked handler. The constructor looks up every view by id in the
 * given root, fails if any is missing or of the wrong type, and keeps a private reference to each
 * clickable view. unbind() reverses this once: it clears the fragment's fields, then removes each
 * stored click listener and drops the references. Calling unbind() a second time throws, so the
 * fragment must release this object exactly once, after its views are no longer needed.
 */
package com.belrarix.mrep.screens.latestexpenses;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateExpenseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind(), which is how a repeated unbind() is
   * detected.
   */
  private CreateExpenseFragment target;

  /**
   * Each of these eight fields holds a view that received a click listener, kept so unbind() can
   * remove that listener without looking the view up again.
   */
  private View eventTypeView;

  private View startDateView;

  private View endDateView;

  private View addOtherExpensesView;

  private View proceedView;

  private View rejectView;

  private View eventPurposeView;

  private View callDetailsView;

  /**
   * The source view must contain every listed id. Lookups run in order, so the first missing or
   * mistyped view aborts construction with an exception naming the field from the description
   * string.
   */
  public CreateExpenseFragment_ViewBinding(final CreateExpenseFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same instance is needed both as the typed field
    // and as the listener holder.
    view = Utils.findRequiredView(source, R.id.edit_text_event_type, "field 'editTextEventType' and method 'onViewClicked'");
    // castView checks the view against EditText and fails, naming the field, if the layout
    // declares a different widget for this id.
    target.editTextEventType = Utils.castView(view, R.id.edit_text_event_type, "field 'editTextEventType'", EditText.class);
    eventTypeView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still being handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views share one handler; the fragment tells them apart by the view
        // passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Views bound here only fill a field; they get no listener and need no cleanup beyond nulling
    // the field.
    target.textInputLayoutExpenseType = Utils.findRequiredViewAsType(source, R.id.text_input_layout_expense_type, "field 'textInputLayoutExpenseType'", TextInputLayout.class);
    target.progressBarEventTypes = Utils.findRequiredViewAsType(source, R.id.progress_bar_event_types, "field 'progressBarEventTypes'", ProgressBar.class);
    target.radioLocal = Utils.findRequiredViewAsType(source, R.id.radio_local, "field 'radioLocal'", RadioButton.class);
    target.radioStation = Utils.findRequiredViewAsType(source, R.id.radio_station, "field 'radioStation'", RadioButton.class);
    target.typeGroup = Utils.findRequiredViewAsType(source, R.id.type_group, "field 'typeGroup'", RadioGroup.class);
    target.workingDaysImg = Utils.findRequiredViewAsType(source, R.id.working_day_calender, "field 'workingDaysImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_text_start_date, "field 'editTextStartDate' and method 'onViewClicked'");
    target.editTextStartDate = Utils.castView(view, R.id.edit_text_start_date, "field 'editTextStartDate'", EditText.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textInputLayoutStartDate = Utils.findRequiredViewAsType(source, R.id.text_input_layout_start_date, "field 'textInputLayoutStartDate'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_text_end_date, "field 'editTextEndDate' and method 'onViewClicked'");
    target.editTextEndDate = Utils.castView(view, R.id.edit_text_end_date, "field 'editTextEndDate'", EditText.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textInputLayoutEndDate = Utils.findRequiredViewAsType(source, R.id.text_input_layout_end_date, "field 'textInputLayoutEndDate'", TextInputLayout.class);
    target.editTextMiles = Utils.findRequiredViewAsType(source, R.id.edit_text_miles, "field 'editTextMiles'", EditText.class);
    target.textInputLayoutMiles = Utils.findRequiredViewAsType(source, R.id.text_input_layout_miles, "field 'textInputLayoutMiles'", TextInputLayout.class);
    target.addStay = Utils.findRequiredViewAsType(source, R.id.add_stay, "field 'addStay'", Button.class);
    target.containerStay = Utils.findRequiredViewAsType(source, R.id.container_stay, "field 'containerStay'", LinearLayout.class);
    // addOtherExpenses has a click listener but addStay above does not, so any click handling for
    // addStay must be set up by the fragment itself.
    view = Utils.findRequiredView(source, R.id.add_other_expenses, "field 'addOtherExpenses' and method 'onViewClicked'");
    target.addOtherExpenses = Utils.castView(view, R.id.add_other_expenses, "field 'addOtherExpenses'", Button.class);
    addOtherExpensesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerOtherExpenses = Utils.findRequiredViewAsType(source, R.id.container_other_expenses, "field 'containerOtherExpenses'", LinearLayout.class);
    target.containerAllowances = Utils.findRequiredViewAsType(source, R.id.container_allowances, "field 'containerAllowances'", LinearLayout.class);
    target.mainMillage = Utils.findRequiredViewAsType(source, R.id.main_millage, "field 'mainMillage'", CardView.class);
    target.editTextComments = Utils.findRequiredViewAsType(source, R.id.edit_text_comments, "field 'editTextComments'", EditText.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.dateContainer = Utils.findRequiredViewAsType(source, R.id.date_container, "field 'dateContainer'", LinearLayout.class);
    target.mainFixedLayout = Utils.findRequiredViewAsType(source, R.id.main_fixed_layout, "field 'mainFixedLayout'", LinearLayout.class);
    target.mainOtherContainer = Utils.findRequiredViewAsType(source, R.id.main_other_container, "field 'mainOtherContainer'", CardView.class);
    // Proceed and reject buttons go through the same onViewClicked handler as the input fields.
    view = Utils.findRequiredView(source, R.id.button_proceed, "field 'buttonProceed' and method 'onViewClicked'");
    target.buttonProceed = Utils.castView(view, R.id.button_proceed, "field 'buttonProceed'", AppCompatButton.class);
    proceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_reject, "field 'buttonReject' and method 'onViewClicked'");
    target.buttonReject = Utils.castView(view, R.id.button_reject, "field 'buttonReject'", AppCompatButton.class);
    rejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_event_purpose, "field 'editTextEventPurpose' and method 'onViewClicked'");
    target.editTextEventPurpose = Utils.castView(view, R.id.edit_text_event_purpose, "field 'editTextEventPurpose'", EditText.class);
    eventPurposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textInputLayoutExpensePurpose = Utils.findRequiredViewAsType(source, R.id.text_input_layout_expense_purpose, "field 'textInputLayoutExpensePurpose'", TextInputLayout.class);
    target.mainPurpose = Utils.findRequiredViewAsType(source, R.id.mainPurpose, "field 'mainPurpose'", CardView.class);
    target.working_day_layout = Utils.findRequiredViewAsType(source, R.id.working_day_layout, "field 'working_day_layout'", CardView.class);
    target.progressBarMileage = Utils.findRequiredViewAsType(source, R.id.progress_bar_mileage, "field 'progressBarMileage'", ProgressBar.class);
    // Last lookup; if this id is missing, all earlier fields are already assigned on the fragment
    // when the exception is thrown.
    view = Utils.findRequiredView(source, R.id.view_call_details, "field 'viewCallDetails' and method 'onViewClicked'");
    target.viewCallDetails = Utils.castView(view, R.id.view_call_details, "field 'viewCallDetails'", TextView.class);
    callDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases view references so the fragment does not keep a destroyed view tree alive.
   */
  @Override
  public void unbind() {
    CreateExpenseFragment target = this.target;
    // Second call, or a call after the target was cleared, is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the object counts as unbound even if a later step throws.
    this.target = null;

    // Every field assigned in the constructor is reset here; a field added to one place must be
    // added to the other.
    target.editTextEventType = null;
    target.textInputLayoutExpenseType = null;
    target.progressBarEventTypes = null;
    target.radioLocal = null;
    target.radioStation = null;
    target.typeGroup = null;
    target.workingDaysImg = null;
    target.editTextStartDate = null;
    target.textInputLayoutStartDate = null;
    target.editTextEndDate = null;
    target.textInputLayoutEndDate = null;
    target.editTextMiles = null;
    target.textInputLayoutMiles = null;
    target.addStay = null;
    target.containerStay = null;
    target.addOtherExpenses = null;
    target.containerOtherExpenses = null;
    target.containerAllowances = null;
    target.mainMillage = null;
    target.editTextComments = null;
    target.totalAmount = null;
    target.dateContainer = null;
    target.mainFixedLayout = null;
    target.mainOtherContainer = null;
    target.buttonProceed = null;
    target.buttonReject = null;
    target.editTextEventPurpose = null;
    target.textInputLayoutExpensePurpose = null;
    target.mainPurpose = null;
    target.working_day_layout = null;
    target.progressBarMileage = null;
    target.viewCallDetails = null;

    // Listeners are removed so the views stop holding anonymous listeners that reference the
    // fragment.
    eventTypeView.setOnClickListener(null);
    eventTypeView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    addOtherExpensesView.setOnClickListener(null);
    addOtherExpensesView = null;
    proceedView.setOnClickListener(null);
    proceedView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
    eventPurposeView.setOnClickListener(null);
    eventPurposeView = null;
    callDetailsView.setOnClickListener(null);
    callDetailsView = null;
  }
}
