/*
 * Shows one RecyclerView row per employee expense summary, with manager and second-line expense
 * amounts and call counts. Each PrimaryExpenseItem wraps a DataItem, and onBindViewHolder copies
 * its fields into the holder's views, which ButterKnife finds when the holder is built. Row and
 * checkbox clicks are forwarded through ItemClickListener with a status code. items is the list
 * that is counted and displayed, and allItems is the full list. Both start as the constructor's
 * list object; updateItems refills them in place, and the filter replaces items with its result
 * list before redrawing.
 */
package com.belrarix.mrep.adapters.expenses.employeeExpenses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EmptyViewAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.ResponseEmployeeExpenseSummary;

import expense.PrimaryExpenseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Each getItemCount call passes the row count to EmptyViewAdapter.updateEmptyState, and the class
 * exposes expenseFilter through Filterable.
 */
public class EmployeeWiseExpenseAdapter extends EmptyViewAdapter<EmployeeWiseExpenseAdapter.ViewHolder>  implements Filterable {

    /**
     * This is the same list object as items until the filter replaces items, so clearing one
     * before then clears the other too.
     */
    private List<PrimaryExpenseItem> allItems;
    /**
     * onBindViewHolder and getItemViewType both index into this list, so it must hold an element
     * for every position that is shown.
     */
    private List<PrimaryExpenseItem> items;

    private ItemClickListener itemClickListener;
    /**
     * Nothing in this class assigns this field, so publishResults checks it for null before
     * calling it.
     */
    private ResultListener resultListener;

    private List<String> labels;

    private boolean showSmView;

    private boolean showManagerView;

    /**
     * Both fields keep the caller's list by reference, so updateItems changes the caller's list as
     * well, and an unmodifiable list here makes updateItems throw.
     */
    public EmployeeWiseExpenseAdapter(List<PrimaryExpenseItem> items, boolean showManagerView, boolean showSmView) {
        this.labels = new ArrayList<>();
        this.allItems = items;
        this.items = items;
        this.showManagerView = showManagerView;
        this.showSmView = showSmView;

    }

    /**
     * publishResults passes the filter's first, third, second and fourth totals, in that order, as
     * these four arguments.
     */
    public interface ResultListener{
        void onResult(double managerTotal, double smTotal, double pendingAmt, double rejectedAmt);
    }

