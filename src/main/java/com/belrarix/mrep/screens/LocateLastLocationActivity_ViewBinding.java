/*
 * Binds the progress bar of LocateLastLocationActivity from its layout and clears it on unbind. A
 * second unbind throws, because target is already null by then.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

/**
 * Butterknifed.
 */
public class LocateLastLocationActivity_ViewBinding implements Unbinder {
    private LocateLastLocationActivity target;

    public LocateLastLocationActivity_ViewBinding(LocateLastLocationActivity target, View source) {
        this.target = target;

        // The binding fails if the layout has no progress_bar view of type ProgressBar.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LocateLastLocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
    }
}
