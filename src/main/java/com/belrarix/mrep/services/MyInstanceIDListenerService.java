/*
 * When the instance ID token refreshes, this starts RegistrationIntentService so the new token is
 * fetched and sent to the server.
 */
package com.belrarix.mrep.services;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class MyInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }
}
