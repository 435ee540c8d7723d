/*
 * Binds the DoctorDetail status views from a layout root into the target's fields and clears them
 * again on unbind. The status card text and both LinearLayouts are looked up by id and cast to
 * their types, while mViewStatus stays a plain View.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class DoctorDetail_ViewBinding implements Unbinder {
  private DoctorDetail target;

  public DoctorDetail_ViewBinding(DoctorDetail target, View source) {
    this.target = target;

    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTextViewStatusCardText = Utils.findRequiredViewAsType(source,
        R.id.text_view_status_card_text, "field 'mTextViewStatusCardText'", TextView.class);
    target.mLinearLayoutStatusCardOutline = Utils.findRequiredViewAsType(source,
        R.id.linear_layout_status_card_outline, "field 'mLinearLayoutStatusCardOutline'", LinearLayout.class);
    target.mLinearLayoutStatusCard = Utils.findRequiredViewAsType(source,
        R.id.linear_layout_status_card, "field 'mLinearLayoutStatusCard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoctorDetail target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTextViewStatusCardText = null;
    target.mLinearLayoutStatusCardOutline = null;
    target.mLinearLayoutStatusCard = null;
  }
}
