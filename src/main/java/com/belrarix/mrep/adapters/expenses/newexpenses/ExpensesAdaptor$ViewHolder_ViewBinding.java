/*
 * Connects an ExpensesAdaptor.ViewHolder to the views of its row. The constructor looks up each id
 * in the row view and stores it in the matching holder field, and unbind later sets those fields
 * to null. ButterKnife's helpers fail with the quoted field name when an id is missing, and the
 * AsType variants also check the view's class. The binding keeps the holder in target so that
 * unbind can tell whether it has already run; a second unbind throws instead of clearing again.
 */
package com.belrarix.mrep.adapters.expenses.newexpenses;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

import butterknife.internal.Utils;

public class ExpensesAdaptor$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; set in the constructor and reset to null by the first unbind, which is
     * how a repeated call is detected.
     */
    private ExpensesAdaptor.ViewHolder target;

    public ExpensesAdaptor$ViewHolder_ViewBinding(ExpensesAdaptor.ViewHolder target, View source) {
        this.target = target;
        // view_status and delete are fetched as plain View, so no class check is done for them,
        // while the other ids are cast to the declared class.
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        // Title and description are looked up as EmphasisTextView, so the layout must use that
        // class for these two ids.
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", EmphasisTextView.class);
        target.textViewStatusCardText = Utils.findRequiredViewAsType(source, R.id.text_view_status_card_text, "field 'textViewStatusCardText'", TextView.class);
        target.textViewFromDate = Utils.findRequiredViewAsType(source, R.id.text_view_from_date, "field 'textViewFromDate'", TextView.class);
        target.textViewToDate = Utils.findRequiredViewAsType(source, R.id.text_view_to_date, "field 'textViewToDate'", TextView.class);
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", TextView.class);
        target.textViewTownsName = Utils.findRequiredViewAsType(source, R.id.text_view_towns, "field 'textViewTownsName'", TextView.class);
        target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.text_view_description, "field 'textViewDescription'", EmphasisTextView.class);
        target.textViewTCode = Utils.findRequiredViewAsType(source, R.id.text_view_territory_code, "field 'textViewTCode'", TextView.class);
        target.textViewDesignation = Utils.findRequiredViewAsType(source, R.id.text_view_design, "field 'textViewDesignation'", TextView.class);
        target.textViewClaimableAmount = Utils.findRequiredViewAsType(source, R.id.text_view_claimable_amount, "field 'textViewClaimableAmount'", TextView.class);
        target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
        target.deletebox = Utils.findRequiredViewAsType(source, R.id.delete_checkBox, "field 'deletebox'", CheckBox.class);
        target.totalPlannedCalls = Utils.findRequiredViewAsType(source, R.id.text_view_total_planned_calls_value, "field 'totalPlannedCalls'", TextView.class);
        target.totalPlannedDoneCals = Utils.findRequiredViewAsType(source, R.id.text_view_total_planned_calls_done_value, "field 'totalPlannedDoneCals'", TextView.class);
        target.unPlannedDone = Utils.findRequiredViewAsType(source, R.id.text_view_total_unplanned_calls_value, "field 'unPlannedDone'", TextView.class);
        target.totalCallsDone = Utils.findRequiredViewAsType(source, R.id.text_view_total_calls_done_value, "field 'totalCallsDone'", TextView.class);
        target.notHappendeCalls = Utils.findRequiredViewAsType(source, R.id.text_view_not_happened_calls, "field 'notHappendeCalls'", TextView.class);
        target.onPlaceCalls = Utils.findRequiredViewAsType(source, R.id.text_view_on_place_calls, "field 'onPlaceCalls'", TextView.class);
        target.offPlaceCalls = Utils.findRequiredViewAsType(source, R.id.text_view_off_place_calls, "field 'offPlaceCalls'", TextView.class);
        // callsLayout holds the call counters that ExpensesAdaptor shows or hides as one block.
        target.callLayout = Utils.findRequiredViewAsType(source, R.id.callsLayout, "field 'callLayout'", LinearLayout.class);
        target.headingCalls = Utils.findRequiredViewAsType(source, R.id.head, "field 'headingCalls'", TextView.class);
    }

    @Override
    // butterknife.Unbinder
    public void unbind() {
        // Reads target into a local before clearing the field, so the holder can still be emptied
        // after this.target is set to null.
        ExpensesAdaptor.ViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.viewStatus = null;
            target.textViewTitle = null;
            target.textViewStatusCardText = null;
            target.textViewFromDate = null;
            target.textViewToDate = null;
            target.textViewName = null;
            target.textViewTownsName = null;
            target.textViewDescription = null;
            target.textViewTCode = null;
            target.textViewDesignation = null;
            target.textViewClaimableAmount = null;
            target.delete = null;
            target.deletebox = null;
            target.totalPlannedCalls = null;
            target.totalPlannedDoneCals = null;
            target.unPlannedDone = null;
            target.totalCallsDone = null;
            target.notHappendeCalls = null;
            target.onPlaceCalls = null;
            target.offPlaceCalls = null;
            target.callLayout = null;
            target.headingCalls = null;
            // Returning here skips the throw below; only a binding whose target was already
            // cleared reaches it.
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
