/*
 * Finds the header text view in a header row and assigns it to the HeaderViewHolder's field, then
 * clears that field on unbind. Unbinding twice throws IllegalStateException because the first call
 * nulls the stored holder reference.
 */
package com.belrarix.mrep.adapters.productList;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

public class ProductListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.HeaderViewHolder target;

  @UiThread
  public ProductListAdapter$HeaderViewHolder_ViewBinding(
      ProductListAdapter.HeaderViewHolder target, View source) {
    this.target = target;
    // Throws if the layout has no view with this id or the view is not an EmphasisTextView.
    target.mTextViewHeader = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'mTextViewHeader'", EmphasisTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTextViewHeader = null;
  }
}
