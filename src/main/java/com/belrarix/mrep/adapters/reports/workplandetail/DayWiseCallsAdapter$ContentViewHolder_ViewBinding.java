/*
 * Wires the views of one day-wise call card into a ContentViewHolder and clears them again. The
 * constructor looks each view up by id under the given root and stores it in the holder's matching
 * field. Then unbind nulls those fields and the stored target, so the two run in that order and
 * unbind runs once.
 */
package com.belrarix.mrep.adapters.reports.workplandetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

public class DayWiseCallsAdapter$ContentViewHolder_ViewBinding implements Unbinder {
   private DayWiseCallsAdapter.ContentViewHolder target;

   /**
    * Each lookup throws if the id is absent from the inflated layout or, for typed lookups, the
    * view is not of the requested class. Both card layouts that use ContentViewHolder must
    * therefore hold all nine ids.
    */
   public DayWiseCallsAdapter$ContentViewHolder_ViewBinding(DayWiseCallsAdapter.ContentViewHolder target, View source) {
      this.target = target;
      target.mViewCard = Utils.findRequiredView(source, R.id.linear_layout_card, "field 'mViewCard'");
      target.mTextViewEventType = Utils.findRequiredViewAsType(source, R.id.text_view_event_type, "field 'mTextViewEventType'", TextView.class);
      target.mTextViewDoctor = Utils.findRequiredViewAsType(source, R.id.text_view_doctor, "field 'mTextViewDoctor'", TextView.class);
      target.mTextViewEmployee = Utils.findRequiredViewAsType(source, R.id.text_view_employee, "field 'mTextViewEmployee'", EmphasisTextView.class);
      target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
      target.mTextViewAccompaniedBy = Utils.findRequiredViewAsType(source, R.id.text_view_accompanied_by, "field 'mTextViewAccompaniedBy'", EmphasisTextView.class);
      target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.text_view_towns, "field 'mTextViewAddress'", EmphasisTextView.class);
      target.mTextViewVisitType = Utils.findRequiredViewAsType(source, R.id.text_view_visitType, "field 'mTextViewVisitType'", EmphasisTextView.class);
      target.mTextViewDesignation = Utils.findRequiredViewAsType(source, R.id.text_view_employee_designation, "field 'mTextViewDesignation'", EmphasisTextView.class);
   }

   @Override
   public void unbind() {
      DayWiseCallsAdapter.ContentViewHolder target = this.target;
      // A second unbind finds the target already null and throws instead of silently doing
      // nothing.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing the stored target first marks this binding as spent before its view fields are
         // released.
         this.target = null;
         target.mViewCard = null;
         target.mTextViewEventType = null;
         target.mTextViewDoctor = null;
         target.mTextViewEmployee = null;
         target.mViewStatus = null;
         target.mTextViewAccompaniedBy = null;
         target.mTextViewAddress = null;
         target.mTextViewVisitType = null;
         target.mTextViewDesignation = null;
      }
   }
}
