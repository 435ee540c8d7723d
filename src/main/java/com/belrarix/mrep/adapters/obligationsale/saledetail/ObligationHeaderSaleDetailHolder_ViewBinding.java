/*
 * Binds nine text views of an obligation header sale detail row, from title through remarks, into
 * the holder's fields, and releases them in unbind. The constructor must run first, since unbind
 * reads the holder it stored. A second unbind call finds that reference already cleared and throws
 * instead of clearing again.
 */
package com.belrarix.mrep.adapters.obligationsale.saledetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public final class ObligationHeaderSaleDetailHolder_ViewBinding implements Unbinder {
  private ObligationHeaderSaleDetailHolder holder;

  public ObligationHeaderSaleDetailHolder_ViewBinding(ObligationHeaderSaleDetailHolder target,
      View source) {
    this.holder = target;

    // A missing id or a view that is not a TextView makes this lookup throw, naming the field, so
    // the layout must contain all nine ids.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.text_view_location, "field 'textViewLocation'", TextView.class);
    target.textViewCreatedBy = Utils.findRequiredViewAsType(source, R.id.text_view_created_by, "field 'textViewCreatedBy'", TextView.class);
    target.textViewObligationType = Utils.findRequiredViewAsType(source, R.id.text_view_obligation_type, "field 'textViewObligationType'", TextView.class);
    target.textViewExpectedDate = Utils.findRequiredViewAsType(source, R.id.text_view_expected_date, "field 'textViewExpectedDate'", TextView.class);
    target.textViewValue = Utils.findRequiredViewAsType(source, R.id.text_view_value, "field 'textViewValue'", TextView.class);
    target.textViewBusinessObjective = Utils.findRequiredViewAsType(source, R.id.text_view_business_objective, "field 'textViewBusinessObjective'", TextView.class);
    target.textViewRequestNotes = Utils.findRequiredViewAsType(source, R.id.text_view_request_notes, "field 'textViewRequestNotes'", TextView.class);
    target.textViewRemarks = Utils.findRequiredViewAsType(source, R.id.text_view_remarks, "field 'textViewRemarks'", TextView.class);
  }

  @Override
  public void unbind() {
    ObligationHeaderSaleDetailHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored reference before the fields is what lets the null check above reject a
    // repeated unbind.
    this.holder = null;

    // Nulling every field drops the holder's links to the row views, so they are not kept alive
    // through it.
    holder.textViewTitle = null;
    holder.textViewLocation = null;
    holder.textViewCreatedBy = null;
    holder.textViewObligationType = null;
    holder.textViewExpectedDate = null;
    holder.textViewValue = null;
    holder.textViewBusinessObjective = null;
    holder.textViewRequestNotes = null;
    holder.textViewRemarks = null;
  }
}
