/*
 * Handles the server's reply to an approval submission for RequestApproval. It parses the JSON
 * into ApprovalResponse, shows the message in the screen's response view and links the support
 * number inside it through ApprovalSupportSpan. It then relabels the save button so the next tap
 * finishes the flow.
 */
package com.belrarix.mrep.screens;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.ApprovalResponse;

import network.ApiRequest;
import network.NetworkAccess;

import json.JsonParser;

import com.belrarix.mrep.util.AppUtils;

class ApprovalTask extends ApiRequest {

    final RequestApproval approval;

    ApprovalTask(RequestApproval approval, Context context, boolean isPost, String dialogTitle, String dialogMessage) {
        super(context, isPost, dialogTitle, dialogMessage);
        this.approval = approval;
    }

    @Override
    protected void onResponse(String response, boolean isFresh) {
        // An empty or null body is treated as no server reply and leaves the form as it was, so
        // the user can submit again.
        if (TextUtils.isEmpty(response)) {
            Toast.makeText(approval, approval.getString(R.string.server_ded_not_responding), Toast.LENGTH_LONG).show();
            return;
        }
        // Any exception here only shows a toast. The button becomes "OK" only if parsing, showing the
        // message and linking all succeed first.
        try {
            ApprovalResponse parsed = new JsonParser().fromJson(response, ApprovalResponse.class);
            approval.responseView.setText(parsed.getResponseMessage());
            AppUtils.setClickableText(approval.responseView, parsed.getSupportNumber(), new ApprovalSupportSpan(this, parsed));
            // RequestApproval's click handler compares the button text with this exact "OK" string
            // to switch from submitting to closing.
            approval.saveButton.setText("OK");
        } catch (Exception ex) {
            Toast.makeText(approval, approval.getString(R.string.server_ded_not_responding), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onError(String message) {
        if (!NetworkAccess.checkSessionMessage(approval, message)) {
            return;
        }
    }
}
