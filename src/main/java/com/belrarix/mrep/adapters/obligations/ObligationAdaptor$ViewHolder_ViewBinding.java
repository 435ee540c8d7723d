/*
 * Connects each view field of an ObligationAdaptor.ViewHolder to its view in an inflated
 * obligation card, and later releases those fields. The constructor looks up every view by id
 * under the given root. A required view that is missing, or a view of the wrong type, raises an
 * error at bind time rather than leaving a field null. unbind sets the same eleven fields back to
 * null and works only once per binding; a second call throws IllegalStateException.
 */
package com.belrarix.mrep.adapters.obligations;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

import butterknife.internal.Utils;

public class ObligationAdaptor$ViewHolder_ViewBinding implements Unbinder {
  private ObligationAdaptor.ViewHolder holder;

  public ObligationAdaptor$ViewHolder_ViewBinding(ObligationAdaptor.ViewHolder holder,
      View source) {
    this.holder = holder;

    // The quoted field name is used only in the error message when R.id.view_status is missing
    // from the layout.
    holder.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    // The typed lookup casts the found view, so the layout must declare an EmphasisTextView under
    // this id, not a plain TextView.
    holder.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", EmphasisTextView.class);
    holder.textViewStatusCardText = Utils.findRequiredViewAsType(source, R.id.text_view_status_card_text, "field 'textViewStatusCardText'", TextView.class);
    holder.textViewFromDate = Utils.findRequiredViewAsType(source, R.id.text_view_from_date, "field 'textViewFromDate'", TextView.class);
    holder.textViewToDate = Utils.findRequiredViewAsType(source, R.id.text_view_to_date, "field 'textViewToDate'", TextView.class);
    holder.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", TextView.class);
    holder.textViewTownsName = Utils.findRequiredViewAsType(source, R.id.text_view_towns, "field 'textViewTownsName'", TextView.class);
    holder.textViewDescription = Utils.findRequiredViewAsType(source, R.id.text_view_description, "field 'textViewDescription'", EmphasisTextView.class);
    holder.textViewClaimableAmount = Utils.findRequiredViewAsType(source, R.id.text_view_claimable_amount, "field 'textViewClaimableAmount'", TextView.class);
    holder.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    holder.txtRegion = Utils.findRequiredViewAsType(source, R.id.txt_region, "field 'txtRegion'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is taken into a local and the field is cleared before the views are, so a
    // repeated call sees null and fails fast instead of clearing twice.
    ObligationAdaptor.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Clearing every field releases the holder's references to the card's views, so a released
    // binding no longer keeps them alive.
    holder.viewStatus = null;
    holder.textViewTitle = null;
    holder.textViewStatusCardText = null;
    holder.textViewFromDate = null;
    holder.textViewToDate = null;
    holder.textViewName = null;
    holder.textViewTownsName = null;
    holder.textViewDescription = null;
    holder.textViewClaimableAmount = null;
    holder.delete = null;
    holder.txtRegion = null;
  }
}
