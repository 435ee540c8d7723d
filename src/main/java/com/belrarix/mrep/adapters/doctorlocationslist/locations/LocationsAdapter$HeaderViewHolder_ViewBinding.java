/*
 * Resolves the header text view of a LocationsAdapter header row into
 * HeaderViewHolder.mTextViewHeader. ButterKnife.bind in the holder's constructor creates this
 * binding. unbind nulls the field and throws if it was already cleared.
 */
package com.belrarix.mrep.adapters.doctorlocationslist.locations;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class LocationsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private LocationsAdapter.HeaderViewHolder target;

  public LocationsAdapter$HeaderViewHolder_ViewBinding(LocationsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.mTextViewHeader = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'mTextViewHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationsAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewHeader = null;
  }
}
