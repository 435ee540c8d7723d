/*
 * Runs each start request on a worker thread, fetching a GCM registration token and posting it to
 * the employees/post/gcm endpoint. sendRegistrationToServer skips the post when the token equals
 * the one stored under RegistrationToken, or when the connectivity status is 0. It stores the
 * token only after a response containing SUCCESS, so a failed post is tried again on the next run.
 * onHandleIntent then records whether the token fetch completed in SentTokenToServer, and sends a
 * local RegistrationCompleted broadcast either way.
 */
package com.belrarix.mrep.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.serialize.GcmTokenInfo;
import com.belrarix.mrep.util.AppUtils;

import network.NetworkAccess;
import network.ServerUrls;

import com.google.android.gms.iid.InstanceID;

import com.google.gson.Gson;

public class RegistrationIntentService extends IntentService {
    public RegistrationIntentService() {
        super("RegIntentService");
    }

    private void sendRegistrationToServer(String token) {
        try {
            SharedPreferences prefs = AppUtils.getPrefs(this);
            // Check if the token is already there in the prefs
            String xToken = prefs.getString("RegistrationToken", "");
            Log.wtf("RegIntentService", "xToken is: " + xToken);
            // A match means the server already accepted this exact token, so nothing is sent.
            if (TextUtils.equals(xToken, token)) {
                return;
            }

            LoginResponse.DataBean data = AppUtils.getLoginData();
            GcmTokenInfo info = new GcmTokenInfo();
            info.setEmployeeId(data.getEmployeeReferenceId());
            info.setDeviceId(AppUtils.getDeviceId(this));
            info.setCompanyId(7);
            info.setToken(token);
            String body = new Gson().toJson(info, GcmTokenInfo.class);

            if (AppUtils.getConnectivityStatus(this) == 0)
                return;

            String responseString = NetworkAccess.postData(this, ServerUrls.RevampURL(this)
                    + "employees/post/gcm", body).getResponse();
            Log.wtf("RegIntentService", responseString);
            if (!TextUtils.isEmpty(responseString) && responseString.contains("SUCCESS")) {
                // Store the token in prefs so that we know later it has already been posted to server
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("RegistrationToken", token);
                editor.apply();
                Log.wtf("RegIntentService", "Token posted to server");
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sentTokenToServer = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            InstanceID instanceId = InstanceID.getInstance(this);
            String token = instanceId.getToken("YOUR_GCM_SENDER_ID",
                    "GCM", null);
            Log.wtf("RegIntentService", "GCM Registration Token: " + token);

            sendRegistrationToServer(token);
            // sendRegistrationToServer catches its own exceptions, so SentTokenToServer becomes
            // true whenever getToken returns, even if the post was skipped or did not succeed.
            sentTokenToServer.edit().putBoolean("SentTokenToServer", true).apply();
        } catch (Exception e) {
            Log.wtf("RegIntentService", "Failed to complete token refresh", e);
            sentTokenToServer.edit().putBoolean("SentTokenToServer", false).apply();
        }

        Intent registrationComplete = new Intent("RegistrationCompleted");
        // The broadcast carries no extras; the outcome is only in the SentTokenToServer
        // preference.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
