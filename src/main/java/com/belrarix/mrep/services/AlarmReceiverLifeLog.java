/*
 * On each alarm broadcast this restarts LocationService, stopping it and then starting it, but
 * only while the screen is off. Before the restart it takes a wake lock through WakeLockHelper.
 */
package com.belrarix.mrep.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import app.location.LocationService;
import app.location.WakeLockHelper;

public class AlarmReceiverLifeLog extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        final PowerManager pm = (PowerManager) context
                .getSystemService(Context.POWER_SERVICE);

        if (pm == null) {
            return;
        }

        // API levels below 20 use isScreenOn. Later levels use isInteractive, which replaced it.
        boolean isScreenOn = Build.VERSION.SDK_INT < 20 ? pm.isScreenOn() : pm.isInteractive();

        // Only restart the location service while the device is not in use
        if (!isScreenOn) {
            Log.v("LocationService", "Alarm fired...");
            WakeLockHelper.acquire(context);
            Intent gpsService = new Intent(context, LocationService.class);
            // Stopping before starting makes the service go through a stop and a new start,
            // instead of only receiving another start command.
            context.stopService(gpsService);
            context.startService(gpsService);
        }
    }
}
