// Stand-in for the TreeView library me.texy.treeview (not on Maven Central): makes the view
// binder for the row of a node on a given level.
package me.texy.treeview.base;

import android.view.View;

public abstract class BaseNodeViewFactory {

    /**
     * The binder for a row inflated from its getLayoutId(). The tree view also calls this once per
     * level with an empty view to learn that layout, so a binder must not fail on missing views.
     */
    public abstract BaseNodeViewBinder getNodeViewBinder(View view, int level);
}