    @Override
    public void onBindViewHolder(@NonNull EmployeeWiseExpenseAdapter.ViewHolder viewHolder, int position) {
        // Rows are recycled, so each bind sets every value, including the checkbox state and
        // visibility; otherwise a row could show the previous employee's data.
        ResponseEmployeeExpenseSummary.DataItem dataItem = items.get(position).getDataItem();
        viewHolder.delete.setChecked(dataItem.isSeleted());
        // Name and designation are joined by a hyphen, so "X" and "Y" become "X-Y".
        viewHolder.empName.setText(dataItem.getEmployeeName()+ "-"+dataItem.getDesignation());
        viewHolder.team.setText(dataItem.getTeam());
        viewHolder.managerApproavedExpense.setText(String.valueOf(dataItem.getManagerApprovedExpense()));
        viewHolder.managerPendingExpense.setText(String.valueOf(dataItem.getManagerPendingExpense()));
        viewHolder.managerRejectedExpense.setText(String.valueOf(dataItem.getManagerRejectedExpense()));
        viewHolder.headExpenseManager.setText(dataItem.getFirstLineManager());
        viewHolder.headingCalls.setText(dataItem.getCallLabel());

        // INVISIBLE keeps the checkbox's space, so rows with and without an action keep the same
        // layout.
        if(dataItem.getTakeAction()){
            viewHolder.delete.setVisibility(View.VISIBLE);
        }else{
            viewHolder.delete.setVisibility(View.INVISIBLE);
        }

        // GONE collapses the second-line section and its heading. Its three amounts are written
        // only when the section is shown, so a hidden section keeps text from an earlier bind.
        if(dataItem.getShowSmSection()){
            viewHolder.smLayout.setVisibility(View.VISIBLE);
            viewHolder.headExpenseSM.setVisibility(View.VISIBLE);
            viewHolder.smApproavedExpense.setText(String.valueOf(dataItem.getTotalSMApprovedExpense()));
            viewHolder.smPendingExpense.setText(String.valueOf(dataItem.getTotalSMPendingExpense()));
            viewHolder.smRejectedExpense.setText(String.valueOf(dataItem.getTotalSMRejectedExpense()));
            viewHolder.headExpenseSM.setText(dataItem.getSecondLineManager());
        }else{
            viewHolder.smLayout.setVisibility(View.GONE);
            viewHolder.headExpenseSM.setVisibility(View.GONE);
        }



        // Each call count may be null, and null is shown as "0" rather than the text "null" that
        // String.valueOf returns for a null object.
        if(dataItem.getOnPlaceCalls() != null){
            viewHolder.onPlaceCalls.setText(String.valueOf(dataItem.getOnPlaceCalls()));
        }else{
            viewHolder.onPlaceCalls.setText("0");
        }

        if(dataItem.getOffPlaceCalls() != null){
            viewHolder.offPlaceCalls.setText(String.valueOf(dataItem.getOffPlaceCalls()));
        }else{
            viewHolder.offPlaceCalls.setText("0");
        }

        if(dataItem.getUnPlannedDoneCalls() != null){
            viewHolder.unPlannedDone.setText(String.valueOf(dataItem.getUnPlannedDoneCalls()));
        }else{
            viewHolder.unPlannedDone.setText("0");
        }

        if(dataItem.getTotalDoneCalls() != null){
            viewHolder.totalCallsDone.setText(String.valueOf(dataItem.getTotalDoneCalls()));
        }else{
            viewHolder.totalCallsDone.setText("0");
        }

        if(dataItem.getTotalPlannedCalls() != null){
            viewHolder.totalPlannedCalls.setText(String.valueOf(dataItem.getTotalPlannedCalls()));
        }else{
            viewHolder.totalPlannedCalls.setText("0");
        }

        if(dataItem.getPlannedDoneCalls() != null){
            viewHolder.totalPlannedDoneCals.setText(String.valueOf(dataItem.getPlannedDoneCalls()));
        }else{
            viewHolder.totalPlannedDoneCals.setText("0");
        }

        if(dataItem.getTotalUnHappenedCalls() != null){
            viewHolder.notHappendeCalls.setText(String.valueOf(dataItem.getTotalUnHappenedCalls()));
        }else{
            viewHolder.notHappendeCalls.setText("0");
        }

        // The listeners are replaced on every bind so each lambda captures this row's dataItem and
        // not one from an earlier position.
        viewHolder.delete.setOnClickListener(v -> onDeleteClick(dataItem, v));
        viewHolder.mainLayout.setOnClickListener(v -> onMainLayoutClick(dataItem, v));
    }

