/*
 * Makes the support number in an approval reply clickable. A tap asks for confirmation in a long
 * Snackbar, and its yes action hands this span to ApprovalSupportListener, which reads the span's
 * task and reply fields to dial.
 */
package com.belrarix.mrep.screens;

import android.text.style.ClickableSpan;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.ApprovalResponse;

class ApprovalSupportSpan extends ClickableSpan {

    final ApprovalTask task;
    final ApprovalResponse response;

    ApprovalSupportSpan(ApprovalTask task, ApprovalResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        Snackbar.make(view, task.approval.getString(R.string.make_at) + response.getSupportNumber() + "?", Snackbar.LENGTH_LONG)
                .setAction(task.approval.getString(R.string.yes), new ApprovalSupportListener(this)).show();
    }
}
