/*
 * ButterKnife binder that finds the units, date, doctor and representative views on a
 * SampleConsumptionAdapter.ViewHolder and clears them on unbind(). It does not touch the layout's
 * status view.
 */
package com.belrarix.mrep.adapters.reports;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

public class SampleConsumptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SampleConsumptionAdapter.ViewHolder target;

  public SampleConsumptionAdapter$ViewHolder_ViewBinding(SampleConsumptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException naming the field if the id is missing or the
    // view has the wrong type.
    target.mTextViewUnits = Utils.findRequiredViewAsType(source, R.id.text_view_units, "field 'mTextViewUnits'", TextView.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'mTextViewDate'", TextView.class);
    target.mTextViewDoctor = Utils.findRequiredViewAsType(source, R.id.text_view_doctor, "field 'mTextViewDoctor'", TextView.class);
    target.mTextViewRepresentative = Utils.findRequiredViewAsType(source, R.id.text_view_representative, "field 'mTextViewRepresentative'", EmphasisTextView.class);
  }

  @Override
  public void unbind() {
    SampleConsumptionAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice; the target is nulled before the fields so the guard holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewUnits = null;
    target.mTextViewDate = null;
    target.mTextViewDoctor = null;
    target.mTextViewRepresentative = null;
  }
}
