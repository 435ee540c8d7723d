package com.belrarix.mrep.services;

import android.content.Intent;

import i8.b_2;

public class MyInstanceIDListenerService extends b_2 {

    /**
     * Each call starts RegistrationIntentService, which fetches the token again and posts it if it
     * has changed.
     */
    @Override
    public void d() {
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }
}
