// Stand-in for the TreeView library me.texy.treeview (not on Maven Central): the row of one node
// in the tree view: its layout, how a node is shown in it, and what it does when the node opens
// or closes.
package me.texy.treeview.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import me.texy.treeview.TreeNode;
import me.texy.treeview.TreeView;

public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {

    /** The tree view showing this row; set before bindView is called. */
    protected TreeView treeView;

    public BaseNodeViewBinder(View itemView) {
        super(itemView);
    }

    public void setTreeView(TreeView treeView) {
        this.treeView = treeView;
    }

    public abstract int getLayoutId();

    public abstract void bindView(TreeNode treeNode);

    /** Called after a tap expanded (expand true) or collapsed the node. */
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
    }
}
