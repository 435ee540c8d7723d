// Stand-in for the TreeView library me.texy.treeview (com.github.shineM:TreeView, not on Maven
// Central): one node of a tree, holding a value, its children, its level (depth, 0 under the
// root) and whether it is expanded and selected.
package me.texy.treeview;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {

    private final List<TreeNode> children = new ArrayList<>();
    private TreeNode parent;
    private Object value;
    private int level;
    String id;
    private boolean expanded;
    private boolean selected;

    public TreeNode(Object value) {
        this.value = value;
    }

    /** A root without a value; its children are the top nodes the tree view shows. */
    public static TreeNode root() {
        TreeNode root = new TreeNode(null);
        root.level = -1;
        root.expanded = true;
        return root;
    }

    /** Adds a child one level below this node. */
    public void addChild(TreeNode child) {
        child.parent = this;
        child.level = level + 1;
        children.add(child);
    }

    public Object getValue() {
        return value;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public TreeNode getParent() {
        return parent;
    }

    public boolean isRoot() {
        return parent == null && level < 0;
    }

    public boolean hasChild() {
        return !children.isEmpty();
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * The id set with setId (also what TreeView.filter matches), or else the node's place in the
     * tree ("level,index path").
     */
    public String getId() {
        if (id != null) return id;
        if (parent == null) return String.valueOf(level);
        return parent.getId() + "," + level + ":" + parent.children.indexOf(this);
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
