/*
 * ButterKnife binder that looks up the gift consumption card's status strip and its four text
 * views in the inflated row and stores them on a GiftConsumptionAdapter.ViewHolder. unbind() drops
 * those references again.
 */
package com.belrarix.mrep.adapters.reports;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

/**
 * Keeps the holder it filled so unbind() can clear the same holder later.
 */
public class GiftConsumptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftConsumptionAdapter.ViewHolder target;

  public GiftConsumptionAdapter$ViewHolder_ViewBinding(GiftConsumptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException, naming the field in its message, if the
    // layout has no view with this id.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    // The AsType variant also checks that the found view is a TextView and fails if it is not.
    target.mTextViewUnits = Utils.findRequiredViewAsType(source, R.id.text_view_units, "field 'mTextViewUnits'", TextView.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'mTextViewDate'", TextView.class);
    target.mTextViewDoctor = Utils.findRequiredViewAsType(source, R.id.text_view_doctor, "field 'mTextViewDoctor'", TextView.class);
    target.mTextViewRepresentative = Utils.findRequiredViewAsType(source, R.id.text_view_representative, "field 'mTextViewRepresentative'", EmphasisTextView.class);
  }

  @Override
  public void unbind() {
    GiftConsumptionAdapter.ViewHolder target = this.target;
    // A second unbind() on the same binder fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTextViewUnits = null;
    target.mTextViewDate = null;
    target.mTextViewDoctor = null;
    target.mTextViewRepresentative = null;
  }
}
