/*
 * Connects the view fields of QuestionnaireTaskResponseFragment to the views of an inflated
 * layout. The constructor looks each view up by id and assigns it on the target, and unbind nulls
 * the same five fields so the fragment keeps no references to a discarded view hierarchy.
 */
package com.belrarix.mrep.screens.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class QuestionnaireTaskResponseFragment_ViewBinding implements Unbinder {
  private QuestionnaireTaskResponseFragment target;

  public QuestionnaireTaskResponseFragment_ViewBinding(QuestionnaireTaskResponseFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is absent from source or the
    // view has another class, so a layout missing any of these ids fails at bind time.
    target.mTextViewTagWith = Utils.findRequiredViewAsType(source,
        R.id.text_view_tag_with, "field 'mTextViewTagWith'", TextView.class);
    target.mTextViewTagWithInfo = Utils.findRequiredViewAsType(source,
        R.id.text_view_tag_with_info, "field 'mTextViewTagWithInfo'", TextView.class);
    target.mTextViewAssignedBy = Utils.findRequiredViewAsType(source,
        R.id.text_view_assigned_by, "field 'mTextViewAssignedBy'", TextView.class);
    target.mTasksContainer = Utils.findRequiredViewAsType(source,
        R.id.tasks_container, "field 'mTasksContainer'", LinearLayout.class);
    target.mTextViewOk = Utils.findRequiredViewAsType(source,
        R.id.text_view_ok, "field 'mTextViewOk'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionnaireTaskResponseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTagWith = null;
    target.mTextViewTagWithInfo = null;
    target.mTextViewAssignedBy = null;
    target.mTasksContainer = null;
    target.mTextViewOk = null;
  }
}
