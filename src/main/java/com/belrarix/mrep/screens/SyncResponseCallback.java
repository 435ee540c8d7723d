/*
 * Reports the server's reply to a location sync request. It parses the JSON body into a Response,
 * shows its message and closes the location screen. Any failure while parsing or showing shows a
 * generic error, logs the exception and leaves the screen open.
 */
package com.belrarix.mrep.screens;

import android.content.Context;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.deserialize.Response;
import com.belrarix.mrep.util.AppUtils;

import network.ApiRequestTask;
import com.google.gson.Gson;

class SyncResponseCallback extends ApiRequestTask {
    final BaseManageLocation location;

    @Override
    protected void onResponse(final InternalResponse internalResponse) {
        try {
            // The exception handler covers this parse too, so malformed JSON ends in the generic
            // error, not a crash.
            final Response response = new Gson().fromJson(internalResponse.getResponse(), Response.class);
            AppUtils.showMessage(location, response.getMessage());
            // The screen is closed whatever the message says, as long as no exception was thrown.
            location.finish();
        } catch (Exception e) {
            AppUtils.showMessage(location, location.getString(R.string.error_occurred));
            AppUtils.logException(e);
        }
    }

    SyncResponseCallback(BaseManageLocation location, Context context, String url, String data, String actiontitle) {
        // The context, URL, payload and action title go straight to the request task; the screen
        // is kept only for showing messages and closing.
        super(context, url, data, actiontitle);
        this.location = location;
    }
}
