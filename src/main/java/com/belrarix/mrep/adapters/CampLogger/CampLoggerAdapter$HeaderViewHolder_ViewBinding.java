/*
 * Looks up the four emphasis text views of a CampLoggerAdapter header row by id and stores them in
 * the holder's fields. Unbind sets the same four fields to null and drops the target, so the
 * holder no longer points at the views.
 */
package com.belrarix.mrep.adapters.CampLogger;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

public class CampLoggerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CampLoggerAdapter.HeaderViewHolder target;

  public CampLoggerAdapter$HeaderViewHolder_ViewBinding(CampLoggerAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view there is not an EmphasisTextView,
    // so the header layout must carry all four ids.
    target.mTextViewHeader = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'mTextViewHeader'", EmphasisTextView.class);
    target.mTextViewHeaderScore = Utils.findRequiredViewAsType(source, R.id.text_view_header_score, "field 'mTextViewHeaderScore'", EmphasisTextView.class);
    target.mTextViewHeader2 = Utils.findRequiredViewAsType(source, R.id.text_view_header2, "field 'mTextViewHeader2'", EmphasisTextView.class);
    target.mTextViewHeaderScore2 = Utils.findRequiredViewAsType(source, R.id.text_view_header_score2, "field 'mTextViewHeaderScore2'", EmphasisTextView.class);
  }

  @Override
  public void unbind() {
    CampLoggerAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewHeader = null;
    target.mTextViewHeaderScore = null;
    target.mTextViewHeader2 = null;
    target.mTextViewHeaderScore2 = null;
  }
}
