/*
 * Binds TagTask's view fields from a layout and sends clicks on ten edit texts and the save button
 * to target.onClick through debounced listeners. The constructor looks up each id, checks its type
 * and keeps each clickable view in a private field. Views without a click handler are stored only
 * on the target. unbind reverses all of this once: it clears the target's fields, removes every
 * listener it set and drops its own view references, and a second call throws.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TagTask_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that is what marks the bindings as cleared.
   */
  private TagTask target;

  /**
   * Each of these clickable-view fields exists only so unbind can remove the listener it set; none
   * is read anywhere else.
   */
  private View editTextPersonView;

  private View editTextTagWithView;

  private View editTextAreaView;

  private View editTextDoctorView;

  private View editTextLocationView;

  private View editTextFromDateView;

  private View editTextToDateView;

  private View editTextDateView;

  private View editTextTimeView;

  private View editTextRecurrenceView;

  private View btnSaveView;

  /**
   * Every id looked up here must exist in the view hierarchy passed as source. The description
   * strings name the field, and the method where one applies, for Utils' messages.
   */
  public TagTask_ViewBinding(final TagTask target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // missing from source, so a layout without it fails here rather than later.
    view = Utils.findRequiredView(source, R.id.edit_text_person, "field 'mEditTextPerson' and method 'onClick'");
    // castView throws when the found view is not an EditText, using the same description in its
    // message.
    target.mEditTextPerson = Utils.castView(view, R.id.edit_text_person, "field 'mEditTextPerson'", EditText.class);
    editTextPersonView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every bound click goes to the single target.onClick, which has to tell the views apart
        // by id.
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; the view gets no
    // listener, so it is not kept for unbind.
    target.mTextInputLayoutPerson = Utils.findRequiredViewAsType(source, R.id.text_input_layout_person, "field 'mTextInputLayoutPerson'", TextInputLayout.class);
    // Same lookup, cast, retain and listen sequence as the person field.
    view = Utils.findRequiredView(source, R.id.edit_text_tag_with, "field 'mEditTextTagWith' and method 'onClick'");
    target.mEditTextTagWith = Utils.castView(view, R.id.edit_text_tag_with, "field 'mEditTextTagWith'", EditText.class);
    editTextTagWithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTextInputLayoutTagWith = Utils.findRequiredViewAsType(source, R.id.text_input_layout_tag_with, "field 'mTextInputLayoutTagWith'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_text_area, "field 'mEditTextArea' and method 'onClick'");
    target.mEditTextArea = Utils.castView(view, R.id.edit_text_area, "field 'mEditTextArea'", EditText.class);
    editTextAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTextInputLayoutArea = Utils.findRequiredViewAsType(source, R.id.text_input_layout_area, "field 'mTextInputLayoutArea'", TextInputLayout.class);
    // Doctor and location fields follow the same pattern; their surrounding row is bound a few
    // calls later.
    view = Utils.findRequiredView(source, R.id.edit_text_doctor, "field 'mEditTextDoctor' and method 'onClick'");
    target.mEditTextDoctor = Utils.castView(view, R.id.edit_text_doctor, "field 'mEditTextDoctor'", EditText.class);
    editTextDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTextInputLayoutDoctor = Utils.findRequiredViewAsType(source, R.id.text_input_layout_doctor, "field 'mTextInputLayoutDoctor'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_text_location, "field 'mEditTextLocation' and method 'onClick'");
    target.mEditTextLocation = Utils.castView(view, R.id.edit_text_location, "field 'mEditTextLocation'", EditText.class);
    editTextLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTextInputLayoutLocation = Utils.findRequiredViewAsType(source, R.id.text_input_layout_location, "field 'mTextInputLayoutLocation'", TextInputLayout.class);
    // Containers are bound only as LinearLayouts for the target to show or hide; they get no click
    // handler.
    target.mLinearLayoutDoctorLocation = Utils.findRequiredViewAsType(source, R.id.linear_layout_doctor_location, "field 'mLinearLayoutDoctorLocation'", LinearLayout.class);
    // The from and to date fields are both routed to onClick, and their input layouts are bound
    // near the end of the constructor.
    view = Utils.findRequiredView(source, R.id.edit_text_from_date, "field 'mEditTextFromDate' and method 'onClick'");
    target.mEditTextFromDate = Utils.castView(view, R.id.edit_text_from_date, "field 'mEditTextFromDate'", EditText.class);
    editTextFromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_to_date, "field 'mEditTextToDate' and method 'onClick'");
    target.mEditTextToDate = Utils.castView(view, R.id.edit_text_to_date, "field 'mEditTextToDate'", EditText.class);
    editTextToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLinearLayoutDoctor = Utils.findRequiredViewAsType(source, R.id.linear_layout_doctor, "field 'mLinearLayoutDoctor'", LinearLayout.class);
    // The single date and time fields repeat the same binding pattern.
    view = Utils.findRequiredView(source, R.id.edit_text_date, "field 'mEditTextDate' and method 'onClick'");
    target.mEditTextDate = Utils.castView(view, R.id.edit_text_date, "field 'mEditTextDate'", EditText.class);
    editTextDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_time, "field 'mEditTextTime' and method 'onClick'");
    target.mEditTextTime = Utils.castView(view, R.id.edit_text_time, "field 'mEditTextTime'", EditText.class);
    editTextTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLinearLayoutDate = Utils.findRequiredViewAsType(source, R.id.linear_layout_date, "field 'mLinearLayoutDate'", LinearLayout.class);
    // The recurrence field and its layout and container are bound here, followed by the message
    // container.
    view = Utils.findRequiredView(source, R.id.edit_text_recurrence, "field 'mEditTextRecurrence' and method 'onClick'");
    target.mEditTextRecurrence = Utils.castView(view, R.id.edit_text_recurrence, "field 'mEditTextRecurrence'", EditText.class);
    editTextRecurrenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTextInputLayoutRecurrence = Utils.findRequiredViewAsType(source, R.id.text_input_layout_recurrence, "field 'mTextInputLayoutRecurrence'", TextInputLayout.class);
    target.mLinearLayoutRecurrence = Utils.findRequiredViewAsType(source, R.id.linear_layout_recurrence, "field 'mLinearLayoutRecurrence'", LinearLayout.class);
    target.mLinearLayoutMessage = Utils.findRequiredViewAsType(source, R.id.linear_layout_message, "field 'mLinearLayoutMessage'", LinearLayout.class);
    // The save button is cast to Button rather than EditText but shares the same onClick.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The lookups are independent of one another, so their order does not matter; every id must
    // still exist in source.
    target.mContentTagTask = Utils.findRequiredViewAsType(source, R.id.content_tag_task, "field 'mContentTagTask'", LinearLayout.class);
    target.mTextInputLayoutFromDate = Utils.findRequiredViewAsType(source, R.id.text_input_layout_from_date, "field 'mTextInputLayoutFromDate'", TextInputLayout.class);
    target.mTextInputLayoutToDateDate = Utils.findRequiredViewAsType(source, R.id.text_input_layout_to_date_date, "field 'mTextInputLayoutToDateDate'", TextInputLayout.class);
    target.mTextInputLayoutDate = Utils.findRequiredViewAsType(source, R.id.text_input_layout_date, "field 'mTextInputLayoutDate'", TextInputLayout.class);
    target.mTextInputLayoutTime = Utils.findRequiredViewAsType(source, R.id.text_input_layout_time, "field 'mTextInputLayoutTime'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the target's fields are cleared.
    TagTask target = this.target;
    if (target == null) {
      // A second unbind finds target already null and fails here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling first means any later call is rejected even if clearing below throws.
    this.target = null;

    // Clears all 27 fields the constructor set on the target, so the target holds no views after
    // unbinding.
    target.mEditTextPerson = null;
    target.mTextInputLayoutPerson = null;
    target.mEditTextTagWith = null;
    target.mTextInputLayoutTagWith = null;
    target.mEditTextArea = null;
    target.mTextInputLayoutArea = null;
    target.mEditTextDoctor = null;
    target.mTextInputLayoutDoctor = null;
    target.mEditTextLocation = null;
    target.mTextInputLayoutLocation = null;
    target.mLinearLayoutDoctorLocation = null;
    target.mEditTextFromDate = null;
    target.mEditTextToDate = null;
    target.mLinearLayoutDoctor = null;
    target.mEditTextDate = null;
    target.mEditTextTime = null;
    target.mLinearLayoutDate = null;
    target.mEditTextRecurrence = null;
    target.mTextInputLayoutRecurrence = null;
    target.mLinearLayoutRecurrence = null;
    target.mLinearLayoutMessage = null;
    target.mBtnSave = null;
    target.mContentTagTask = null;
    target.mTextInputLayoutFromDate = null;
    target.mTextInputLayoutToDateDate = null;
    target.mTextInputLayoutDate = null;
    target.mTextInputLayoutTime = null;

    // Removes each listener before dropping the reference, so a retained view can no longer call
    // into the target.
    editTextPersonView.setOnClickListener(null);
    editTextPersonView = null;
    editTextTagWithView.setOnClickListener(null);
    editTextTagWithView = null;
    editTextAreaView.setOnClickListener(null);
    editTextAreaView = null;
    editTextDoctorView.setOnClickListener(null);
    editTextDoctorView = null;
    editTextLocationView.setOnClickListener(null);
    editTextLocationView = null;
    editTextFromDateView.setOnClickListener(null);
    editTextFromDateView = null;
    editTextToDateView.setOnClickListener(null);
    editTextToDateView = null;
    editTextDateView.setOnClickListener(null);
    editTextDateView = null;
    editTextTimeView.setOnClickListener(null);
    editTextTimeView = null;
    editTextRecurrenceView.setOnClickListener(null);
    editTextRecurrenceView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
