/*
 * Parses and prints Joda DateTime values in fixed patterns. Nearly all of them are pinned to
 * Locale.ENGLISH, so month names and AM/PM markers read the same whatever the device locale. The
 * string-to-string helpers parse with one pattern and print with another, and those built on
 * parseDate return an empty string for empty input. parseWithDefaultFormat and
 * formatWithDefaultFormatter share one ISO formatter, so a string printed by one parses with the
 * other, which ClockValidator depends on when it stores and restores dates.
 */
package com.belrarix.mrep.util;

import android.text.TextUtils;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Weeks;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import java.util.Locale;

public class DateUtils {

  public static DateTime parseDisplayDate(String strDate) {
    // A null strDate throws here; an empty one gives the current time rather than a parse error.
    if (strDate.equalsIgnoreCase(""))
      return DateTime.now();

    Locale locale = Locale.ENGLISH;
    DateTimeFormatter dtf = DateTimeFormat.forPattern("MMM dd, yyyy").withLocale(locale);

    return DateTime.parse(strDate, dtf);
  }

  public static String toIsoDateFromUsDateTime(String date) {
    // Only the calendar date survives; the 12-hour time and its marker must parse but are then
    // dropped.
    DateTime dt = DateTime.parse(date, DateTimeFormat.forPattern("MM/dd/yyyy hh:mm:ss aa").withLocale(Locale.ENGLISH));
    return dt.toString("yyyy-MM-dd", Locale.ENGLISH);
  }

  public static String toMonthDay(String date) {
    DateTime dt = parseDate(date);

    return dt == null ? "" : dt.toString("MMM dd", Locale.ENGLISH);
  }

  public static String formatDateRange(DateTime fromDate, DateTime toDate) {
    return fromDate.toString("dd", Locale.ENGLISH) + " to " + toDate.toString("dd MMM, yyyy", Locale.ENGLISH);
  }

  public static String toIsoDateFromDisplay(String strDate) {
    if (TextUtils.isEmpty(strDate))
      return "";

    Locale locale = Locale.ENGLISH;
    DateTimeFormatter dtf = DateTimeFormat.forPattern("MMM dd, yyyy").withLocale(locale);

    DateTime dt = DateTime.parse(strDate, dtf);
    return dt.toString("yyyy-MM-dd", Locale.ENGLISH);
  }

  public static int weeksBetween(DateTime start, DateTime end) {
    Weeks period = Weeks.weeksBetween(start, end);
    int weeks = period.getWeeks();
    DateTime weekCorrection = new DateTime(end.minusWeeks(weeks));

    // A leftover counts as an extra week only when it reaches a later calendar day than start.
    // Start 09:00 and end 9 days later at 12:00: that is 1 full week, end minus one week falls 2
    // days after start, its midnight is after start, so the result is 2. An end exactly 7 days
    // after start gives 1.
    return weekCorrection.withTimeAtStartOfDay().isAfter(start) ? weeks + 1 : weeks;
  }

  public static DateTime parseTime(String strTime) {
    if (TextUtils.isEmpty(strTime))
      return new DateTime();

    Locale locale = Locale.ENGLISH;
    DateTimeFormatter dtf = DateTimeFormat.forPattern("HH:mm").withLocale(locale);

    // The pattern holds no date fields, so only the time of day of the result is meaningful.
    return DateTime.parse(strTime, dtf);
  }

  public static DateTime parse12HourTime(String strTime) {
    // A null strTime throws; an empty one gives now.
    if (strTime.equalsIgnoreCase(""))
      return DateTime.now();

    return DateTime.parse(strTime, DateTimeFormat.forPattern("hh:mm aa").withLocale(Locale.ENGLISH));
  }

