// Stand-in for the TreeView library me.texy.treeview (not on Maven Central): a row with a check
// box that selects or deselects its node (and the nodes under it).
package me.texy.treeview.base;

import android.view.View;

public abstract class CheckableNodeViewBinder extends BaseNodeViewBinder {

    public CheckableNodeViewBinder(View itemView) {
        super(itemView);
    }

    /** The id of the CompoundButton (check box) in the row's layout. */
    public abstract int getCheckableViewId();
}
