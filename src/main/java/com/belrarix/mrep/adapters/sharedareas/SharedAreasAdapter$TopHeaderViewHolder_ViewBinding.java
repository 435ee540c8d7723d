/*
 * Binds the top header's text and code views into a TopHeaderViewHolder by looking them up by id
 * in the row's view, and unbind() clears both fields. unbind() may run only once, because it nulls
 * the stored target and then rejects any later call.
 */
package com.belrarix.mrep.adapters.sharedareas;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class SharedAreasAdapter$TopHeaderViewHolder_ViewBinding implements Unbinder {
  private SharedAreasAdapter.TopHeaderViewHolder target;

  public SharedAreasAdapter$TopHeaderViewHolder_ViewBinding(
      SharedAreasAdapter.TopHeaderViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the top header layout, or binding fails with the quoted field name.
    target.mTextViewTopHeaderText = Utils.findRequiredViewAsType(source, R.id.text_view_top_header_text, "field 'mTextViewTopHeaderText'", TextView.class);
    target.mTextViewTopHeaderCode = Utils.findRequiredViewAsType(source, R.id.text_view_top_header_code, "field 'mTextViewTopHeaderCode'", TextView.class);
  }

  @Override
  public void unbind() {
    SharedAreasAdapter.TopHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTopHeaderText = null;
    target.mTextViewTopHeaderCode = null;
  }
}
