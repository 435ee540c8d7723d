/*
 * ButterKnife binder for ProductViewHolder. It looks up six views (name, employee, territory code,
 * team, units and sale) and assigns them to the holder; unbind() nulls each one so the holder no
 * longer keeps the row's views.
 */
package com.belrarix.mrep.adapters.reports.brickchemistwise;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

public final class ProductViewHolder_ViewBinding implements Unbinder {
  private ProductViewHolder target;

  public ProductViewHolder_ViewBinding(ProductViewHolder target, View source) {
    this.target = target;

    // The name, employee and territory fields are looked up as EmphasisTextView, so the layout
    // must use that class for those ids or the cast check fails.
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'mTextViewName'", EmphasisTextView.class);
    target.textViewEmployeeName = Utils.findRequiredViewAsType(source, R.id.text_view_employee_name, "field 'textViewEmployeeName'", EmphasisTextView.class);
    target.textViewTerritoryCode = Utils.findRequiredViewAsType(source, R.id.text_view_territory_code, "field 'textViewTerritoryCode'", EmphasisTextView.class);
    // The team, units and sale fields only need to be plain TextView.
    target.textViewTeamName = Utils.findRequiredViewAsType(source, R.id.text_view_team_name, "field 'textViewTeamName'", TextView.class);
    // textViewUnits reads from the text_view_sale_units id.
    target.textViewUnits = Utils.findRequiredViewAsType(source, R.id.text_view_sale_units, "field 'textViewUnits'", TextView.class);
    target.textViewSale = Utils.findRequiredViewAsType(source, R.id.text_view_sale, "field 'textViewSale'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException with the message "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewName = null;
    target.textViewEmployeeName = null;
    target.textViewTerritoryCode = null;
    target.textViewTeamName = null;
    target.textViewUnits = null;
    target.textViewSale = null;
  }
}
