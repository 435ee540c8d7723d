/*
 * Connects a header row holder's status view and header text to its inflated layout, and nulls
 * them on unbind. ButterKnife.bind in the holder's constructor creates it.
 */
package com.belrarix.mrep.adapters.reports.visitdeviation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class VisitDeviationAdapter$HeaderViewHolder_ViewBinding implements Unbinder {

  private VisitDeviationAdapter.HeaderViewHolder target;

  @UiThread
  public VisitDeviationAdapter$HeaderViewHolder_ViewBinding(
      VisitDeviationAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Throws if the header layout lacks this id, naming the quoted field.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTextViewHeader = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'mTextViewHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitDeviationAdapter.HeaderViewHolder target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTextViewHeader = null;
  }
}
