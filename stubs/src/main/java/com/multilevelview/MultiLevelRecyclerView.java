// Stand-in for the MultiLevelRecyclerView library com.multilevelview (no registry serves it): a
// RecyclerView whose rows open to show their child rows just below them and close to hide them
// (with all rows under them). In accordion mode opening a group closes the other open groups of
// its level; with toggle-on-click a tap on a row opens or closes it.
package com.multilevelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.multilevelview.models.RecyclerViewItem;

import java.util.List;

public class MultiLevelRecyclerView extends RecyclerView {

    private boolean accordion;
    private boolean toggleItemOnClick = true;

    public MultiLevelRecyclerView(Context context) {
        this(context, null);
    }

    public MultiLevelRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                if (toggleItemOnClick) {
                    view.setOnClickListener(v -> {
                        int position = getChildAdapterPosition(v);
                        if (position != NO_POSITION) toggleItemsGroup(position);
                    });
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    public void setAccordion(boolean accordion) {
        this.accordion = accordion;
    }

    public void setToggleItemOnClick(boolean toggleItemOnClick) {
        this.toggleItemOnClick = toggleItemOnClick;
    }

    /** Opens the row at the position if it is closed, closes it if it is open. */
    public void toggleItemsGroup(int position) {
        if (!(getAdapter() instanceof MultiLevelAdapter)) return;
        MultiLevelAdapter adapter = (MultiLevelAdapter) getAdapter();
        List<RecyclerViewItem> items = adapter.getItems();
        if (position < 0 || position >= items.size()) return;
        RecyclerViewItem item = items.get(position);
        if (item.isExpanded()) {
            collapse(adapter, items, position);
            return;
        }
        if (accordion) {
            for (int i = items.size() - 1; i >= 0; i--) {
                RecyclerViewItem other = items.get(i);
                if (i != position && other.getLevel() == item.getLevel() && other.isExpanded()) {
                    int removed = collapse(adapter, items, i);
                    if (i < position) position -= removed;
                }
            }
        }
        item.setExpanded(true);
        items.addAll(position + 1, item.getChildren());
        adapter.notifyItemChanged(position);
        adapter.notifyItemRangeInserted(position + 1, item.getChildren().size());
    }

    /** Closes the row at the position and returns how many rows under it were removed. */
    private int collapse(MultiLevelAdapter adapter, List<RecyclerViewItem> items, int position) {
        RecyclerViewItem item = items.get(position);
        int end = position + 1;
        while (end < items.size() && items.get(end).getLevel() > item.getLevel()) {
            items.get(end).setExpanded(false);
            end++;
        }
        int removed = end - position - 1;
        items.subList(position + 1, end).clear();
        item.setExpanded(false);
        adapter.notifyItemChanged(position);
        adapter.notifyItemRangeRemoved(position + 1, removed);
        return removed;
    }
}
