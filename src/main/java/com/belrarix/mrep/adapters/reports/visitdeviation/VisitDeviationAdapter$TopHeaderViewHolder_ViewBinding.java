/*
 * Fills the two text fields of the top header holder from its layout by id, and clears them on
 * unbind. Unlike the other two holders, it has no status view.
 */
package com.belrarix.mrep.adapters.reports.visitdeviation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class VisitDeviationAdapter$TopHeaderViewHolder_ViewBinding implements Unbinder {

  private VisitDeviationAdapter.TopHeaderViewHolder target;

  @UiThread
  public VisitDeviationAdapter$TopHeaderViewHolder_ViewBinding(
      VisitDeviationAdapter.TopHeaderViewHolder target, View source) {
    this.target = target;

    // The lookup and the cast to TextView both must succeed, or the constructor throws with the
    // quoted field name.
    target.mTextViewTopHeaderText = Utils.findRequiredViewAsType(source, R.id.text_view_top_header_text, "field 'mTextViewTopHeaderText'", TextView.class);
    target.mTextViewTopHeaderCode = Utils.findRequiredViewAsType(source, R.id.text_view_top_header_code, "field 'mTextViewTopHeaderCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitDeviationAdapter.TopHeaderViewHolder target = this.target;
    // Guards against a repeated unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTopHeaderText = null;
    target.mTextViewTopHeaderCode = null;
  }
}
