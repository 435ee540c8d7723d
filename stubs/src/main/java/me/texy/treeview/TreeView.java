// Stand-in for the TreeView library me.texy.treeview (not on Maven Central): shows the nodes under
// a root as an indented list. Only the top level shows at first; tapping a row with children
// expands or collapses it; rows with a check box select or deselect their node together with
// every node under it, and a parent counts as selected once all of its children are.
package me.texy.treeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.texy.treeview.base.BaseNodeViewBinder;
import me.texy.treeview.base.BaseNodeViewFactory;
import me.texy.treeview.base.CheckableNodeViewBinder;

public class TreeView {

    private TreeNode root;
    private final Context context;
    private final BaseNodeViewFactory factory;
    private final Map<Integer, Integer> layoutByLevel = new HashMap<>();
    private final List<TreeNode> visible = new ArrayList<>();
    private RecyclerView recyclerView;
    private String filter = "";
    private final Adapter adapter = new Adapter();

    public TreeView(TreeNode root, Context context, BaseNodeViewFactory factory) {
        this.root = root;
        this.context = context;
        this.factory = factory;
        updateVisible();
    }

    /** The list view of the tree, made on the first call. */
    public View getView() {
        if (recyclerView == null) {
            recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        }
        return recyclerView;
    }

    /** Shows the nodes under the given root instead of the current ones. */
    public void refreshTreeView(TreeNode root) {
        this.root = root;
        refresh();
    }

    public void expandAll() {
        for (TreeNode node : allNodes()) node.setExpanded(true);
        refresh();
    }

    /** Expands every node on the given level and the levels above it. */
    public void expandLevel(int level) {
        for (TreeNode node : allNodes()) if (node.getLevel() <= level) node.setExpanded(true);
        refresh();
    }

    public void collapseAll() {
        for (TreeNode node : allNodes()) node.setExpanded(false);
        refresh();
    }

    /** Collapses every node on the given level, hiding the nodes under them. */
    public void collapseLevel(int level) {
        for (TreeNode node : allNodes()) if (node.getLevel() == level) node.setExpanded(false);
        refresh();
    }

    public void selectAll() {
        for (TreeNode node : allNodes()) node.setSelected(true);
        refresh();
    }

    public void deselectAll() {
        for (TreeNode node : allNodes()) node.setSelected(false);
        refresh();
    }

    /** Every selected node, parents and leaves, in tree order. */
    public List<TreeNode> getSelectedNodes() {
        List<TreeNode> selected = new ArrayList<>();
        for (TreeNode node : allNodes()) if (node.isSelected()) selected.add(node);
        return selected;
    }

    /** The parents that are not selected themselves but have a selected node under them. */
    public List<TreeNode> getPartiallySelectedNodes() {
        List<TreeNode> partial = new ArrayList<>();
        for (TreeNode node : allNodes()) {
            if (node.hasChild() && !node.isSelected() && hasSelectedBelow(node)) partial.add(node);
        }
        return partial;
    }

    /**
     * Shows only the nodes whose id (set with TreeNode.setId) contains the text, ignoring case,
     * with the nodes above them and, as they are expanded, the nodes under them. An empty text
     * shows every node again.
     */
    public void filter(String text) {
        filter = text == null ? "" : text.trim().toLowerCase();
        refresh();
    }

    /** Called after the user checked or unchecked the node's box. */
    protected void onNodeSelectionChanged(TreeNode node) {
    }

    private static boolean hasSelectedBelow(TreeNode node) {
        for (TreeNode child : node.getChildren()) {
            if (child.isSelected() || hasSelectedBelow(child)) return true;
        }
        return false;
    }

    private List<TreeNode> allNodes() {
        List<TreeNode> all = new ArrayList<>();
        addBelow(root, all, false);
        return all;
    }

    private static void addBelow(TreeNode node, List<TreeNode> out, boolean expandedOnly) {
        if (expandedOnly && !node.isExpanded() && !node.isRoot()) return;
        for (TreeNode child : node.getChildren()) {
            out.add(child);
            addBelow(child, out, expandedOnly);
        }
    }

    private void updateVisible() {
        visible.clear();
        if (root != null) addShown(root, visible);
    }

    private void addShown(TreeNode node, List<TreeNode> out) {
        if (!node.isExpanded() && !node.isRoot()) return;
        for (TreeNode child : node.getChildren()) {
            if (filter.isEmpty() || matches(child) || hasMatchBelow(child)) {
                out.add(child);
                if (filter.isEmpty() || matches(child)) addBelow(child, out, true);
                else addShown(child, out);
            }
        }
    }

    private boolean matches(TreeNode node) {
        return node.id != null && node.id.toLowerCase().contains(filter);
    }

    private boolean hasMatchBelow(TreeNode node) {
        for (TreeNode child : node.getChildren()) {
            if (matches(child) || hasMatchBelow(child)) return true;
        }
        return false;
    }

    private void refresh() {
        updateVisible();
        adapter.notifyDataSetChanged();
    }

    private void toggle(TreeNode node, BaseNodeViewBinder binder) {
        if (!node.hasChild()) return;
        node.setExpanded(!node.isExpanded());
        refresh();
        binder.onNodeToggled(node, node.isExpanded());
    }

    private void setSelected(TreeNode node, boolean selected) {
        select(node, selected);
        // A parent is selected exactly when all of its children are.
        for (TreeNode parent = node.getParent(); parent != null && !parent.isRoot(); parent = parent.getParent()) {
            boolean all = true;
            for (TreeNode child : parent.getChildren()) all &= child.isSelected();
            parent.setSelected(all);
        }
        refresh();
        onNodeSelectionChanged(node);
    }

    private static void select(TreeNode node, boolean selected) {
        node.setSelected(selected);
        for (TreeNode child : node.getChildren()) select(child, selected);
    }

    private int layoutFor(int level) {
        Integer layout = layoutByLevel.get(level);
        if (layout == null) {
            layout = factory.getNodeViewBinder(new FrameLayout(context), level).getLayoutId();
            layoutByLevel.put(level, layout);
        }
        return layout;
    }

    private class Adapter extends RecyclerView.Adapter<BaseNodeViewBinder> {

        @Override
        public int getItemViewType(int position) {
            return visible.get(position).getLevel();
        }

        @NonNull
        @Override
        public BaseNodeViewBinder onCreateViewHolder(@NonNull ViewGroup parent, int level) {
            View view = LayoutInflater.from(context).inflate(layoutFor(level), parent, false);
            BaseNodeViewBinder binder = factory.getNodeViewBinder(view, level);
            binder.setTreeView(TreeView.this);
            return binder;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseNodeViewBinder binder, int position) {
            TreeNode node = visible.get(position);
            binder.itemView.setOnClickListener(v -> toggle(node, binder));
            if (binder instanceof CheckableNodeViewBinder) {
                View box = binder.itemView.findViewById(((CheckableNodeViewBinder) binder).getCheckableViewId());
                if (box instanceof Checkable) {
                    ((Checkable) box).setChecked(node.isSelected());
                    // A CompoundButton has toggled itself when the click arrives; others are toggled here.
                    box.setOnClickListener(v -> {
                        if (!(v instanceof CompoundButton)) ((Checkable) v).toggle();
                        setSelected(node, ((Checkable) v).isChecked());
                    });
                }
            }
            binder.bindView(node);
        }

        @Override
        public int getItemCount() {
            return visible.size();
        }
    }
}
