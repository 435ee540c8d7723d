package com.belrarix.mrep.util;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager whose programmatic scrolling always goes through a new PositionSmoothScroller
 * built for the requested position.
 */
public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    @Override
    public void c2(RecyclerView recyclerView, RecyclerView.b0_2 state, int position) {
        RecyclerView.a0_2 smoothScroller = new PositionSmoothScroller(recyclerView.getContext());
        smoothScroller.p(position);
        d2(smoothScroller);
    }

    /**
     * Protected, so only subclasses or this package can create it. It passes null as the context
     * to the superclass.
     */
    protected LinearLayoutManagerWithSmoothScroller() {
        super(null);
    }

    private class PositionSmoothScroller extends androidx.recyclerview.widget.h_2 {

        public PositionSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF a(int targetPosition) {
            return LinearLayoutManagerWithSmoothScroller.this.d(targetPosition);
        }

        // Snaps the target item to the start of the list.
        @Override
        protected int B() {
            return -1;
        }
    }
}
