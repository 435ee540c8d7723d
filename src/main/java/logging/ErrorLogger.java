package logging;

import android.util.Log;

/**
 * Error log of the data layer: an exception caught while reading or writing the local database
 * goes to logcat and the app's log file (AppLogger), so it reaches an uploaded log.
 */
public class ErrorLogger {
    private static final String TAG = "Data";

    public static void log(Throwable error) {
        if (error == null) {
            return;
        }
        Log.e(TAG, String.valueOf(error.getMessage()), error);
        AppLogger.error(TAG, String.valueOf(error.getMessage()), error);
    }
}
