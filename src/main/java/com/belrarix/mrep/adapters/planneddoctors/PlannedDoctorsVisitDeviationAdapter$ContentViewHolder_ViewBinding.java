/*
 * Wires a content row holder's eight view fields to views found by id in the row's root view, and
 * clears them again on unbind. The constructor stores the holder and fills each field through
 * Butter Knife's required, type-checked lookups, so a layout that lacks any of these ids, or holds
 * one of another class, fails during construction with an exception naming the field. unbind is
 * meant to run once: it drops the stored holder and then nulls every field.
 */
package com.belrarix.mrep.adapters.planneddoctors;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

public class PlannedDoctorsVisitDeviationAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private PlannedDoctorsVisitDeviationAdapter.ContentViewHolder target;

  public PlannedDoctorsVisitDeviationAdapter$ContentViewHolder_ViewBinding(
      PlannedDoctorsVisitDeviationAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTextViewDoctorName = Utils.findRequiredViewAsType(source, R.id.text_view_doctor_name, "field 'mTextViewDoctorName'", EmphasisTextView.class);
    target.mTextViewDoctorCode = Utils.findRequiredViewAsType(source, R.id.text_view_doctor_code, "field 'mTextViewDoctorCode'", EmphasisTextView.class);
    target.mTextViewLocation = Utils.findRequiredViewAsType(source, R.id.text_view_location, "field 'mTextViewLocation'", TextView.class);
    target.mTextViewVisits = Utils.findRequiredViewAsType(source, R.id.text_view_visits, "field 'mTextViewVisits'", TextView.class);
    target.mTextViewFrequency = Utils.findRequiredViewAsType(source, R.id.text_view_frequency, "field 'mTextViewFrequency'", TextView.class);
    target.mTextViewTiming = Utils.findRequiredViewAsType(source, R.id.text_view_timing, "field 'mTextViewTiming'", TextView.class);
    target.mCheckBoxSelection = Utils.findRequiredViewAsType(source, R.id.check_box_selection, "field 'mCheckBoxSelection'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PlannedDoctorsVisitDeviationAdapter.ContentViewHolder target = this.target;
    // Reading and clearing the stored holder before touching the fields makes it the only record
    // of whether the binding is live, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTextViewDoctorName = null;
    target.mTextViewDoctorCode = null;
    target.mTextViewLocation = null;
    target.mTextViewVisits = null;
    target.mTextViewFrequency = null;
    target.mTextViewTiming = null;
    target.mCheckBoxSelection = null;
  }
}
