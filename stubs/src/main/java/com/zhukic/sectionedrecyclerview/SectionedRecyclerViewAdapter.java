// Stand-in for the sectioned RecyclerView adapter com.zhukic.sectionedrecyclerview (no registry
// serves it): shows getItemSize() items and a subheader before the first item and between two
// neighbouring items wherever onPlaceSubheaderBetweenItems says so. Subclasses bind items and
// subheaders by item position; a subheader gets the position of the item that follows it.
package com.zhukic.sectionedrecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionedRecyclerViewAdapter<SH extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SUBHEADER = 1;

    /** Per adapter position: the item position, negated minus one for a subheader. */
    private final List<Integer> rows = new ArrayList<>();

    private boolean watching;

    public SectionedRecyclerViewAdapter() {
    }

    /** Watches for changes once shown, so that a subclass may still call setHasStableIds in its constructor. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (watching) return;
        watching = true;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rows.clear();
            }
        });
    }

    public abstract boolean onPlaceSubheaderBetweenItems(int itemPosition, int nextItemPosition);

    public abstract SH onCreateSubheaderViewHolder(ViewGroup parent, int viewType);

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindSubheaderViewHolder(SH subheaderHolder, int nextItemPosition);

    public abstract void onBindItemViewHolder(VH holder, int itemPosition);

    public abstract int getItemSize();

    private List<Integer> rows() {
        if (rows.isEmpty()) {
            int size = getItemSize();
            for (int i = 0; i < size; i++) {
                if (i == 0 || onPlaceSubheaderBetweenItems(i - 1, i)) rows.add(-i - 1);
                rows.add(i);
            }
        }
        return rows;
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows().get(position) < 0 ? TYPE_SUBHEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_SUBHEADER ? onCreateSubheaderViewHolder(parent, viewType) : onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int row = rows().get(position);
        if (row < 0) {
            onBindSubheaderViewHolder((SH) holder, -row - 1);
        } else {
            onBindItemViewHolder((VH) holder, row);
        }
    }
}
