/*
 * Attaches the five TextView fields of a DisplayAllowancesDialog.AllowanceView to views found
 * under a row's root, and detaches them again. The constructor does all lookups at once, and
 * unbind clears the same fields.
 */
package com.belrarix.mrep.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class DisplayAllowancesDialog$AllowanceView_ViewBinding implements Unbinder {
  private DisplayAllowancesDialog.AllowanceView target;

  /**
   * Each lookup throws if the id is absent from source or is not a TextView, so the row layout
   * must contain all five ids.
   */
  public DisplayAllowancesDialog$AllowanceView_ViewBinding(DisplayAllowancesDialog.AllowanceView target,
      View source) {
    this.target = target;

    target.allownceName = Utils.findRequiredViewAsType(source, R.id.allownce_name, "field 'allownceName'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.unitPrice = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'unitPrice'", TextView.class);
    target.units = Utils.findRequiredViewAsType(source, R.id.units, "field 'units'", TextView.class);
    target.xValue = Utils.findRequiredViewAsType(source, R.id.x_value, "field 'xValue'", TextView.class);
  }

  @Override
  public void unbind() {
    DisplayAllowancesDialog.AllowanceView target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allownceName = null;
    target.amount = null;
    target.unitPrice = null;
    target.units = null;
    target.xValue = null;
  }
}
