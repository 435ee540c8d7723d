/*
 * Maps the tree library's view type to a binder: 0 gives DoctorViewHolder and 1 gives
 * LevelFirstViewHolder.
 */
package app.tree.view;

import android.view.View;

import me.texy.treeview.base.BaseNodeViewBinder;
import me.texy.treeview.base.BaseNodeViewFactory;

public class ViewHolderFactory extends BaseNodeViewFactory {

    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int viewType) {
        switch (viewType) {
            case 0:
                return new DoctorViewHolder(view);
            case 1:
                return new LevelFirstViewHolder(view);
            // Any other view type yields null rather than a binder.
            default:
                return null;
        }
    }
}
