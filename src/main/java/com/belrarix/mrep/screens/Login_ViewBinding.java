/*
 * Binds a remember-me check box and two text views of a Login screen from its layout, and sets
 * them to null on unbind. The target reference is cleared first, so unbind works once; a second
 * call throws IllegalStateException.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

/**
 * Butterknifed.
 */
public final class Login_ViewBinding implements Unbinder {
    private Login target;

    public Login_ViewBinding(Login target, View source) {
        this.target = target;

        // These fields use Utils.findRequiredViewAsType, like the other bindings here.
        target.mCheckBoxRememberMe = Utils.findRequiredViewAsType(source, R.id.check_box_remember_me, "field 'mCheckBoxRememberMe'", CheckBox.class);
        target.mTextViewUpdateConnectivity = Utils.findRequiredViewAsType(source, R.id.text_view_update_connectivity, "field 'mTextViewUpdateConnectivity'", TextView.class);
        // The field mTextViewLogReport is bound to the view with id text_view_load_report, so a
        // search by the field name will not find the id, and the reverse.
        target.mTextViewLogReport = Utils.findRequiredViewAsType(source, R.id.text_view_load_report, "field 'mTextViewLogReport'", TextView.class);
    }

    @Override
    public void unbind() {
        Login target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheckBoxRememberMe = null;
        target.mTextViewUpdateConnectivity = null;
        target.mTextViewLogReport = null;
    }
}
