/*
 * Binds the three status labels of the call log calendar into CallLogCalendar by id, failing at
 * once if any is missing or of another type. unbind() clears them and throws if called twice.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class CallLogCalendar_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeat call is caught.
     */
    private CallLogCalendar target;

    public CallLogCalendar_ViewBinding(final CallLogCalendar target, View source) {
        this.target = target;

        target.mTextViewStatusNotHappened = Utils.findRequiredViewAsType(source, R.id.text_view_status_not_happened, "field 'mTextViewStatusNotHappened'", TextView.class);
        target.mTextViewStatusHappened = Utils.findRequiredViewAsType(source, R.id.text_view_status_happened, "field 'mTextViewStatusHappened'", TextView.class);
        target.mTextViewStatusTask = Utils.findRequiredViewAsType(source, R.id.text_view_status_task, "field 'mTextViewStatusTask'", TextView.class);
    }

    @Override
    public void unbind() {
        CallLogCalendar target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mTextViewStatusNotHappened = null;
            target.mTextViewStatusHappened = null;
            target.mTextViewStatusTask = null;
        }
    }
}
