/*
 * Connects MyTeam's three view fields to views found by id in a source view, and sets them back to
 * null on unbind.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

/**
 * Binds the views of {@link MyTeam}.
 */
public class MyTeam_ViewBinding implements Unbinder {
    private MyTeam target;

    /**
     * Each lookup is required: a missing id or a view of the wrong type fails here, and the field
     * name appears in the message.
     */
    public MyTeam_ViewBinding(MyTeam target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mContentViewGroup = Utils.findRequiredViewAsType(source, R.id.content_root, "field 'mContentViewGroup'", LinearLayout.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ConstraintLayout.class);

    }

    @Override
    public void unbind() {
        MyTeam target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mContentViewGroup = null;
        target.mRoot = null;
    }
}
