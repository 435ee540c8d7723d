/*
 * Binds CampLoggerActivity's swipe layout by id and clears it again on unbind, in ButterKnife's
 * generated binding style.
 */
package com.belrarix.mrep.screens.camplogger;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class CampLoggerActivity_ViewBinding implements Unbinder {
    private CampLoggerActivity target;

    public CampLoggerActivity_ViewBinding(CampLoggerActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the
        // view is not a SwipeRefreshLayout.
        target.mSwipe = Utils.findRequiredViewAsType(source, R.id.content_swipe_product, "field 'mSwipe'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CampLoggerActivity target = this.target;
        // target is nulled on the first unbind, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipe = null;
    }
}
