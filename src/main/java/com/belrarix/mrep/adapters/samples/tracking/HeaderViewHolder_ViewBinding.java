/*
 * Binds the nine views of a tracking header by id to fields of the tracking header holder. On
 * unbind, it clears the stored holder and then every one of those fields. Binding must come first,
 * and a second unbind throws.
 */
package com.belrarix.mrep.adapters.samples.tracking;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

import butterknife.internal.Utils;

public final class HeaderViewHolder_ViewBinding implements Unbinder {
  private HeaderViewHolder target;

  public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
    this.target = target;

    // viewStatus is fetched with findRequiredView and no type, so it stays a plain View and any
    // view class at view_status is accepted.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", EmphasisTextView.class);
    target.textViewStatusCardText = Utils.findRequiredViewAsType(source, R.id.text_view_status_card_text, "field 'textViewStatusCardText'", TextView.class);
    target.textViewFromDate = Utils.findRequiredViewAsType(source, R.id.text_view_from_date, "field 'textViewFromDate'", TextView.class);
    target.textViewToDate = Utils.findRequiredViewAsType(source, R.id.text_view_to_date, "field 'textViewToDate'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", TextView.class);
    // The field name and the id differ here: textViewTownsName is filled from text_view_towns, so
    // renaming either side needs care.
    target.textViewTownsName = Utils.findRequiredViewAsType(source, R.id.text_view_towns, "field 'textViewTownsName'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.text_view_description, "field 'textViewDescription'", EmphasisTextView.class);
    target.textViewClaimableAmount = Utils.findRequiredViewAsType(source, R.id.text_view_claimable_amount, "field 'textViewClaimableAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderViewHolder target = this.target;
    // Guards against unbinding twice; the holder reference is nulled only after this check passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.textViewTitle = null;
    target.textViewStatusCardText = null;
    target.textViewFromDate = null;
    target.textViewToDate = null;
    target.textViewName = null;
    target.textViewTownsName = null;
    target.textViewDescription = null;
    target.textViewClaimableAmount = null;
  }
}
