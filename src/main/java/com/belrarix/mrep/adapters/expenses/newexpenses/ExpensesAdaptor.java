/*
 * Shows expense summaries in a RecyclerView and narrows them with a Filter built from three
 * criteria held in fields: a list of status strings, an optional employee name and an optional end
 * date. Each setter that changes a criterion reruns the filter, which scans allItems, keeps the
 * matching items in visibleItems and sums pending, approved, rejected and claimed amounts for the
 * TotalsListener. onBindViewHolder fills a row from its DataItem, and the showCalls flag chosen at
 * construction decides whether the row offers a delete view or a selection checkbox with call
 * counts. Taps go to the ItemClickListener with a code separating row taps from delete or checkbox
 * taps.
 */
package com.belrarix.mrep.adapters.expenses.newexpenses;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.ResponseExpenseSummary;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.EmphasisTextView;

import app.adapter.EmptyViewAdapter;

import app.expense.ExpenseSummaryItem;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.joda.time.DateTime;

public class ExpensesAdaptor extends EmptyViewAdapter<ExpensesAdaptor.ViewHolder> implements Filterable {

    /**
     * Receives taps; position is not the adapter position but 0 for a tap on the row and 1 for a
     * tap on the delete view or the checkbox.
     */
    public interface ItemClickListener{
        void onItemClick(ResponseExpenseSummary.DataItem item,int position);
    }
    /**
     * Receives the amounts summed over the items that passed the latest filter run; called from
     * publishResults before the visible list is swapped.
     */
    public interface TotalsListener{
        void onResult(double pending,double rejected,double approve,double totalExpense);
    }

    /**
     * Holds one row's views; the fields are filled by ButterKnife in the constructor and must
     * match ids in the inflated layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_title)
        EmphasisTextView textViewTitle;
        @BindView(R.id.text_view_status_card_text)
        TextView textViewStatusCardText;
        @BindView(R.id.text_view_from_date)
        TextView textViewFromDate;
        @BindView(R.id.text_view_to_date)
        TextView textViewToDate;
        @BindView(R.id.text_view_name)
        TextView textViewName;
        @BindView(R.id.text_view_towns)
        TextView textViewTownsName;
        @BindView(R.id.text_view_description)
        EmphasisTextView textViewDescription;
        @BindView(R.id.view_status)
        View viewStatus;
        @BindView(R.id.text_view_territory_code)
        TextView textViewTCode;
        @BindView(R.id.text_view_design)
        TextView textViewDesignation;
        @BindView(R.id.text_view_claimable_amount)
        TextView textViewClaimableAmount;

        /**
         * Delete view, shown only outside call mode and only for pending items while delete is
         * enabled.
         */
        @BindView(R.id.delete)
        View delete;

        @BindView(R.id.head)
        TextView headingCalls;
        /**
         * Selection checkbox used in call mode; its checked state comes from the item's isSeleted
         * flag.
         */
        @BindView(R.id.delete_checkBox)
        CheckBox deletebox;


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
        /**
         * Container of the seven call counters; visible only when showCalls is true.
         */
        @BindView(R.id.callsLayout)
        LinearLayout callLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding is done by ExpensesAdaptor$ViewHolder_ViewBinding; the Unbinder it returns
            // is not kept, so the holder is not unbound here.
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * Full unfiltered list that each filter run scans; the constructors share it with
     * visibleItems, while replaceItems gives each its own copy.
     */
    private List<ExpenseSummaryItem> allItems;
    /**
     * Items actually displayed; positions in onBindViewHolder and getItemViewType index this list.
     */
    private List<ExpenseSummaryItem> visibleItems;
    /**
     * Null or empty means no name restriction.
     */
    private String employeeNameFilter;
    /**
     * Null means no end date restriction; clearFilters resets it to null.
     */
    private DateTime endDateFilter;
    /**
     * Copy-on-write, so the filter's worker-thread loop iterates a snapshot while statuses are
     * added or removed from another thread, without ConcurrentModificationException. An empty list
     * lets no item through.
     */
    private List<String>statusFilters =new CopyOnWriteArrayList<>();
    private ItemClickListener itemClickListener;
    private TotalsListener totalsListener;
    /**
     * Starts false, so delete stays hidden until enableDelete is called.
     */
    private boolean deleteEnabled;
    /**
     * Set only by the two-argument constructor; false otherwise.
     */
    private  boolean showCalls;

