/*
 * Makes the linear layout manager's smooth scroll stop with the requested item at the start of the
 * list. The default snap is "just bring it into view". `smoothScrollToPosition` builds a fresh
 * scroller for each request. That scroller asks the enclosing manager for the direction to scroll.
 */
package com.belrarix.mrep.util;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The scroller takes the RecyclerView's context, because this manager is created without
        // one.
        RecyclerView.SmoothScroller smoothScroller = new PositionSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    protected LinearLayoutManagerWithSmoothScroller() {
        // Passes a null context up, so nothing here depends on a context until a scroll is
        // requested.
        super(null);
    }

    private class PositionSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {

        public PositionSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the enclosing manager, which knows the orientation and where the target
            // lies relative to the visible items.
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

        // Snaps the target item to the start of the list.
        @Override
        protected int getVerticalSnapPreference() {
            return -1;
        }
    }
}