  public static DateTime parseIsoDateTime(String dateTime) {
    return DateTime.parse(dateTime, DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").withLocale(Locale.ENGLISH));
  }

  /**
   * ClockValidator.isTimeValid parses the last edit date with this, inside its try.
   */
  public static DateTime parseDateTimeSpaced(String dateTime) throws Exception {
    Locale locale = Locale.ENGLISH;
    DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withLocale(locale);

    return DateTime.parse(dateTime, dtf);
  }

  /**
   * Same pattern as parseIsoDateTime; declaring Exception makes callers handle the
   * IllegalArgumentException Joda throws on a mismatch.
   */
  public static DateTime parseIsoDateTimeChecked(String dateTime) throws Exception {
    Locale locale = Locale.ENGLISH;
    DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").withLocale(locale);

    return DateTime.parse(dateTime, dtf);
  }


  public static DateTime parseWithDefaultFormat(String strTime) {

    // Needs the full ISO form with milliseconds and offset, as formatWithDefaultFormatter prints
    // it; a value without them throws.
    return DateTime.parse(strTime, ISODateTimeFormat.dateTime());
  }

  public static String formatTime(DateTime time) {
    return time.toString("hh:mm aa", Locale.ENGLISH);
  }

  public static String toStorageTime(DateTime time) {
    return time.toString("HH:mm", Locale.ENGLISH);
  }

  public static String formatSlashDate(DateTime date) {
    return date.toString("dd/MM/yyyy", Locale.ENGLISH);
  }

  public static String formatDate(DateTime date) {
    return date.toString("yyyy-MM-dd", Locale.ENGLISH);
  }

  public static String formatDateTime(DateTime date) {
    return date.toString("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
  }

  public static String formatMonthYear(DateTime input) {
    return input.toString("MMM, yyyy", Locale.ENGLISH);
  }


  public static String formatDateHeader(DateTime date) {
    return date.toString("EEEE, dd MMMM, yyyy", Locale.ENGLISH);
  }

  public static String formatWithDefaultFormatter(DateTime input) {
    return ISODateTimeFormat.dateTime().print(input);
  }

  public static String toMonthName(DateTime date) {
    // Four or more pattern letters give the full month name.
    return date.toString("MMMMM", Locale.ENGLISH);
  }

  public static String formatDisplayDate(DateTime date) {
    return date.toString("MMM dd, yyyy", Locale.ENGLISH);
  }

  public static String formatDisplayDate(String strDate) {
    // Empty or null input returns an empty string instead of parsing.
    DateTime dt = parseDate(strDate);

    return dt == null ? "" : dt.toString("MMM dd, yyyy", Locale.ENGLISH);
  }

  public static String formatMediumDateTime(DateTime date) {
    return date.toString("MMM dd, yyyy hh:mm aa", Locale.ENGLISH);
  }

  public static String formatLongMonthDate(DateTime date) {
    return date.toString("MMMM dd, yyyy", Locale.ENGLISH);
  }

  public static String formatLongMonthDateFromString(String strDate) {
    DateTime dt = parseDate(strDate);

    return dt == null ? "" : formatLongMonthDate(dt);
  }

  public static String formatDuration(DateTime date) {
    // Prints only the minute and second fields, so any hour drops out: 1 h 2 min 3 s shows 02:03.
    return date.toString("mm:ss", Locale.ENGLISH);
  }

  /**
   * The EXIF date-time form, e.g. "2024:03:04 14:05:00".
   */
  public static String format(DateTime date) {
    return date.toString("yyyy:MM:dd HH:mm:ss", Locale.ENGLISH);
  }

  /**
   * One day of a range, in the same form as formatDateRange's end date.
   */
  public static String formatSingleDate(DateTime date) {
    return date.toString("dd MMM, yyyy", Locale.ENGLISH);
  }

  /**
   * Whole days from start to end; a stay from the 1st to the 3rd is 2 nights.
   */
  public static int nightsBetween(DateTime start, DateTime end) {
    return Days.daysBetween(start.withTimeAtStartOfDay(), end.withTimeAtStartOfDay()).getDays();
  }

  public static String formatNow() {
    return ISODateTimeFormat.dateTime().print(DateTime.now());
  }

  public static String formatFileTimestamp(DateTime date) {
    // The only pattern here without an explicit locale, so it prints with the device default.
    return date.toString("yyyy-MM-dd HH-mm-ss");
  }

  public static boolean isOverTwoWeeksOld(String strDate) {
    DateTime now = DateTime.now().withTimeAtStartOfDay();

    DateTime message = parseDate(strDate);

    return Weeks.weeksBetween(now, message).getWeeks() > 2;
  }

  /**
   * Empty or null input gives null. Other input not in yyyy-MM-dd throws. toMonthDay and the
   * other string formatters inherit this.
   */
  public static DateTime parseDate(String strDate) {
    if (TextUtils.isEmpty(strDate))
      return null;

    Locale locale = Locale.ENGLISH;
    DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(locale);

    return DateTime.parse(strDate, dtf);
  }
}
