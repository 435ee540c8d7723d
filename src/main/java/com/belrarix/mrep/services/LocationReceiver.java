package com.belrarix.mrep.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.belrarix.mrep.screens.Home;

/**
 * Keeps the latitude and longitude carried by customAction intents as Home's last known location
 * and re-broadcasts them; other actions are ignored.
 */
public class LocationReceiver extends BroadcastReceiver {

    public static String customAction = "com.belrarix.mrep.services.LocationReceiver.ACTION_CUSTOM";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Determine which action was sent
        if (customAction.equals(intent.getAction())) {
            // Extract data included in the Intent
            double latitude = intent.getDoubleExtra("Latitude", 0);
            // A missing extra reads as 0, so an intent without coordinates is relayed as 0, 0.
            double longitude = intent.getDoubleExtra("Longitude", 0);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setTime(System.currentTimeMillis());
            Home.setCurrentLocation(fix);
            Intent receiver = new Intent("");
            receiver.putExtra("Latitude", latitude);
            receiver.putExtra("Longitude", longitude);
            context.sendBroadcast(receiver);
        }
    }
}
