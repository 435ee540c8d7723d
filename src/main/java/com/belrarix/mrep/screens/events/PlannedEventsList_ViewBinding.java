/*
 * Assigns the content layout and the layout shown when adding is restricted to fields on a
 * PlannedEventsList. Construction fails at once if either id is missing or has the wrong type.
 * unbind nulls both fields and throws if called a second time.
 */
package com.belrarix.mrep.screens.events;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class PlannedEventsList_ViewBinding implements Unbinder {
    private PlannedEventsList target;

    public PlannedEventsList_ViewBinding(PlannedEventsList target, View source) {
        this.target = target;

        target.mContentWorkPlan = Utils.findRequiredViewAsType(source, R.id.content_work_plan, "field 'mContentWorkPlan'", LinearLayout.class);
        target.isAllowedLayout = Utils.findRequiredViewAsType(source, R.id.is_allowed_layout, "field 'isAllowedLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        PlannedEventsList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentWorkPlan = null;
        target.isAllowedLayout = null;
    }
}
