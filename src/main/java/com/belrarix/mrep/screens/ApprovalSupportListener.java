/*
 * Dials an approval reply's support number from the approval screen once the user taps the
 * Snackbar action that ApprovalSupportSpan offers.
 */
package com.belrarix.mrep.screens;

import android.view.View;

import com.belrarix.mrep.util.AppUtils;

class ApprovalSupportListener implements View.OnClickListener {

    final ApprovalSupportSpan span;

    ApprovalSupportListener(ApprovalSupportSpan span) {
        this.span = span;
    }

    @Override
    public void onClick(View widget) {
        AppUtils.dialNumber(span.task.approval, span.response.getSupportNumber());
    }
}
