/*
 * Fills the three text fields of a MileageSheetAdapter.ContentViewHolder from views found by id
 * under the row's root view, and unbind clears them again. ButterKnife.bind in the holder's
 * constructor creates it, so every layout used with that holder must contain all three ids.
 */
package com.belrarix.mrep.adapters.reports.mileage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

public class MileageSheetAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which marks this binding as cleared.
   */
  private MileageSheetAdapter.ContentViewHolder target;

  public MileageSheetAdapter$ContentViewHolder_ViewBinding(
      MileageSheetAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing or the view is not an
    // EmphasisTextView.
    target.mTextViewDestination = Utils.findRequiredViewAsType(source, R.id.text_view_destination, "field 'mTextViewDestination'", EmphasisTextView.class);
    target.mTextViewDistanceFrom = Utils.findRequiredViewAsType(source, R.id.text_view_distance_from, "field 'mTextViewDistanceFrom'", TextView.class);
    target.mTextViewKm = Utils.findRequiredViewAsType(source, R.id.text_view_km, "field 'mTextViewKm'", TextView.class);
  }

  @Override
  public void unbind() {
    MileageSheetAdapter.ContentViewHolder target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewDestination = null;
    target.mTextViewDistanceFrom = null;
    target.mTextViewKm = null;
  }
}