    @NonNull
    @Override
    public EmployeeWiseExpenseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The viewType argument is ignored; the layout depends only on whether items is null or
        // empty, in which case the no-record layout is inflated instead of the row.
        if(items == null || items.size() == 0) {
            return new EmployeeWiseExpenseAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_no_record_found, viewGroup, false));
        }
        return new EmployeeWiseExpenseAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_employee_wise_expense, viewGroup, false));
    }

    /**
     * The lists are cleared and refilled rather than replaced. While items and allItems are one
     * list, the second clear wipes the first fill and the second addAll restores it, leaving
     * itemList's elements once.
     */
    public void updateItems(List<PrimaryExpenseItem> itemList) {
        items.clear();
        items.addAll(itemList);
        allItems.clear();
        allItems.addAll(itemList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // items can be null, which is counted as 0. The size is passed to
        // updateEmptyState on every count query.
        int size = items == null ? 0 : items.size();
        updateEmptyState(size);
        return size;
    }

    /**
     * Does nothing when no listener is set; otherwise it reports this row with status 1.
     */
    private void onDeleteClick(ResponseEmployeeExpenseSummary.DataItem dataItem, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(dataItem, 1);
        }
    }

    /**
     * Reports this row with status 0, and does nothing when no listener is set.
     */
    private void onMainLayoutClick(ResponseEmployeeExpenseSummary.DataItem dataItem, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(dataItem, 0);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        // status: 0 - row clicked, 1 - checkbox clicked
        void onItemClick(ResponseEmployeeExpenseSummary.DataItem dataItem, int status);
    }

    /**
     * The type comes from each item, so the position must be valid in items, as it must be in
     * onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    /**
     * Every call returns the same Filter instance, so its total fields are shared across filter
     * runs.
     */
    @Override
    public Filter getFilter() {

        return  expenseFilter;
    }
    /**
     * Android's Filter runs performFiltering off the main thread and publishResults on it. The
     * four totals are written in the first and read in the second.
     */
    private Filter expenseFilter = new Filter() {
        private double firstTotal;
        private double secondTotal;
        private double thirdTotal;
        private double fourthTotal;
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            ArrayList<PrimaryExpenseItem> filteredList = new ArrayList<>();
            firstTotal =0;
            secondTotal =0;
            thirdTotal =0;
            fourthTotal =0;
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The listener is called before the list swap, with the totals that performFiltering
            // left.
            if(resultListener !=null)
                resultListener.onResult(firstTotal,thirdTotal,secondTotal,fourthTotal);
            // items now points to the result list object, after which items and allItems are
            // separate lists.
            items = (List<PrimaryExpenseItem>)results.values;
            notifyDataSetChanged();
        }
    };


    /**
     * The fields are package-private so the binder class in this package can assign and clear
     * them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_empName)
        TextView empName;

        @BindView(R.id.txt_team)
        TextView team;

        @BindView(R.id.head)
        TextView headingCalls;

        @BindView(R.id.text_manager_approaved_expense_value)
        TextView managerApproavedExpense;

        @BindView(R.id.delete)
        CheckBox delete;

        @BindView(R.id.mainLayout)
        ConstraintLayout mainLayout;

        @BindView(R.id.expense_sm)
        ConstraintLayout smLayout;

        @BindView(R.id.text_manager_pending_expense_value)
        TextView managerPendingExpense;

        @BindView(R.id.text_manager_rejected_expense_value)
        TextView managerRejectedExpense;

        @BindView(R.id.head_expense_manager)
        TextView headExpenseManager;

        @BindView(R.id.text_sm_approaved_expense_value)
        TextView smApproavedExpense;

        @BindView(R.id.text_sm_pending_expense_value)
        TextView smPendingExpense;

        @BindView(R.id.text_sm_rejected_expense_value)
        TextView smRejectedExpense;

        @BindView(R.id.head_expense_sm)
        TextView headExpenseSM;

        @BindView(R.id.text_view_total_planned_calls_value)
        TextView totalPlannedCalls;

        @BindView(R.id.text_view_total_planned_calls_done_value)
        TextView totalPlannedDoneCals;

        @BindView(R.id.text_view_total_unplanned_calls_value)
        TextView unPlannedDone;

        @BindView(R.id.text_view_total_calls_done_value)
        TextView totalCallsDone;

        @BindView(R.id.text_view_not_happened_calls)
        TextView notHappendeCalls;

        @BindView(R.id.text_view_on_place_calls)
        TextView onPlaceCalls;

        @BindView(R.id.text_view_off_place_calls)
        TextView offPlaceCalls;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding goes through EmployeeWiseExpenseAdapter$ViewHolder_ViewBinding, which
            // requires every annotated id to exist in itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