    /**
     * The constraint passed to filter() is ignored; every run reads the criteria fields instead,
     * which is why callers pass an empty string.
     */
    private Filter filter = new Filter() {
        // Running totals kept on the filter: performFiltering writes them on the filter's worker
        // thread and publishResults reads them afterwards on the main thread.
        private double pendingTotal=0;
        private double approvedTotal=0;
        private double rejectedTotal=0;
        private double claimedTotal=0;

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults =new FilterResults();
            List<ExpenseSummaryItem>results=new ArrayList<>();
            pendingTotal=0;
            approvedTotal=0;
            rejectedTotal=0;
            claimedTotal=0;
            // Worked example: if the passing items are one pending claimed 100, one approved
            // claimed 200 approved 150 and one rejected claimed 50, the totals come to pending
            // 100, approved 150, rejected 50 and claimed 350.
            for(ExpenseSummaryItem item:allItems){
                if(matchesStatus(item.getDataItem().getStatus()) &&
                        matchesEmployeeName(item.getDataItem().getEmployeeName()) &&
                        matchesEndDate(item.getDataItem().getEndDate())){

                    // Pending and rejected add the claimed amount, approved adds the approved
                    // amount; the three checks are independent, so an item reporting more than one
                    // state adds to each.
                    if(item.getDataItem().isPending()){
                        pendingTotal+=item.getDataItem().getClaimedAmount();
                    }

                    if(item.getDataItem().isApproved()){
                        approvedTotal+=item.getDataItem().getApprovedAmount();
                    }

                    if(item.getDataItem().isRejected()){
                        rejectedTotal+=item.getDataItem().getClaimedAmount();
                    }
                    // The claimed total counts every passing item whatever its status.
                    claimedTotal+=item.getDataItem().getClaimedAmount();

                    results.add(item);
                }
            }
            filterResults.values=results;
            filterResults.count=results.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Arguments go in the interface's order: pending, rejected, approved, then total
            // claimed.
            if(totalsListener !=null){
                totalsListener.onResult(pendingTotal,rejectedTotal, approvedTotal,claimedTotal);
            }
            // Replaces the displayed list with the filtered one and redraws all rows.
            visibleItems= (List<ExpenseSummaryItem>) results.values;
            notifyDataSetChanged();
        }
    };

    /**
     * Exact, case-sensitive match against any selected status; with no status filters nothing
     * matches, so the filtered list is empty.
     */
    private boolean matchesStatus(String status) {
        for(String filter:statusFilters){
            if(TextUtils.equals(filter,status)){
                return true;
            }
        }
        return false;
    }
    /**
     * Parses start and end with DateUtils.parseDate and shows one date when they are equal,
     * otherwise a range; used when showCalls is false.
     */
    private void bindDateRange(TextView textView,ResponseExpenseSummary.DataItem dataItem){
        String  text="";
        DateTime fromCal =DateUtils.parseDate(dataItem.getStartDate());
        DateTime toCal =DateUtils.parseDate(dataItem.getEndDate());
        if(fromCal.equals(toCal)){
            text= DateUtils.formatDate(fromCal);
        }else{
            text= DateUtils.formatDateRange(fromCal,toCal);
        }
        textView.setText(text);
    }
    /**
     * Same as bindDateRange but parses both dates with parseIsoDateTime; used in call mode.
     * Equality is DateTime.equals, so two instants on the same day at different times give a
     * range.
     */
    private void bindAlternateDateRange(TextView textView,ResponseExpenseSummary.DataItem dataItem){

        String  text="";
        DateTime fromCal =DateUtils.parseIsoDateTime(dataItem.getStartDate());
        DateTime toCal =DateUtils.parseIsoDateTime(dataItem.getEndDate());
        if(fromCal.equals(toCal)){
            text= DateUtils.formatDate(fromCal);
        }else{
            text= DateUtils.formatDateRange(fromCal,toCal);
        }
        textView.setText(text);
    }

    /**
     * Adds the status and reruns the filter; adding the same status twice stores it twice, and
     * removeStatusFilter then removes only one copy, so matching continues.
     */
    public void addStatusFilter(String filter){
        statusFilters.add(filter);
        getFilter().filter("");
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Looks up the item in the filtered list, not allItems.
        final ResponseExpenseSummary.DataItem dataItem = visibleItems.get(position).getDataItem();


        //set Claimable amount
        holder.textViewClaimableAmount.setText(holder.itemView.getContext().getString(
                R.string.approved_amount_var,
                AppUtils.formatAmount(dataItem.getApprovedAmount())
        ));
        // Red when an approved amount exists and differs from the claimed one: claimed 100 with
        // approved 80 is red, while approved 0, or approved 100 with claimed 100, keeps the normal
        // color.
        holder.textViewClaimableAmount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                (dataItem.getApprovedAmount()!=0d && Double.compare(dataItem.getClaimedAmount(),dataItem.getApprovedAmount())!=0)?R.color.red_btn_bg_color:R.color.expense_text_color));



        // Hidden only when both notes and comments are empty.
        holder.textViewDescription.setVisibility(TextUtils.isEmpty(dataItem.getNotes())&&TextUtils.isEmpty(dataItem.getComments())?View.GONE:View.VISIBLE);
        // Notes win over comments, and the closer is appended after a colon: notes Taxi with
        // closedBy Manager gives 'Taxi: Manager'.
        holder.textViewDescription.setText((!TextUtils.isEmpty(dataItem.getNotes())?dataItem.getNotes():dataItem.getComments())+(!TextUtils.isEmpty(dataItem.getClosedBy())?": "+dataItem.getClosedBy():""));
        holder.textViewTitle.setText(dataItem.getCoverage());
        // The two showCalls checks pick exactly one date formatter for the from-date field.
        if(!showCalls){

            bindDateRange(holder.textViewFromDate,dataItem);
        }

        if(showCalls){
            bindAlternateDateRange(holder.textViewFromDate,dataItem);
        }


        // The to-date field shows the employee name and the name field shows the claimed total.
        holder.textViewToDate.setText(dataItem.getEmployeeName());
        holder.textViewName.setText(holder.itemView.getContext().getString(
                R.string.claimed_total_var,
                AppUtils.formatAmount(dataItem.getClaimedAmount())
        ));

        if(!TextUtils.isEmpty(dataItem.getTowns())){
            holder.textViewTownsName.setVisibility(View.VISIBLE);
            // Each comma becomes ' >', so 'A,B' is shown as 'A >B'.
            holder.textViewTownsName.setText(dataItem.getTowns().replace(",", " >"));
        }else {
            holder.textViewTownsName.setVisibility(View.GONE);
        }

        // Any status that is neither approved nor pending is styled as rejected, including a null
        // or unknown status.
        if(TextUtils.equals(dataItem.getStatus(),ResponseExpenseSummary.DataItem.Constant.getSTATUS_APPROVED())){
            holder.textViewStatusCardText.setText(holder.itemView.getContext().getString(R.string.accepted));
            holder.textViewStatusCardText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_doctor_closed));
            holder.textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_green_corner);
            holder.textViewDescription.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.expense_text_color));

        }else if(TextUtils.equals(dataItem.getStatus(),ResponseExpenseSummary.DataItem.Constant.getSTATUS_PENDING())){
            holder.textViewStatusCardText.setText(holder.itemView.getContext().getString(R.string.pending));
            holder.textViewStatusCardText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_pending));
            holder.textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_red_corner);
            holder.textViewDescription.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.expense_text_color));
        }else{
            holder.textViewStatusCardText.setText(holder.itemView.getContext().getString(R.string.rejected));
            holder.textViewStatusCardText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_doctor_edit));
            holder.textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_yellow_corner);
            holder.textViewDescription.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.colorDeepRed));
        }

        if(!TextUtils.isEmpty(dataItem.getDesignationName())){
            holder.textViewDesignation.setVisibility(View.VISIBLE);
            holder.textViewDesignation.setText("Design.: "+dataItem.getDesignationName());
        }else {

            holder.textViewDesignation.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(dataItem.getTerritoryCode())){
            holder.textViewTCode.setVisibility(View.VISIBLE);
            holder.textViewTCode.setText(holder.itemView.getContext().getString(R.string.t_code_colon)+dataItem.getTerritoryCode());
        }else {

            holder.textViewTCode.setVisibility(View.GONE);
        }


        // Listeners are set on every bind because holders are recycled; each lambda captures this
        // row's item.
        holder.itemView.setOnClickListener(v->{
            onRowClick(dataItem,v);
        });

        // Outside call mode delete shows only for pending items while delete is enabled; in call
        // mode it is hidden further down.
        if(!showCalls){
            if(deleteEnabled && dataItem.isPending()){
                holder.delete.setVisibility(View.VISIBLE);
            }else{
                holder.delete.setVisibility(View.GONE);
            }

        }

        // The delete listener is set in both modes, though in call mode the view is hidden.
        holder.delete.setOnClickListener(v->{

            onDeleteClick(dataItem,v);
        });

        if(showCalls){
            // Restores the checked state from the item on each bind so a recycled checkbox does
            // not keep another row's state.
            holder.deletebox.setChecked(dataItem.isSeleted());
            holder.delete.setVisibility(View.GONE);

            // INVISIBLE rather than GONE keeps the checkbox's space in the layout.
            if(dataItem.getTakeAction()){

                holder.deletebox.setVisibility(View.VISIBLE);
            }else{
                holder.deletebox.setVisibility(View.INVISIBLE);
            }

            holder.deletebox.setOnClickListener(v->{

                onCheckClick(dataItem,v);
            });



            holder.headingCalls.setText(dataItem.getCallLabel());
            holder.callLayout.setVisibility(View.VISIBLE);

            // Each counter that is null is shown as 0.
            if (dataItem.getOnPlaceCalls()!=null){
                holder.onPlaceCalls.setText(String.valueOf(dataItem.getOnPlaceCalls()));
            }else {
                holder.onPlaceCalls.setText("0");

            }
            if(dataItem.getOffPlaceCalls()!=null){
                holder.offPlaceCalls.setText(String.valueOf(dataItem.getOffPlaceCalls()));
            }else{
                holder.offPlaceCalls.setText("0");

            }
            if(dataItem.getUnPlannedDoneCalls()!=null){
                holder.unPlannedDone.setText(String.valueOf(dataItem.getUnPlannedDoneCalls()));
            }else {
                holder.unPlannedDone.setText("0");

            }
            if(dataItem.getTotalDoneCalls()!=null){
                holder.totalCallsDone.setText(String.valueOf(dataItem.getTotalDoneCalls()));
            }else{
                holder.totalCallsDone.setText("0");

            }
            if(dataItem.getTotalPlannedCalls()!=null){

                holder.totalPlannedCalls.setText(String.valueOf(dataItem.getTotalPlannedCalls()));
            }else{
                holder.totalPlannedCalls.setText("0");
            }
            if (dataItem.getPlannedDoneCalls()!=null){

                holder.totalPlannedDoneCals.setText(String.valueOf(dataItem.getPlannedDoneCalls()));

            }else {

                holder.totalPlannedDoneCals.setText("0");
            }
            if(dataItem.getTotalUnHappenedCalls()!=null){

                holder.notHappendeCalls.setText(String.valueOf(dataItem.getTotalUnHappenedCalls()));
            }else {
                holder.notHappendeCalls.setText("0");
            }

        }else {

            // Outside call mode the whole counters block is hidden.
            holder.callLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // View type comes from the item's kind, though onCreateViewHolder does not look at it.
        return  visibleItems.get(position).getKind();
    }

    private boolean matchesEndDate(String endDate) {
        DateTime calendar =endDateFilter;
        // Compares the filter date formatted by DateUtils.formatDate with the raw endDate string,
        // so it matches only when the item stores its date in that same format.
        return  calendar==null|| TextUtils.equals(DateUtils.formatDate(calendar),endDate);
    }

    private boolean matchesEmployeeName(String employeeName) {
        // An empty or null filter passes every name; otherwise the match is exact and
        // case-sensitive.
        return TextUtils.isEmpty(employeeNameFilter)|| TextUtils.equals(employeeNameFilter,employeeName);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Layout is chosen from whether any items are visible, not from viewType: an empty or null
        // list gets the no-record layout.
        if(visibleItems!=null&& visibleItems.size()!=0){
            return new ViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_wise_expense,parent,false));
        }else{
            return new ViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_record_found,parent,false));
        }

    }

    /**
     * Replaces both lists with new copies of list and notifies directly, without running the filter.
     */
    public void replaceItems(List<ExpenseSummaryItem>list){
        // Copies keep later changes to the caller's list out of the adapter and make the two lists
        // independent; the totals listener is not called here.
        visibleItems=new ArrayList<>(list);
        allItems=new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * Clears the name and date criteria but keeps the status filters, then reruns the filter.
     */
    public void clearFilters(){
        employeeNameFilter=null;
        endDateFilter=null;
        getFilter().filter("");
    }
    public void removeStatusFilter(String status) {
        // Removes only the first matching entry, then reruns the filter.
        statusFilters.remove(status);
        getFilter().filter("");
    }

    public void setEmployeeNameFilter(String employeeNameFilter) {
        this.employeeNameFilter = employeeNameFilter;
        getFilter().filter("");
    }
    /**
     * Both fields refer to the caller's list itself; no filter runs until a criterion changes, so
     * every item shows at first.
     */
    public ExpensesAdaptor(List<ExpenseSummaryItem> allItems) {
        this.allItems = allItems;
        this.visibleItems=allItems;
    }
    public ExpensesAdaptor(List<ExpenseSummaryItem> allItems,boolean showCalls) {
        this.allItems = allItems;
        this.visibleItems=allItems;
        this.showCalls=showCalls;
    }

    @Override
    public int getItemCount() {

        // A null visible list counts as zero; the count is passed to updateEmptyState on every
        // call.
        int visibleItemsCount=visibleItems==null?0: visibleItems.size();
        updateEmptyState(visibleItemsCount);
        return visibleItemsCount;

    }
    /**
     * Adds statuses without rerunning the filter; the visible list changes only on the next filter
     * run.
     */
    public void addStatusFilters(List<String>statusFilters){
        this.statusFilters.addAll(statusFilters);
    }

    /**
     * Returns the live list the adapter displays, not a copy.
     */
    public List<ExpenseSummaryItem> getVisibleItems() {
        return visibleItems;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Reports code 0 for a row tap; the View argument is not used.
     */
    private void onRowClick(ResponseExpenseSummary.DataItem item,View v){
        if(itemClickListener!=null){
            itemClickListener.onItemClick(item,0);
        }
        
    }

    private void onDeleteClick(ResponseExpenseSummary.DataItem item,View v){

        if(itemClickListener!=null){
            itemClickListener.onItemClick(item,1);
        }

    }
    /**
     * Reports the same code 1 as onDeleteClick, so the listener gets the same call for a checkbox
     * tap and a delete tap.
     */
    private void onCheckClick(ResponseExpenseSummary.DataItem item,View v){

        if(itemClickListener!=null){
            itemClickListener.onItemClick(item,1);
        }

    }

    /**
     * Takes effect on the next bind; rows already shown are not refreshed here.
     */
    public void disableDelete(){
        deleteEnabled=false;
    }
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }

    public void setTotalsListener(TotalsListener totalsListener) {
        this.totalsListener = totalsListener;

    }

    /**
     * Like disableDelete, this affects only rows bound afterwards.
     */
    public void enableDelete(){
        deleteEnabled=true;
    }
    
}
