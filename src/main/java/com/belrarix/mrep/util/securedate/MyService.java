/*
 * Queued background work whose only task is to start the ShutDownListener service; callers submit
 * intents through the static enqueue helper.
 */
package com.belrarix.mrep.util.securedate;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

public class MyService extends JobIntentService {
    @Override
    protected void onHandleWork(Intent intent) {
        try {
            startService(new Intent(this, ShutDownListener.class));
        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    public static void enqueueWork(Context context, Intent intent) {
        // Every enqueue of this class uses job id 1.
        JobIntentService.enqueueWork(context, MyService.class, 1, intent);
    }

}
