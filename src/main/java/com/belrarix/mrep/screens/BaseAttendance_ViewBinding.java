/*
 * Wires the views in the attendance layout into BaseAttendance's fields. The constructor looks
 * each one up by id in the given root view; a missing view or a wrong type fails at once, with the
 * field name in the message. The absence confirm button also gets a debounced click listener that
 * calls onAbsentConfirm. unbind() reverses all of this and can be called only once.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseAttendance_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private BaseAttendance target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View absentConfirmView;

    public BaseAttendance_ViewBinding(final BaseAttendance target, View source) {
        this.target = target;

        target.mTextInputLayoutContactPoint = Utils.findRequiredViewAsType(source, R.id.text_input_layout_contact_point, "field 'mTextInputLayoutContactPoint'", TextInputLayout.class);
        target.mEditTextContactPoint = Utils.findRequiredViewAsType(source, R.id.edit_text_contact_point, "field 'mEditTextContactPoint'", EditText.class);
        target.mButtonConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'mButtonConfirm'", Button.class);
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", FrameLayout.class);
        target.cpTime = Utils.findRequiredViewAsType(source, R.id.cp_time, "field 'cpTime'", TextView.class);
        target.mainTimeCp = Utils.findRequiredViewAsType(source, R.id.main_time_cp, "field 'mainTimeCp'", LinearLayout.class);
        // Bound as a plain View, so no type check is made for this one.
        target.main = Utils.findRequiredView(source, R.id.main, "field 'main'");
        target.dynamicDrawableGroup = Utils.findRequiredViewAsType(source, R.id.dynamic_drawable_group, "field 'dynamicDrawableGroup'", SegmentedButtonGroup.class);
        target.mainAttendance = Utils.findRequiredViewAsType(source, R.id.mainAttendance, "field 'mainAttendance'", LinearLayout.class);
        target.editTextLeaves = Utils.findRequiredViewAsType(source, R.id.edit_text_leaves, "field 'editTextLeaves'", EditText.class);
        target.textInputLayoutLeaves = Utils.findRequiredViewAsType(source, R.id.text_input_layout_leaves, "field 'textInputLayoutLeaves'", TextInputLayout.class);
        target.absentTime = Utils.findRequiredViewAsType(source, R.id.absent_time, "field 'absentTime'", TextView.class);
        target.mainTimeAbsent = Utils.findRequiredViewAsType(source, R.id.main_time_absent, "field 'mainTimeAbsent'", LinearLayout.class);
        target.editTextReason = Utils.findRequiredViewAsType(source, R.id.edit_text_reason, "field 'editTextReason'", EditText.class);
        target.textInputLayoutReason = Utils.findRequiredViewAsType(source, R.id.text_input_layout_reason, "field 'textInputLayoutReason'", TextInputLayout.class);
        // One lookup serves both the field and the click method; the description names both so a
        // failure points at each.
        absentConfirmView = Utils.findRequiredView(source, R.id.button_absent_confirm, "field 'buttonAbsentConfirm' and method 'onAbsentConfirm'");
        target.buttonAbsentConfirm = Utils.castView(absentConfirmView, R.id.button_absent_confirm, "field 'buttonAbsentConfirm'", Button.class);
        // The debouncing listener filters rapid repeat taps, so one burst of taps starts at most
        // one onAbsentConfirm.
        absentConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAbsentConfirm();
            }
        });
        target.mainAbsent = Utils.findRequiredViewAsType(source, R.id.mainAbsent, "field 'mainAbsent'", LinearLayout.class);
        target.currentDistance = Utils.findRequiredViewAsType(source, R.id.current_distance, "field 'currentDistance'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local first so it can be nulled before the target's fields are
        // cleared.
        BaseAttendance target = this.target;
        if (target == null) {
            // A second unbind fails loudly instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mTextInputLayoutContactPoint = null;
            target.mEditTextContactPoint = null;
            target.mButtonConfirm = null;
            target.map = null;
            target.cpTime = null;
            target.mainTimeCp = null;
            target.main = null;
            target.dynamicDrawableGroup = null;
            target.mainAttendance = null;
            target.editTextLeaves = null;
            target.textInputLayoutLeaves = null;
            target.absentTime = null;
            target.mainTimeAbsent = null;
            target.editTextReason = null;
            target.textInputLayoutReason = null;
            target.buttonAbsentConfirm = null;
            target.mainAbsent = null;
            target.currentDistance = null;

            // Detaching the listener drops the reference the anonymous listener holds on the
            // target.
            absentConfirmView.setOnClickListener(null);
            absentConfirmView = null;
        }
    }
}
