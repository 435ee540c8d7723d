/*
 * Handles the server's reply to an access request from RequestAccess. It parses the response into
 * RequestAccessResponse, shows its message and makes the support number inside it tappable through
 * SupportCallSpan.
 */
package com.belrarix.mrep.screens;

import android.content.Context;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.deserialize.RequestAccessResponse;
import com.belrarix.mrep.util.AppUtils;

import network.ApiRequestTask;

import json.JsonParser;

class RequestAccessTask extends ApiRequestTask {

    final RequestAccess access;

    RequestAccessTask(RequestAccess access, Context context, String url, String payload, String dialogMessage) {
        super(context, url, payload, dialogMessage);
        this.access = access;
    }

    @Override
    protected void onResponse(InternalResponse internalResponse) {

        RequestAccessResponse response = new JsonParser().fromJson(internalResponse.getResponse(), RequestAccessResponse.class);
        access.responseView.setText(response.getMessage());

        AppUtils.setClickableText(access.responseView, response.getSupportNumber(), new SupportCallSpan(this, response));

        // RequestAccess's submit handler compares its label with R.string.Ok, so this switch makes
        // the next tap notify and return to Login.
        access.submitButton.setText(R.string.Ok);
    }

}
