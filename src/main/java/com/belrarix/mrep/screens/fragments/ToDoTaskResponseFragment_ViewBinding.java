package com.belrarix.mrep.screens.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class ToDoTaskResponseFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the fields have already been released.
   */
  private ToDoTaskResponseFragment target;

  public ToDoTaskResponseFragment_ViewBinding(ToDoTaskResponseFragment target, View source) {
    this.target = target;

    target.mTextViewTagWith = Utils.findRequiredViewAsType(source, R.id.text_view_tag_with, "field 'mTextViewTagWith'", TextView.class);
    target.mTextViewTagWithInfo = Utils.findRequiredViewAsType(source, R.id.text_view_tag_with_info, "field 'mTextViewTagWithInfo'", TextView.class);
    target.mTextViewAssignedBy = Utils.findRequiredViewAsType(source, R.id.text_view_assigned_by, "field 'mTextViewAssignedBy'", TextView.class);
    target.mTextViewTaskHeading = Utils.findRequiredViewAsType(source, R.id.text_view_task_heading, "field 'mTextViewTaskHeading'", TextView.class);
    target.mTodoTasksContainer = Utils.findRequiredViewAsType(source, R.id.todo_tasks_container, "field 'mTodoTasksContainer'", LinearLayout.class);
    target.mTextViewOk = Utils.findRequiredViewAsType(source, R.id.text_view_ok, "field 'mTextViewOk'", TextView.class);
  }

  @Override
  public void unbind() {
    ToDoTaskResponseFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTagWith = null;
    target.mTextViewTagWithInfo = null;
    target.mTextViewAssignedBy = null;
    target.mTextViewTaskHeading = null;
    target.mTodoTasksContainer = null;
    target.mTextViewOk = null;
  }
}
