/*
 * Shows ObligationRow entries in a RecyclerView, narrowed by three filters applied together: a set
 * of allowed statuses, an employee name and an expected date. items keeps the full list, and
 * filteredItems is what is displayed. Both start as the same list, and filteredItems is replaced
 * each time the filter runs. Each filter setter updates shared state and calls
 * getFilter().filter(""), which runs performFiltering and then publishResults to swap in the new
 * list and redraw. Taps on a card and on its delete view both go to one OnItemClickListener, told
 * apart by a code of 0 or 1.
 */
package com.belrarix.mrep.adapters.obligations;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import model.ObligationRow;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.ObligationListItem;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.EmphasisTextView;


import app.adapter.EmptyViewAdapter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.joda.time.DateTime;

public class ObligationAdaptor extends EmptyViewAdapter<ObligationAdaptor.ViewHolder> implements Filterable{

    private List<ObligationRow> items;
    private List<ObligationRow> filteredItems;

    private boolean footerEnabled;

    /**
     * A copy-on-write list lets performFiltering iterate a snapshot while the setters add or
     * remove statuses, without a ConcurrentModificationException.
     */
    private List<String> statusFilters = new CopyOnWriteArrayList<>();
    private String employeeFilter;
    private DateTime expectedDateFilter;

    public ObligationAdaptor (List<ObligationRow> items){
        this.items = items;
        this.filteredItems = items;
    }

    /**
     * True only if the status equals one of the selected filters, so an empty filter list rejects
     * every row. TextUtils.equals treats two nulls as equal, so a null filter matches a null
     * status.
     */
    private boolean matchesStatus(String status) {
        for(String statusFilter : statusFilters) {
            if(TextUtils.equals(statusFilter, status))
                return true;
        }
        return false;
    }

    /**
     * A null date filter passes every row. Otherwise the formatted filter date must equal the
     * row's date string exactly, so the row's date must use the same text format as
     * DateUtils.formatDate.
     */
    private boolean matchesExpectedDate(String expectedDate) {
        return this.expectedDateFilter == null ||
                TextUtils.equals(DateUtils.formatDate(expectedDateFilter), expectedDate);
    }

    /**
     * A null or empty employee filter passes every row. Otherwise the name must match exactly,
     * including case.
     */
    private boolean matchesEmployee(String employeeName) {
        return TextUtils.isEmpty(this.employeeFilter) || TextUtils.equals(this.employeeFilter, employeeName);
    }

