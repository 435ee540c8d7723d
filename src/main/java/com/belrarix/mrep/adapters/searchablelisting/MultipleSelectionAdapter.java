/*
 * Shows a searchable list of selectable items in a RecyclerView and keeps each item's own selected
 * flag as the record of what the user checked. The filter builds a new visible list from the full
 * list and publishes it. Binding then reads from that visible list and highlights the current
 * query in the title and descriptions. Because selections live on the items, they survive both
 * filtering and row recycling, and getSelectedItems collects them from the full list. setQuery
 * changes only the highlighting; filtering runs separately through getFilter.
 */
package com.belrarix.mrep.adapters.searchablelisting;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.util.EmphasisTextView;

import java.util.ArrayList;
import java.util.List;

public class MultipleSelectionAdapter
        extends RecyclerView.Adapter<MultipleSelectionAdapter.ViewHolder>
        implements Filterable {

    /**
     * Rows shown right now. It starts as the same list object as allItems and is replaced by
     * whatever the filter publishes.
     */
    private List<SingleItem> visibleItems;
    /**
     * The complete list, which is never reassigned after construction; both filtering and
     * getSelectedItems scan it.
     */
    private List<SingleItem> allItems;

    private int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * Text highlighted by onBindViewHolder. It starts empty and is independent of the filter
     * constraint.
     */
    private String query = "";

    public MultipleSelectionAdapter(List<SingleItem> items) {
        this.visibleItems = items;
        this.allItems = items;
    }

    @Override
    public MultipleSelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_check_multiple_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Flips the item's flag and sets the check box to the new value so that data and widget agree;
     * for example, an unselected item becomes selected and its box checked.
     */
    private static void toggleSelectionFromRoot(SingleItem item, ViewHolder holder, View v) {
        boolean isSelected = item.isSelected();
        item.setSelected(!isSelected);
        holder.mCheckBox.setChecked(!isSelected);
    }

    private static void toggleSelectionFromCheckBox(SingleItem item, ViewHolder holder, View v) {
        boolean isSelected = item.isSelected();
        item.setSelected(!isSelected);
        holder.mCheckBox.setChecked(!isSelected);
    }

    /**
     * Scans allItems rather than visibleItems, so an item checked before a search narrowed the
     * list is still returned, in the order of allItems.
     */
    public List<SingleItem> getSelectedItems() {
        List<SingleItem> selectedItems = new ArrayList<>();
        for (SingleItem item : allItems) {
            if (item.isSelected()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    @Override
    public void onBindViewHolder(MultipleSelectionAdapter.ViewHolder holder, int position) {
        SingleItem item = visibleItems.get(position);

        holder.mTextViewTitle.setHighlightText(item.getTitle(), query);
        // Each description view hides when its text is null or empty. The paired container hides
        // only when both description1 and description2 are empty; for example, description1 "A"
        // with description2 "" leaves the container shown with only the first view visible.
        holder.mTextViewDescription.setVisibility(
                TextUtils.isEmpty(item.getDescription()) ? View.GONE : View.VISIBLE);
        holder.mLinearLayoutTwoDescriptions.setVisibility(
                TextUtils.isEmpty(item.getDescription1()) && TextUtils.isEmpty(item.getDescription2()) ? View.GONE : View.VISIBLE);
        holder.mTextViewDescription1.setVisibility(
                TextUtils.isEmpty(item.getDescription1()) ? View.GONE : View.VISIBLE);
        holder.mTextViewDescription2.setVisibility(
                TextUtils.isEmpty(item.getDescription2()) ? View.GONE : View.VISIBLE);

        holder.mTextViewDescription.setHighlightText(item.getDescription(), query);
        holder.mTextViewDescription1.setHighlightText(item.getDescription1(), query);
        holder.mTextViewDescription2.setHighlightText(item.getDescription2(), query);

        boolean isSelected = item.isSelected();
        // setChecked does not fire the click listeners below, so restoring a recycled row's state
        // cannot toggle the item.
        holder.mCheckBox.setChecked(isSelected);
        // Listeners are reassigned on every bind, so a recycled holder toggles the item it
        // currently shows rather than the one it showed before.
        holder.mViewRoot.setOnClickListener(view -> MultipleSelectionAdapter.toggleSelectionFromRoot(item, holder, view));
        holder.mCheckBox.setOnClickListener(view -> MultipleSelectionAdapter.toggleSelectionFromCheckBox(item, holder, view));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Affects only highlighting on the next bind; it neither filters nor refreshes rows by itself.
     */
    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public Filter getFilter() {
        // Returns a new filter on each call; every instance reads the adapter's allItems and
        // writes its visibleItems.
        return new SearchFilter();
    }

    private class SearchFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // An empty or null constraint publishes allItems itself, which restores the full list.
            if (TextUtils.isEmpty(constraint)) {
                filterResults.count = allItems.size();
                filterResults.values = allItems;
            } else {
                List<SingleItem> filteredList = new ArrayList<>();
                for (SingleItem item : allItems) {
                    // An item matches when the lowercased constraint occurs in its lowercased
                    // title or in any non-empty reference id or description; for example, "AB"
                    // matches the title "Cable" through "ab" in "cable". The title gets no empty
                    // check, so each item needs a non-null title.
                    if (item.getTitle().toLowerCase().contains(constraint.toString().toLowerCase())
                            || (!TextUtils.isEmpty(item.getReferenceId()) && item.getReferenceId().toLowerCase().contains(constraint.toString().toLowerCase()))
                            || (!TextUtils.isEmpty(item.getDescription()) && item.getDescription().toLowerCase().contains(constraint.toString().toLowerCase()))
                            || (!TextUtils.isEmpty(item.getDescription1()) && item.getDescription1().toLowerCase().contains(constraint.toString().toLowerCase()))
                            || (!TextUtils.isEmpty(item.getDescription2()) && item.getDescription2().toLowerCase().contains(constraint.toString().toLowerCase()))) {
                        filteredList.add(item);
                    }
                }
                filterResults.values = filteredList;
                filterResults.count = filteredList.size();
            }
            return filterResults;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Under Android's Filter contract, performFiltering runs off the main thread and this
            // method runs on it, so the list swap and the full refresh happen on the UI thread.
            visibleItems = (List<SingleItem>) results.values;
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view)
        View mViewRoot;
        @BindView(R.id.check_box)
        CheckBox mCheckBox;
        @BindView(R.id.text_view_title)
        EmphasisTextView mTextViewTitle;
        @BindView(R.id.text_view_description)
        EmphasisTextView mTextViewDescription;
        @BindView(R.id.text_view_description_1)
        EmphasisTextView mTextViewDescription1;
        @BindView(R.id.text_view_description_2)
        EmphasisTextView mTextViewDescription2;
        @BindView(R.id.linear_layout_two_descriptions)
        LinearLayout mLinearLayoutTwoDescriptions;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they must be set before onBindViewHolder
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
