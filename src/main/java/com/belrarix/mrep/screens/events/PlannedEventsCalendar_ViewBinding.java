/*
 * Wires three check boxes in a calendar layout to fields on a PlannedEventsCalendar and sends
 * their clicks to its single onClick method. The constructor finds each view by id, casts it to
 * CheckBox, keeps the raw view and attaches a debouncing click listener. unbind reverses all of
 * this and can run only once per instance.
 */
package com.belrarix.mrep.screens.events;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlannedEventsCalendar_ViewBinding implements Unbinder {
    private PlannedEventsCalendar target;

    private View viewCheckBoxHappened;

    private View viewCheckBoxNotHappened;

    private View viewCheckBoxTasks;

    /**
     * Each lookup is required, so a layout missing any of the three ids fails during construction.
     * The view is also stored apart from the target field, so unbind can still detach its listener
     * after the field is nulled.
     */
    public PlannedEventsCalendar_ViewBinding(final PlannedEventsCalendar target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.check_box_happened, "field 'mCheckBoxHappened' and method 'onClick'");
        target.mCheckBoxHappened = Utils.castView(view, R.id.check_box_happened, "field 'mCheckBoxHappened'", CheckBox.class);
        viewCheckBoxHappened = view;
        // The debouncing listener drops rapid repeat taps before forwarding them. All three boxes
        // share target.onClick, which must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_box_not_happened, "field 'mCheckBoxNotHappened' and method 'onClick'");
        target.mCheckBoxNotHappened = Utils.castView(view, R.id.check_box_not_happened, "field 'mCheckBoxNotHappened'", CheckBox.class);
        viewCheckBoxNotHappened = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_box_tasks, "field 'mCheckBoxTasks' and method 'onClick'");
        target.mCheckBoxTasks = Utils.castView(view, R.id.check_box_tasks, "field 'mCheckBoxTasks'", CheckBox.class);
        viewCheckBoxTasks = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PlannedEventsCalendar target = this.target;
        // Nulling target first makes any second call to unbind throw, so a binding is released at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheckBoxHappened = null;
        target.mCheckBoxNotHappened = null;
        target.mCheckBoxTasks = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the target.
        viewCheckBoxHappened.setOnClickListener(null);
        viewCheckBoxHappened = null;
        viewCheckBoxNotHappened.setOnClickListener(null);
        viewCheckBoxNotHappened = null;
        viewCheckBoxTasks.setOnClickListener(null);
        viewCheckBoxTasks = null;
    }
}
