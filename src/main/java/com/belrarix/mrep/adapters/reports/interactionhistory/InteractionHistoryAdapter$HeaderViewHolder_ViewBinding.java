/*
 * Binds the title and the data layout of an interaction history header row by id, and sets both
 * back to null on unbind. Every header layout must contain a LinearLayout with the data id, or
 * construction throws. Unbind works only once.
 */
package com.belrarix.mrep.adapters.reports.interactionhistory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class InteractionHistoryAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private InteractionHistoryAdapter.HeaderViewHolder target;

  public InteractionHistoryAdapter$HeaderViewHolder_ViewBinding(InteractionHistoryAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.mTextViewHeader = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'mTextViewHeader'", TextView.class);
    // The adapter hides this layout on every header bind, but the lookup still requires it to
    // exist.
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InteractionHistoryAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewHeader = null;
    target.dataLayout = null;
  }
}
