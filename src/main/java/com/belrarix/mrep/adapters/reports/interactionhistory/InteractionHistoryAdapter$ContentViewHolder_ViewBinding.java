/*
 * Wires the six views of an interaction history content row into the holder's fields by id,
 * including the clickable card container and the status view, and sets all six back to null on
 * unbind. A missing id or a wrong view class throws when the holder is constructed. A second
 * unbind throws.
 */
package com.belrarix.mrep.adapters.reports.interactionhistory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

public class InteractionHistoryAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private InteractionHistoryAdapter.ContentViewHolder target;

  public InteractionHistoryAdapter$ContentViewHolder_ViewBinding(InteractionHistoryAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // A plain View lookup with no type check; the adapter only sets a click listener on this view.
    target.mViewCard = Utils.findRequiredView(source, R.id.linear_layout_card, "field 'mViewCard'");
    target.mTextViewEventType = Utils.findRequiredViewAsType(source, R.id.text_view_event_type, "field 'mTextViewEventType'", TextView.class);
    target.mTextViewDoctor = Utils.findRequiredViewAsType(source, R.id.text_view_doctor, "field 'mTextViewDoctor'", TextView.class);
    // The employee and accompanied-by views must be EmphasisTextView in the layout, because the
    // adapter calls setTextToHighlight on both.
    target.mTextViewEmployee = Utils.findRequiredViewAsType(source, R.id.text_view_employee, "field 'mTextViewEmployee'", EmphasisTextView.class);
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTextViewAccompaniedBy = Utils.findRequiredViewAsType(source, R.id.text_view_accompanied_by, "field 'mTextViewAccompaniedBy'", EmphasisTextView.class);
  }

  @Override
  public void unbind() {
    InteractionHistoryAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewCard = null;
    target.mTextViewEventType = null;
    target.mTextViewDoctor = null;
    target.mTextViewEmployee = null;
    target.mViewStatus = null;
    target.mTextViewAccompaniedBy = null;
  }
}
