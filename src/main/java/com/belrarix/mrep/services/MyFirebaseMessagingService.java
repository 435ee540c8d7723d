/*
 * Handles Firebase Cloud Messaging events. Data payloads go to MyWorker through WorkManager, and
 * token changes lead to uploading the instance ID token to the server. An upload runs like this:
 * onNewToken or an outside call to refreshFcmToken checks that a user access token exists and
 * fetches the instance ID. runTokenUpload then moves sendTokenToServer onto a background thread,
 * where it posts the token with the employee and device IDs to the fcm/savetoken endpoint. Errors
 * inside the upload's try block are logged, not thrown.
 */
package com.belrarix.mrep.services;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.belrarix.mrep.model.UpdateFCMToken;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;

import network.NetworkAccess;
import network.ServerUrls;

import java.util.HashMap;
import java.util.Map;

import bolts.Task;

import com.google.gson.Gson;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Returns Void so it fits the Callable passed to Task.callInBackground. Exceptions raised
     * while building or posting the request are caught and logged, and the method returns null.
     */
    private static Void sendTokenToServer(InstanceIdResult event) throws Exception {
        String newToken = event.getToken();

        Log.e("newToken", newToken);

        try {
            UpdateFCMToken updateFCMToken = new UpdateFCMToken();
            updateFCMToken.setToken(newToken);
            updateFCMToken.setEmployeeId(AppUtils.getLoginData().getEmployeeId());
            updateFCMToken.setCompanyId(-1);
            updateFCMToken.setDeviceId(AppUtils.getDeviceId(App.getAppContext()));

            String url = ServerUrls.RevampURL(App.getAppContext()) + "fcm/savetoken";
            NetworkAccess.postData(App.getAppContext(), url, new Gson().toJson(updateFCMToken));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return null;
    }

    @SuppressLint("EnqueueWork")
    private void enqueueMessageWork(Map<String, Object> messageData) {
        WorkManager.getInstance(this).enqueue(
                new OneTimeWorkRequest.Builder(MyWorker.class)
                        .setInputData(new Data.Builder().putAll(messageData).build())
                        .build()
        );
    }

    private void handleTokenRefresh(String newToken) {
        Log.e("Firebase", newToken);
        // The token argument is only logged; refreshFcmToken fetches the current instance ID
        // itself before uploading.
        refreshFcmToken();
    }

    public static void refreshFcmToken() {
        // Only upload the token once the user is signed in
        if (TextUtils.isEmpty(AppSettings.getCurrentUser().getAccessToken()))
            return;
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(MyFirebaseMessagingService::runTokenUpload);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // Only messages with a data payload start work; a notification-only message is just
            // logged.
            enqueueMessageWork(new HashMap<>(remoteMessage.getData()));
        }

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        Log.d(TAG, "Refreshed token: " + refreshedToken);
        handleTokenRefresh(refreshedToken);
    }

    /**
     * Callback for the token fetch started in refreshFcmToken. It hands the upload to
     * Task.callInBackground instead of running it inline.
     */
    private static void runTokenUpload(InstanceIdResult event) {
        Task.callInBackground(() -> sendTokenToServer(event));
    }

}
