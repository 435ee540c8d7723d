package com.belrarix.mrep.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

import butterknife.internal.Utils;

/**
 * Binds the views of a GiftTrackingAdapter row (card_item_gift_tracking_list) by the ids of the
 * holder's @BindView fields; ButterKnife.bind finds it by name.
 */
public class GiftTrackingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftTrackingAdapter.ViewHolder target;

  public GiftTrackingAdapter$ViewHolder_ViewBinding(GiftTrackingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", EmphasisTextView.class);
    target.textViewStatusCardText = Utils.findRequiredViewAsType(source, R.id.text_view_status_card_text, "field 'textViewStatusCardText'", TextView.class);
    target.textViewFromDate = Utils.findRequiredViewAsType(source, R.id.text_view_from_date, "field 'textViewFromDate'", TextView.class);
    target.textViewToDate = Utils.findRequiredViewAsType(source, R.id.text_view_to_date, "field 'textViewToDate'", TextView.class);
    target.textViewToDate2 = Utils.findRequiredViewAsType(source, R.id.text_view_to_2_date, "field 'textViewToDate2'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", TextView.class);
    target.textViewTownsName = Utils.findRequiredViewAsType(source, R.id.text_view_towns, "field 'textViewTownsName'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.text_view_description, "field 'textViewDescription'", EmphasisTextView.class);
    target.textViewClaimableAmount = Utils.findRequiredViewAsType(source, R.id.text_view_claimable_amount, "field 'textViewClaimableAmount'", TextView.class);
    target.arrowImageView = Utils.findRequiredViewAsType(source, R.id.expand_img_view, "field 'arrowImageView'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder's lateinit fields cannot be set back to null; the binding only lets go of it.
    this.target = null;
  }
}
