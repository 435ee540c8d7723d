/*
 * Makes the support number in an access reply clickable. A tap shows a long Snackbar asking for
 * confirmation, and its yes action hands this span to SupportCallListener, which reads the span's
 * task and reply fields to dial.
 */
package com.belrarix.mrep.screens;

import android.text.style.ClickableSpan;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.RequestAccessResponse;

class SupportCallSpan extends ClickableSpan {

    final RequestAccessTask task;
    final RequestAccessResponse response;

    SupportCallSpan(RequestAccessTask task, RequestAccessResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        Snackbar.make(view, task.access.getString(R.string.make_at) + response.getSupportNumber() + "?", Snackbar.LENGTH_LONG)
                .setAction(task.access.getString(R.string.yes), new SupportCallListener(this)).show();
    }
}
