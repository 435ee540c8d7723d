package com.belrarix.mrep.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the device clock being set (ACTION_TIME_CHANGED, registered by BaseActivity) and checks
 * the new time against the last server date ClockValidator holds, logging both.
 */
public class TimeSetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {
            ClockValidator.getInstance().verifyClock();
        }
    }
}
