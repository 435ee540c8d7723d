/*
 * Fills the two text view fields of a CampLoggerAdapter top header holder from the inflated view
 * and clears them on unbind. The adapter's bind code depends on both fields being set before it
 * toggles their visibility.
 */
package com.belrarix.mrep.adapters.CampLogger;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class CampLoggerAdapter$TopHeaderViewHolder_ViewBinding implements Unbinder {
  private CampLoggerAdapter.TopHeaderViewHolder target;

  public CampLoggerAdapter$TopHeaderViewHolder_ViewBinding(
      CampLoggerAdapter.TopHeaderViewHolder target, View source) {
    this.target = target;

    target.mTextViewTopHeaderText = Utils.findRequiredViewAsType(source, R.id.text_view_top_header_text, "field 'mTextViewTopHeaderText'", TextView.class);
    target.mTextViewTopHeaderCode = Utils.findRequiredViewAsType(source, R.id.text_view_top_header_code, "field 'mTextViewTopHeaderCode'", TextView.class);
  }

  @Override
  public void unbind() {
    CampLoggerAdapter.TopHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of nulling the fields twice.
    this.target = null;

    target.mTextViewTopHeaderText = null;
    target.mTextViewTopHeaderCode = null;
  }
}
