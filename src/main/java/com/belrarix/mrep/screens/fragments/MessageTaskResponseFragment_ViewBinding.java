/*
 * Assigns the seven TextView fields of MessageTaskResponseFragment from views found by id in the
 * dialog's layout, and sets them back to null on unbind. Each lookup is required: a missing id, or
 * a view of another type, stops binding with the field name in the message.
 */
package com.belrarix.mrep.screens.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;
import butterknife.internal.Utils;

public class MessageTaskResponseFragment_ViewBinding implements Unbinder {
  private MessageTaskResponseFragment fragment;

  /**
   * Runs during ButterKnife.bind in onCreateView, before the bundle is read, so initiateViews can
   * use every field.
   */
  public MessageTaskResponseFragment_ViewBinding(MessageTaskResponseFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.mTextViewTagWith = Utils.findRequiredViewAsType(source, R.id.text_view_tag_with, "field 'mTextViewTagWith'", TextView.class);
    fragment.mTextViewTagWithInfo = Utils.findRequiredViewAsType(source, R.id.text_view_tag_with_info, "field 'mTextViewTagWithInfo'", TextView.class);
    fragment.mTextViewAssignedBy = Utils.findRequiredViewAsType(source, R.id.text_view_assigned_by, "field 'mTextViewAssignedBy'", TextView.class);
    fragment.mTextViewTaskType = Utils.findRequiredViewAsType(source, R.id.text_view_task_type, "field 'mTextViewTaskType'", TextView.class);
    fragment.mTextViewTask = Utils.findRequiredViewAsType(source, R.id.text_view_task, "field 'mTextViewTask'", TextView.class);
    fragment.mTextViewTaskHeading = Utils.findRequiredViewAsType(source, R.id.text_view_task_heading, "field 'mTextViewTaskHeading'", TextView.class);
    fragment.mTextViewOk = Utils.findRequiredViewAsType(source, R.id.text_view_ok, "field 'mTextViewOk'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageTaskResponseFragment fragment = this.fragment;
    // A second unbind finds the fragment reference already cleared and throws rather than nulling
    // the fields twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mTextViewTagWith = null;
    fragment.mTextViewTagWithInfo = null;
    fragment.mTextViewAssignedBy = null;
    fragment.mTextViewTaskType = null;
    fragment.mTextViewTask = null;
    fragment.mTextViewTaskHeading = null;
    fragment.mTextViewOk = null;
  }
}
