// Stand-in for the MultiLevelRecyclerView library com.multilevelview (no registry serves it): a
// row of a multi-level list, with its level, its child rows and whether they are shown.
package com.multilevelview.models;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerViewItem {

    private int level;
    private final List<RecyclerViewItem> children = new ArrayList<>();
    private boolean expanded;

    protected RecyclerViewItem(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<RecyclerViewItem> getChildren() {
        return children;
    }

    /** Adds the given rows (nulls skipped) as children of this one. */
    public void addChildren(List<? extends RecyclerViewItem> items) {
        for (RecyclerViewItem item : items) if (item != null) children.add(item);
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
