/*
 * Sets HeaderViewHolder's one header TextView from the view with the header id under the row root,
 * and unbind nulls it again.
 */
package com.belrarix.mrep.adapters.reports.mileage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class MileageSheetAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MileageSheetAdapter.HeaderViewHolder target;

  public MileageSheetAdapter$HeaderViewHolder_ViewBinding(
      MileageSheetAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the header layout lacks this id.
    target.mTextViewHeader = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'mTextViewHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    MileageSheetAdapter.HeaderViewHolder target = this.target;
    // Guards against unbinding twice, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewHeader = null;
  }
}
