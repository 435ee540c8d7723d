/*
 * Base RecyclerView adapter that toggles an optional empty-state view: subclasses pass their item
 * count to updateEmptyState, which shows the view at zero, hides it otherwise, and does nothing
 * when no view is set.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyViewAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private View emptyView;

    protected void updateEmptyState(int size) {
        if (emptyView != null) {
            emptyView.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
    }

    public View getEmptyView() {
        return emptyView;
    }
}
