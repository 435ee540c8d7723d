/*
 * Connects the fields of a content row holder to the views in that row's layout, and clears them
 * again on unbind. The constructor finds each view by id under the row's root view and writes it
 * straight into the holder's package-visible fields, two of them as EmphasisTextView. unbind sets
 * the same nine fields back to null. ButterKnife.bind in the holder's constructor creates one of
 * these per holder.
 */
package com.belrarix.mrep.adapters.reports.visitdeviation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

public class VisitDeviationAdapter$ContentViewHolder_ViewBinding implements Unbinder {

  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private VisitDeviationAdapter.ContentViewHolder target;

  @UiThread
  public VisitDeviationAdapter$ContentViewHolder_ViewBinding(
      VisitDeviationAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the quoted field when the id is missing. So
    // every layout paired with ContentViewHolder, both the content card and the footer card, must
    // contain all nine ids.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTextViewDoctorName = Utils.findRequiredViewAsType(source, R.id.text_view_doctor_name, "field 'mTextViewDoctorName'", EmphasisTextView.class);
    target.mTextViewDoctorCode = Utils.findRequiredViewAsType(source, R.id.text_view_doctor_code, "field 'mTextViewDoctorCode'", EmphasisTextView.class);
    target.mTextViewLocation = Utils.findRequiredViewAsType(source, R.id.text_view_location, "field 'mTextViewLocation'", TextView.class);
    target.mTextViewCompliance = Utils.findRequiredViewAsType(source, R.id.text_view_compliance, "field 'mTextViewCompliance'", TextView.class);
    target.mTextViewVisits = Utils.findRequiredViewAsType(source, R.id.text_view_visits, "field 'mTextViewVisits'", TextView.class);
    target.mTextViewFrequency = Utils.findRequiredViewAsType(source, R.id.text_view_frequency, "field 'mTextViewFrequency'", TextView.class);
    target.mTextViewGrade = Utils.findRequiredViewAsType(source, R.id.text_view_grade, "field 'mTextViewGrade'", TextView.class);
    target.mTextViewSpeciality = Utils.findRequiredViewAsType(source, R.id.text_view_speciality, "field 'mTextViewSpeciality'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitDeviationAdapter.ContentViewHolder target = this.target;
    // Only one unbind is allowed. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the holder's views are no longer reachable from this
    // object.
    this.target = null;

    target.mViewStatus = null;
    target.mTextViewDoctorName = null;
    target.mTextViewDoctorCode = null;
    target.mTextViewLocation = null;
    target.mTextViewCompliance = null;
    target.mTextViewVisits = null;
    target.mTextViewFrequency = null;
    target.mTextViewGrade = null;
    target.mTextViewSpeciality = null;
  }
}
