/*
 * Tracks an estimate of the current time that ignores changes to the device clock: save stores a
 * server date in AppSettings with the SystemClock.elapsedRealtime reading taken alongside it, and
 * now() adds the elapsedRealtime gap since then to that date. The single instance caches the pair
 * and reads AppSettings only while realDate is null. isTimeValid checks that estimate against the
 * work plan's latest edit date.
 */
package com.belrarix.mrep.util;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.belrarix.mrep.database.AppDb;

import org.joda.time.DateTime;

public class ClockValidator {
  private long realDateElapsed;

  private DateTime realDate;

  private static final ClockValidator instance;

  public static boolean isTimeValid() {
    try {
      // Any failure, such as a missing or malformed last edit date, lands in the catch and counts
      // as valid.
      DateTime oldDate = DateUtils.parseDateTimeSpaced(AppDb.getInstance().getWorkPlanDao().getLastHappenedEditDate());

      return getInstance().now().isAfter(oldDate);
    } catch (Exception e) {

      return true;
    }
  }

  static {
    instance = new com.belrarix.mrep.util.ClockValidator();
  }

  public static void persistElapsedTime() {
    try {
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
        long real = AppSettings.getSyncedSRealTime();
        if (real == 0) return;

        long now = System.currentTimeMillis();
        long elapsed = now - real;

        DateTime oldDate = DateUtils.parseWithDefaultFormat(AppSettings.getSyncedServerDate());

        // Example: a stored date of 10:00:00, a stored elapsed reading of 5000 ms, 60000 ms of
        // wall clock since saveCurrentTime and an elapsedRealtime of 2000 ms give 10:00:57. A zero
        // saved reading returns before this step.
        DateTime newDate = oldDate.minus(AppSettings.getSyncedERealTime()).plus(elapsed).plus(android.os.SystemClock.elapsedRealtime());

        String strDate = DateUtils.formatWithDefaultFormatter(newDate);

        AppSettings.setSyncedServerDate(strDate);
        AppSettings.setSyncedERealTime(SystemClock.elapsedRealtime());
        AppSettings.setSyncedSRealTime(0L);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void reset() {
    realDateElapsed = 0L;
    realDate = null;
  }

  public void load() {
    try {
      // Settings written later, as by persistElapsedTime, stay unread until reset() clears
      // realDate.
      if (realDate != null) {
        return;
      }
      realDateElapsed = AppSettings.getSyncedERealTime();

      if (TextUtils.isEmpty(AppSettings.getSyncedServerDate())) {
        return;
      }

      realDate = DateUtils.parseWithDefaultFormat(AppSettings.getSyncedServerDate());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public boolean verifyClock() {
    AppUtils.log("Real date: " + DateUtils.formatWithDefaultFormatter(now()) + " System date:" + DateUtils.formatWithDefaultFormatter(DateTime.now()));

    return isTimeValid();
  }

  public void save(String date) {
    try {
      AppSettings.setSyncedServerDate(date);
      AppSettings.setSyncedERealTime(SystemClock.elapsedRealtime());

      realDateElapsed = SystemClock.elapsedRealtime();
      realDate = DateUtils.parseWithDefaultFormat(date);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public boolean isDateValid() {
    if (realDate == null) {
      return true;
    }

    DateTime now = DateTime.now();

    // The system clock may trail the server date by up to 30 minutes: against 10:00, a system time
    // of 9:40 passes and 9:20 fails.
    boolean res = (now.plusMinutes(30).getMillis() >= realDate.getMillis());

    AppUtils.log("Real date: " + DateUtils.formatWithDefaultFormatter(realDate) + " System date:" + DateUtils.formatWithDefaultFormatter(now) + " value:" + res);


    return res;
  }

  public DateTime now() {
    load();
    if (realDate == null) {
      return DateTime.now();
    }

    DateTime now = realDate.plus(SystemClock.elapsedRealtime() - realDateElapsed);

    return now;
  }

  private ClockValidator() {
  }

  public static ClockValidator getInstance() {
    return instance;
  }

  public static void saveCurrentTime() {
    AppSettings.setSyncedSRealTime(System.currentTimeMillis());
  }
}
