/*
 * Connects the seven views of a day-wise header card to a HeaderViewHolder's fields, and lets
 * unbind release them later. The constructor resolves every field from the root view by id. unbind
 * can run only once: calling it again throws, because the stored target has already been cleared.
 */
package com.belrarix.mrep.adapters.reports.workplandetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class DayWiseCallsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
   private DayWiseCallsAdapter.HeaderViewHolder target;

   /**
    * Six lookups are typed as TextView and one as LinearLayout. If the header layout lacks any of
    * these ids, or holds it on a view of another class, construction throws and no holder is made.
    */
   public DayWiseCallsAdapter$HeaderViewHolder_ViewBinding(DayWiseCallsAdapter.HeaderViewHolder target, View source) {
      this.target = target;
      target.mTextViewHeader = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'mTextViewHeader'", TextView.class);
      target.mTextViewTotalPlannedCalls = Utils.findRequiredViewAsType(source, R.id.text_view_total_planned_calls, "field 'mTextViewTotalPlannedCalls'", TextView.class);
      target.mTextViewPlannedCallsDone = Utils.findRequiredViewAsType(source, R.id.text_view_planned_calls_done, "field 'mTextViewPlannedCallsDone'", TextView.class);
      target.mTextViewUnplannedCallsDone = Utils.findRequiredViewAsType(source, R.id.text_view_unplanned_calls_done, "field 'mTextViewUnplannedCallsDone'", TextView.class);
      target.mTextViewNotHappenedCalls = Utils.findRequiredViewAsType(source, R.id.text_view_not_happened_calls, "field 'mTextViewNotHappenedCalls'", TextView.class);
      target.mTextViewTotalCallsDone = Utils.findRequiredViewAsType(source, R.id.text_view_total_calls_done, "field 'mTextViewTotalCallsDone'", TextView.class);
      target.mLayOut = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayOut'", LinearLayout.class);
   }

   @Override
   public void unbind() {
      DayWiseCallsAdapter.HeaderViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Dropping the holder and each of its view references leaves nothing here pointing at the
         // header's views.
         this.target = null;
         target.mTextViewHeader = null;
         target.mTextViewTotalPlannedCalls = null;
         target.mTextViewPlannedCallsDone = null;
         target.mTextViewUnplannedCallsDone = null;
         target.mTextViewNotHappenedCalls = null;
         target.mTextViewTotalCallsDone = null;
         target.mLayOut = null;
      }
   }
}
