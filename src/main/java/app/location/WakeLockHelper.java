package app.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

/**
 * Holds one static wake lock. Each acquire call releases the previous lock first if it is still
 * held, and a new lock is released by itself after ten minutes.
 */
public class WakeLockHelper {

    private static PowerManager.WakeLock wakeLock;

    @SuppressLint("InvalidWakeLockTag")
    public static void acquire(Context context) {

        if (wakeLock != null && wakeLock.isHeld()){
            wakeLock.release();

        }

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK |
                        PowerManager.ON_AFTER_RELEASE |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP
                , "WakeLock"
        );

        wakeLock.acquire(10 * 60 * 1000L);
    }
}
