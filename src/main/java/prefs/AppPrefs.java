package prefs;

import org.joda.time.DateTime;

/**
 * The app's clock: the date-time that screens stamp records with and take "today", the current
 * month and year from (ClockValidator checks the device clock against the server's).
 */
public final class AppPrefs {
    private AppPrefs() {
    }

    public static DateTime getCurrentTime() {
        return DateTime.now();
    }
}
