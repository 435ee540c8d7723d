// Stand-in for the MultiLevelRecyclerView library com.multilevelview (no registry serves it): the
// adapter of a MultiLevelRecyclerView. It shows the rows of the list it is given; the recycler
// view inserts and removes child rows in that same list as groups open and close.
package com.multilevelview;

import androidx.recyclerview.widget.RecyclerView;

import com.multilevelview.models.RecyclerViewItem;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<RecyclerViewItem> items;

    public MultiLevelAdapter(List<RecyclerViewItem> items) {
        this.items = items != null ? items : new ArrayList<>();
    }

    /** The rows shown now, top-level and opened child rows alike. */
    public List<RecyclerViewItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
