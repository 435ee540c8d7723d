/*
 * Binds the single header text view of a shared-area header row into its holder by id, and
 * unbind() clears that field once, throwing if called again.
 */
package com.belrarix.mrep.adapters.sharedareas;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class SharedAreasAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SharedAreasAdapter.HeaderViewHolder target;

  public SharedAreasAdapter$HeaderViewHolder_ViewBinding(SharedAreasAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The id must exist in the header layout, or binding fails with this field name in the
    // message.
    target.mTextViewHeader = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'mTextViewHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    SharedAreasAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewHeader = null;
  }
}
