/*
 * Binds the three text views of a tracking product row (value, units and product) into fields of
 * its holder. On unbind, it nulls them along with the stored holder and fails if called a second
 * time.
 */
package com.belrarix.mrep.adapters.samples.tracking;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

import butterknife.internal.Utils;

public final class ProductViewHolder_ViewBinding implements Unbinder {
  private ProductViewHolder target;

  public ProductViewHolder_ViewBinding(ProductViewHolder target, View source) {
    this.target = target;

    // The stock fields come from the generic ids text_view_value and text_view_units, not from ids
    // named after stock.
    target.mTextViewStockValue = Utils.findRequiredViewAsType(source, R.id.text_view_value, "field 'mTextViewStockValue'", TextView.class);
    target.mTextViewStockUnits = Utils.findRequiredViewAsType(source, R.id.text_view_units, "field 'mTextViewStockUnits'", TextView.class);
    target.mTextViewProduct = Utils.findRequiredViewAsType(source, R.id.text_view_product, "field 'mTextViewProduct'", EmphasisTextView.class);
  }

  @Override
  public void unbind() {
    ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewStockValue = null;
    target.mTextViewStockUnits = null;
    target.mTextViewProduct = null;
  }
}
