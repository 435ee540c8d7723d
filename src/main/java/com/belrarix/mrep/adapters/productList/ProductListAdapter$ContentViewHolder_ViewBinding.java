/*
 * Looks up the six views of a product row inside the given row view and stores them in the
 * matching fields of a ContentViewHolder. unbind clears those fields again. The stored holder
 * reference also records whether the binding is still live.
 */
package com.belrarix.mrep.adapters.productList;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

public class ProductListAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call can be detected.
   */
  private ProductListAdapter.ContentViewHolder target;

  @UiThread
  public ProductListAdapter$ContentViewHolder_ViewBinding(
      ProductListAdapter.ContentViewHolder target, View source) {
    this.target = target;
    // Each lookup throws, naming the field, if the id is absent or the view is not of the given
    // class, so a layout missing any of these ids cannot be bound.
    target.item_1 = Utils.findRequiredViewAsType(source, R.id.item_1, "field 'item_1'", EmphasisTextView.class);
    target.item_2_head = Utils.findRequiredViewAsType(source, R.id.item_2_head, "field 'item_2_head'", EmphasisTextView.class);
    target.item_2 = Utils.findRequiredViewAsType(source, R.id.item_2, "field 'item_2'", EmphasisTextView.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.item_team, "field 'team'", EmphasisTextView.class);
    target.item_3 = Utils.findRequiredViewAsType(source, R.id.item_3, "field 'item_3'", EmphasisTextView.class);
    target.item_4 = Utils.findRequiredViewAsType(source, R.id.item_4, "field 'item_4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter.ContentViewHolder target = this.target;
    // unbind may run only once per binding; a repeat call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.item_1 = null;
    target.item_2_head = null;
    target.item_2 = null;
    target.team = null;
    target.item_3 = null;
    target.item_4 = null;
  }
}
