/*
 * Wires the AddFollowUp screen to its layout through ButterKnife: the constructor looks up each
 * view by id inside source, stores it in the matching target field and sends clicks on nine of
 * those views to the single target.onClick method. Each lookup fails fast, because Utils throws
 * when an id is absent or the view has the wrong type, and the message names the field. unbind
 * undoes the work by nulling the target's fields and detaching the nine listeners. It may run once
 * per binding.
 */
package com.belrarix.mrep.screens;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class AddFollowUp_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings were already
   * released.
   */
  private AddFollowUp target;

  /**
   * These nine views are the ones given click listeners; they are kept only so unbind can detach
   * those listeners later.
   */
  private View eventTypeView;
  private View doctorView;
  private View locationView;
  private View dateView;
  private View startTimeView;
  private View endTimeView;
  private View notesView;
  private View confirmView;
  private View timeView;

  /**
   * The source view must contain every id used below; if a lookup throws partway, the fields
   * assigned before it stay set on target.
   */
  public AddFollowUp_ViewBinding(final AddFollowUp target, View source) {
    this.target = target;

    View view;
    // Field 'mEditTextEventType' view 'edit_text_event_type' method 'onClick'
    view = Utils.findRequiredView(source, R.id.edit_text_event_type, "field 'mEditTextEventType' and method 'onClick'");
    target.mEditTextEventType = Utils.castView(view, R.id.edit_text_event_type, "field 'mEditTextEventType'",
            android.widget.EditText.class);
    eventTypeView = view;
    // ButterKnife's debouncing listener lets rapid repeated taps through only once instead of
    // calling onClick for each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        // Every bound view calls the same onClick, so target must tell them apart by the id of
        // source.
        target.onClick(source);
      }
    });
    // Input layouts and linear layouts are bound as fields only and get no click listener, so
    // unbind just nulls them.
    target.mTextInputLayoutEventType = Utils.findRequiredViewAsType(source, R.id.text_input_layout_event_type, "field 'mTextInputLayoutEventType'", com.google.android.material.textfield.TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_text_doctor, "field 'mEditTextDoctor' and method 'onClick'");
    target.mEditTextDoctor = Utils.castView(view, R.id.edit_text_doctor, "field 'mEditTextDoctor'",
            android.widget.EditText.class);
    doctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    target.mTextInputLayoutDoctor = Utils.findRequiredViewAsType(source, R.id.text_input_layout_doctor, "field 'mTextInputLayoutDoctor'", com.google.android.material.textfield.TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_text_location, "field 'mEditTextLocation' and method 'onClick'");
    target.mEditTextLocation = Utils.castView(view, R.id.edit_text_location, "field 'mEditTextLocation'",
            android.widget.EditText.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    target.mTextInputLayoutLocation = Utils.findRequiredViewAsType(source, R.id.text_input_layout_location, "field 'mTextInputLayoutLocation'", com.google.android.material.textfield.TextInputLayout.class);
    target.mLinearLayoutDoctorLocation = Utils.findRequiredViewAsType(source, R.id.linear_layout_doctor_location, "field 'mLinearLayoutDoctorLocation'", android.widget.LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_text_date, "field 'mEditTextDate' and method 'onClick'");
    target.mEditTextDate = Utils.castView(view, R.id.edit_text_date, "field 'mEditTextDate'",
            android.widget.EditText.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    target.mTextInputLayoutDate = Utils.findRequiredViewAsType(source, R.id.text_input_layout_date, "field 'mTextInputLayoutDate'", com.google.android.material.textfield.TextInputLayout.class);
    // The field name and the id differ (StartTime vs time_From); the id string must match the
    // layout exactly, capital letter included.
    view = Utils.findRequiredView(source, R.id.edit_text_time_From, "field 'mEditTextStartTime' and method 'onClick'");
    target.mEditTextStartTime = Utils.castView(view, R.id.edit_text_time_From, "field 'mEditTextStartTime'",
            android.widget.EditText.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    target.mTextInputLayoutFromTime = Utils.findRequiredViewAsType(source, R.id.text_input_layout_from_time, "field 'mTextInputLayoutFromTime'", com.google.android.material.textfield.TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_text_time_to, "field 'mEditTextEndTime' and method 'onClick'");
    target.mEditTextEndTime = Utils.castView(view, R.id.edit_text_time_to, "field 'mEditTextEndTime'",
            android.widget.EditText.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    target.mTextInputLayoutToTime = Utils.findRequiredViewAsType(source, R.id.text_input_layout_to_time, "field 'mTextInputLayoutToTime'", com.google.android.material.textfield.TextInputLayout.class);
    target.mLinearLayoutTime = Utils.findRequiredViewAsType(source, R.id.linear_layout_time, "field 'mLinearLayoutTime'", android.widget.LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_text_notes, "field 'mEditTextNotes' and method 'onClick'");
    target.mEditTextNotes = Utils.castView(view, R.id.edit_text_notes, "field 'mEditTextNotes'",
            android.widget.EditText.class);
    notesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    target.mTextInputLayoutNotes = Utils.findRequiredViewAsType(source, R.id.text_input_layout_notes, "field 'mTextInputLayoutNotes'", com.google.android.material.textfield.TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'",
            android.widget.Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    // This time field is bound apart from the start and end time pair, with its own input layout
    // at the end of the constructor.
    view = Utils.findRequiredView(source, R.id.edit_text_time, "field 'mEditTextTime' and method 'onClick'");
    target.mEditTextTime = Utils.castView(view, R.id.edit_text_time, "field 'mEditTextTime'",
            android.widget.EditText.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    target.mTextInputLayoutTime = Utils.findRequiredViewAsType(source, R.id.text_input_layout_time, "field 'mTextInputLayoutTime'", com.google.android.material.textfield.TextInputLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of the method use it while
    // a second unbind call sees null and throws.
    AddFollowUp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops target from holding references to views of a layout that is
    // being torn down.
    target.mEditTextEventType = null;
    target.mTextInputLayoutEventType = null;
    target.mEditTextDoctor = null;
    target.mTextInputLayoutDoctor = null;
    target.mEditTextLocation = null;
    target.mTextInputLayoutLocation = null;
    target.mLinearLayoutDoctorLocation = null;
    target.mEditTextDate = null;
    target.mTextInputLayoutDate = null;
    target.mEditTextStartTime = null;
    target.mTextInputLayoutFromTime = null;
    target.mEditTextEndTime = null;
    target.mTextInputLayoutToTime = null;
    target.mLinearLayoutTime = null;
    target.mEditTextNotes = null;
    target.mTextInputLayoutNotes = null;
    target.mBtnConfirm = null;
    target.mEditTextTime = null;
    target.mTextInputLayoutTime = null;

    // Detaching each listener matters because the anonymous listeners capture target, so a view
    // that outlives the binding would otherwise keep the screen reachable.
    eventTypeView.setOnClickListener(null);
    eventTypeView = null;
    doctorView.setOnClickListener(null);
    doctorView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    notesView.setOnClickListener(null);
    notesView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
