/*
 * Binds a chemist sale row's title, address, share and check box views into the holder's fields
 * when constructed, and nulls them again in unbind. The two steps are paired: the constructor
 * stores the holder, and unbind can run only once because it clears that stored reference.
 */
package com.belrarix.mrep.adapters.obligationsale.saledetail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public final class ObligationChemistSaleHolder_ViewBinding implements Unbinder {
  private ObligationChemistSaleHolder holder;

  public ObligationChemistSaleHolder_ViewBinding(ObligationChemistSaleHolder target, View source) {
    this.holder = target;

    // Each lookup searches source for the id and throws, naming the field in the message, if the
    // view is absent or is not of the requested type.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'textViewAddress'", TextView.class);
    target.textViewShare = Utils.findRequiredViewAsType(source, R.id.text_view_share, "field 'textViewShare'", TextView.class);
    target.checked = Utils.findRequiredViewAsType(source, R.id.checked, "field 'checked'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ObligationChemistSaleHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.textViewTitle = null;
    holder.textViewAddress = null;
    holder.textViewShare = null;
    holder.checked = null;
  }
}
