package com.belrarix.mrep.screens;

import android.text.Editable;
import android.text.TextWatcher;

import com.belrarix.mrep.util.AppUtils;

/**
 * Passes the whole current text to the tree's filter on every change; errors are caught, so typing
 * never crashes the screen.
 */
class SearchTextWatcher implements TextWatcher {

    private final DoctorLocationHierarchy hierarchy;

    SearchTextWatcher(DoctorLocationHierarchy hierarchy) {
        this.hierarchy = hierarchy;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // treeView stays null until loading ends; the exception this causes is caught below.
            hierarchy.treeView.filter(s.toString());
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
