/*
 * Logs Firebase Analytics events: logEvent copies each map entry into a Bundle as a string
 * parameter and logs it under the screen name, and buildEventParams builds such a map from data,
 * screen and the session summary under user.
 */
package com.belrarix.mrep.util;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AnalyticsLogger {

    public static void logEvent(String screen, Map<String, String> data) {
        Bundle bundle = new Bundle();
        // A null map logs the event with an empty bundle.
        if (data != null) {
            Set<String> keysSet = data.keySet();
            for (String key : keysSet) {
                bundle.putString(key, data.get(key));
            }
        }
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent(screen, bundle);
    }

    public static HashMap<String, String> buildEventParams(String screen, String data) {
        HashMap<String, String> params = new HashMap<>();
        params.put("data", data);
        params.put("screen", screen);
        params.put("user", AppSettings.getSessionSummary());
        return params;
    }
}