    private Filter filter = new Filter(){

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            List<ObligationRow> filteredList = new ArrayList<>();

            for(ObligationRow obligationRow : items) {
                if(matchesStatus(obligationRow.getItem().getStatus()) &&
                        matchesEmployee(obligationRow.getItem().getEmployeeName()) &&
                        matchesExpectedDate(obligationRow.getItem().getExpectedDate()))
                    filteredList.add(obligationRow);
            }

            filterResults.values = filteredList;
            filterResults.count = filteredList.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Replaces the displayed list wholesale, and notifyDataSetChanged rebinds every
            // visible row, because positions may have shifted arbitrarily.
            filteredItems = (List<ObligationRow>) results.values;
            notifyDataSetChanged();
        }
    };




    /**
     * Duplicates are allowed. Because List.remove(Object) drops only the first match, a status
     * added twice needs two removeStatusFilter calls before it stops matching.
     */
    public void addStatusFilter(String status) {
        this.statusFilters.add(status);
        getFilter().filter("");
    }

    /**
     * Adds the statuses without running the filter, so the displayed list only reflects them on
     * the next filter call.
     */
    public void addStatusFilters(List<String> statuses) {
        this.statusFilters.addAll(statuses);
    }

    public void removeStatusFilter(String status) {
        this.statusFilters.remove(status);
        getFilter().filter("");
    }

    /**
     * Passing null or an empty string removes the employee restriction.
     */
    public void setEmployeeFilter(String filter) {
        this.employeeFilter = filter;
        getFilter().filter("");
    }

    public void disableFooter () {
        this.footerEnabled = false;
    }

    /**
     * Holds the views of one obligation card. ButterKnife.bind fills the annotated fields through
     * ObligationAdaptor$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_status)
        View viewStatus;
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
        @BindView(R.id.text_view_claimable_amount)
        TextView textViewClaimableAmount;
        @BindView(R.id.delete)
        View delete;
        @BindView(R.id.txt_region)
        TextView txtRegion;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Chooses the label, text colour and background by status. Approved and pending each have
     * their own style, and any other value, including null, is shown as rejected.
     */
    private void bindStatus(ObligationListItem item, ViewHolder viewHolder) {
        if (TextUtils.equals(item.getStatus(), ObligationListItem.Constant.getSTATUS_APPROVED())) {
            viewHolder.textViewStatusCardText.setText(viewHolder.itemView.getContext().getString(R.string.accepted));

            viewHolder.textViewStatusCardText.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_doctor_closed));
            viewHolder.textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_green_corner);
        } else if (TextUtils.equals(item.getStatus(), ObligationListItem.Constant.getSTATUS_PENDING())){
            viewHolder.textViewStatusCardText.setText(viewHolder.itemView.getContext().getString(R.string.pending));
            viewHolder.textViewStatusCardText.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_doctor_edit));
            viewHolder.textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_yellow_corner);
        } else {
            viewHolder.textViewStatusCardText.setText(viewHolder.itemView.getContext().getString(R.string.rejected));
            viewHolder.textViewStatusCardText.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_pending));
            viewHolder.textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_red_corner);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself. The parent is
        // still passed so the card's layout params are resolved.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_obligation_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions index filteredItems, not items, so they match getItemCount.
        final ObligationListItem item = filteredItems.get(position).getItem();
        holder.textViewClaimableAmount.setText(holder.itemView.getContext().getString(R.string.total_amount_var, String.valueOf(item.getObligationValue())));
        // The description is hidden only when both notes are empty. When shown, approval notes
        // take precedence over request notes.
        holder.textViewDescription.setVisibility(TextUtils.isEmpty(item.getApprovalNotes())
                && TextUtils.isEmpty(item.getRequestNotes()) ? View.GONE : View.VISIBLE);
        holder.textViewDescription.setText(!TextUtils.isEmpty(item.getApprovalNotes()) ?
                item.getApprovalNotes() : item.getRequestNotes());

        // For example, a reference id of 12 and a name of Smith render as "12 - Smith".
        holder.textViewTitle.setText(MessageFormat.format("{0} - {1}",
                item.getDoctorReferenceId(),
                item.getDoctorName()));
        holder.textViewFromDate.setText(holder.itemView.getContext().getString(R.string.expected_date) + ": ");
        holder.textViewToDate.setText(DateUtils.formatDisplayDate(item.getExpectedDate()));
        holder.textViewName.setText(item.getEmployeeName());

        holder.txtRegion.setText(item.getZoneName());
        bindStatus(item, holder);

        // Listeners are set again on every bind, so a recycled card reports the item it currently
        // shows rather than an earlier one.
        holder.itemView.setOnClickListener(v -> onCardClick(item, v));
        holder.delete.setOnClickListener(v -> onDeleteClick(item, v));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows. The count is also passed to updateEmptyState on every
        // call.
        int count = filteredItems == null ? 0 : filteredItems.size();
        updateEmptyState(count);

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row supplies its own view type, but onCreateViewHolder inflates the same card
        // layout for every type.
        return filteredItems.get(position).getViewType();
    }

    public void enableFooter() {
        this.footerEnabled = true;
    }

    public interface OnItemClickListener {
        void onItemClick(ObligationListItem item, int position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private OnItemClickListener itemClickListener;

    /**
     * The second argument is an action code, 0 for a card tap and 1 for delete, not the adapter
     * position. Taps are ignored when no listener is set.
     */
    private void onCardClick(ObligationListItem item, View v) {
        if(itemClickListener != null)
            itemClickListener.onItemClick(item, 0);
    }

    private void onDeleteClick(ObligationListItem item, View v) {
        if(itemClickListener != null)
            itemClickListener.onItemClick(item, 1);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
