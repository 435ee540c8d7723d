/*
 * Connects each bound field of WorkPlanDetailFilter to its view by id when constructed, and unbind
 * reverses it. Construction fills every field from the given source view, and unbind sets each
 * field back to null so the activity no longer holds its views. The target reference is cleared as
 * well, so the binding can be released only once.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.util.SeekBarRangedView;

import butterknife.internal.Utils;

public class WorkPlanDetailFilter_ViewBinding implements Unbinder {
  private WorkPlanDetailFilter target;

  /**
   * Uses ButterKnife's required lookups, which fail at once if the layout lacks an id or holds a
   * view of another class, rather than leaving a field null for later code to trip over.
   */
  public WorkPlanDetailFilter_ViewBinding(WorkPlanDetailFilter target, View source) {
    this.target = target;

    // Each lookup passes Utils the id, the expected class and a quoted field name that
    // identifies the field the view is for.
    target.mTextViewMonthLabel = Utils.findRequiredViewAsType(source, R.id.text_view_month_label, "field 'mTextViewMonthLabel'", TextView.class);
    target.mEditTextMonth = Utils.findRequiredViewAsType(source, R.id.edit_text_month, "field 'mEditTextMonth'", EditText.class);
    target.mTextInputLayoutMonth = Utils.findRequiredViewAsType(source, R.id.text_input_layout_month, "field 'mTextInputLayoutMonth'", TextInputLayout.class);
    target.mEditTextYear = Utils.findRequiredViewAsType(source, R.id.edit_text_year, "field 'mEditTextYear'", EditText.class);
    target.mTextInputLayoutYear = Utils.findRequiredViewAsType(source, R.id.text_input_layout_year, "field 'mTextInputLayoutYear'", TextInputLayout.class);
    target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.text_view_error, "field 'mTextViewError'", TextView.class);
    target.mTextViewFromDate = Utils.findRequiredViewAsType(source, R.id.text_view_from_date, "field 'mTextViewFromDate'", TextView.class);
    target.mTextViewToDate = Utils.findRequiredViewAsType(source, R.id.text_view_to_date, "field 'mTextViewToDate'", TextView.class);
    target.mRangeBar = Utils.findRequiredViewAsType(source, R.id.range_bar, "field 'mRangeBar'", SeekBarRangedView.class);
    target.mTextViewRepresentativeLabel = Utils.findRequiredViewAsType(source, R.id.text_view_representative_label, "field 'mTextViewRepresentativeLabel'", TextView.class);
    target.mEditTextRepresentative = Utils.findRequiredViewAsType(source, R.id.edit_text_representative, "field 'mEditTextRepresentative'", EditText.class);
    target.mTextInputLayoutRepresentative = Utils.findRequiredViewAsType(source, R.id.text_input_layout_representative, "field 'mTextInputLayoutRepresentative'", TextInputLayout.class);
    target.mButtonProceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'mButtonProceed'", Button.class);
    target.textViewEventType = Utils.findRequiredViewAsType(source, R.id.text_view_event_type, "field 'textViewEventType'", TextView.class);
    target.editTextEventType = Utils.findRequiredViewAsType(source, R.id.edit_text_event_type, "field 'editTextEventType'", EditText.class);
    target.textInputLayoutEventType = Utils.findRequiredViewAsType(source, R.id.text_input_layout_event_type, "field 'textInputLayoutEventType'", TextInputLayout.class);
    target.mainEvents = Utils.findRequiredViewAsType(source, R.id.main_events, "field 'mainEvents'", CardView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the stored reference before nulling the fields, so a
    // second unbind call finds null and throws instead of running twice.
    WorkPlanDetailFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets the same fields the constructor assigned back to null, so the activity keeps no view
    // references after unbinding.
    target.mTextViewMonthLabel = null;
    target.mEditTextMonth = null;
    target.mTextInputLayoutMonth = null;
    target.mEditTextYear = null;
    target.mTextInputLayoutYear = null;
    target.mTextViewError = null;
    target.mTextViewFromDate = null;
    target.mTextViewToDate = null;
    target.mRangeBar = null;
    target.mTextViewRepresentativeLabel = null;
    target.mEditTextRepresentative = null;
    target.mTextInputLayoutRepresentative = null;
    target.mButtonProceed = null;
    target.textViewEventType = null;
    target.editTextEventType = null;
    target.textInputLayoutEventType = null;
    target.mainEvents = null;
  }
}
