/*
 * Connects a CampLoggerAdapter content holder to the question and answer text views found in the
 * given item view, and unbind releases them again. Unbind may run only once, because it clears the
 * target.
 */
package com.belrarix.mrep.adapters.CampLogger;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class CampLoggerAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private CampLoggerAdapter.ContentViewHolder target;

  public CampLoggerAdapter$ContentViewHolder_ViewBinding(CampLoggerAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.quest = Utils.findRequiredViewAsType(source, R.id.item_question, "field 'quest'", TextView.class);
    target.ans = Utils.findRequiredViewAsType(source, R.id.item_answer, "field 'ans'", TextView.class);
  }

  @Override
  public void unbind() {
    CampLoggerAdapter.ContentViewHolder target = this.target;
    // A second unbind finds the target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quest = null;
    target.ans = null;
  }
}
