/*
 * Looks up the views of a multiple-selection row and stores each in the row holder's fields: the
 * root, the check box, the title, three description views and the container for the paired
 * descriptions. Unbind nulls them in the same order. The adapter's holder constructor triggers
 * this binding through ButterKnife.bind, so the fields are ready before onBindViewHolder reads
 * them.
 */
package com.belrarix.mrep.adapters.searchablelisting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

import butterknife.internal.Utils;

public class MultipleSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultipleSelectionAdapter.ViewHolder target;

  public MultipleSelectionAdapter$ViewHolder_ViewBinding(MultipleSelectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // mViewRoot comes from card_view as an untyped View, so only View-level calls such as setting
    // a click listener are available on it.
    target.mViewRoot = Utils.findRequiredView(source, R.id.card_view, "field 'mViewRoot'");
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", EmphasisTextView.class);
    target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.text_view_description, "field 'mTextViewDescription'", EmphasisTextView.class);
    target.mTextViewDescription1 = Utils.findRequiredViewAsType(source, R.id.text_view_description_1, "field 'mTextViewDescription1'", EmphasisTextView.class);
    target.mTextViewDescription2 = Utils.findRequiredViewAsType(source, R.id.text_view_description_2, "field 'mTextViewDescription2'", EmphasisTextView.class);
    // All seven lookups are required. A row layout lacking any of these ids throws when the holder
    // is created, not later when the row is first bound.
    target.mLinearLayoutTwoDescriptions = Utils.findRequiredViewAsType(source, R.id.linear_layout_two_descriptions, "field 'mLinearLayoutTwoDescriptions'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MultipleSelectionAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewRoot = null;
    target.mCheckBox = null;
    target.mTextViewTitle = null;
    target.mTextViewDescription = null;
    target.mTextViewDescription1 = null;
    target.mTextViewDescription2 = null;
    target.mLinearLayoutTwoDescriptions = null;
  }
}
