/*
 * Dials an access reply's support number from the RequestAccess screen once the user taps the
 * Snackbar action of SupportCallSpan.
 */
package com.belrarix.mrep.screens;

import android.view.View;

import com.belrarix.mrep.util.AppUtils;

class SupportCallListener implements View.OnClickListener {

    final SupportCallSpan span;

    SupportCallListener(SupportCallSpan span) {
        this.span = span;
    }

    @Override
    public void onClick(View view) {
        AppUtils.dialNumber(span.task.access, span.response.getSupportNumber());
    }
}
