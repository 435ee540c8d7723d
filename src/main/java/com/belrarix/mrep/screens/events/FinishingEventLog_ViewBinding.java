/*
 * Binds the doctor feedback TextView of a FinishingEventLog into its field and clears it on
 * unbind, following ButterKnife's Unbinder contract. The lookup throws when the id is missing or
 * the view is not a TextView.
 */
package com.belrarix.mrep.screens.events;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class FinishingEventLog_ViewBinding implements Unbinder {
  private FinishingEventLog target;

  public FinishingEventLog_ViewBinding(FinishingEventLog target, View source) {
    this.target = target;

    target.mTextViewDoctorFeedback = Utils.findRequiredViewAsType(source, R.id.text_view_doctor_feedback, "field 'mTextViewDoctorFeedback'", TextView.class);
  }

  @Override
  public void unbind() {
    FinishingEventLog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewDoctorFeedback = null;
  }
}
