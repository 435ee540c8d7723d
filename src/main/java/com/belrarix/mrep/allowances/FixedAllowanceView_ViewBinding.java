/*
 * Looks up the five labels of a fixed-allowance row in the given source view and assigns them to
 * the target's fields. No click handlers are installed. unbind clears those fields, and because it
 * nulls the target it checks, a second call throws IllegalStateException.
 */
package com.belrarix.mrep.allowances;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class FixedAllowanceView_ViewBinding implements Unbinder {
  private FixedAllowanceView target;

  public FixedAllowanceView_ViewBinding(FixedAllowanceView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so a layout mismatch
    // fails at bind time.
    target.allownceName = Utils.findRequiredViewAsType(source, R.id.allownce_name, "field 'allownceName'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.unitPrice = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'unitPrice'", TextView.class);
    target.units = Utils.findRequiredViewAsType(source, R.id.units, "field 'units'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
  }

  @Override
  public void unbind() {
    FixedAllowanceView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.allownceName = null;
    target.amount = null;
    target.unitPrice = null;
    target.units = null;
    target.remarks = null;
  }
}
