package com.belrarix.mrep.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.model.SingleItem;
import com.google.android.material.snackbar.Snackbar;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Static helpers shared by the screens: the signed-in user, the three preference stores, logging,
 * messages, connectivity, device and version details, button tint, number and label formatting,
 * spans, distances and a few device checks.
 */
public class AppUtils {
    private static final String TAG = "mRep";

    /**
     * Returned by getConnectivityStatus when no network is connected.
     */
    public static final int NETWORK_NONE = 0;
    private static final int NETWORK_WIFI = 1;
    private static final int NETWORK_MOBILE = 2;

    /**
     * Kinds stored in CallLog.LocationsBean.locationOn: the fix taken when an event is opened,
     * and the fixes taken when a call starts and ends.
     */
    public static final String locationOn = "CheckIn";
    public static final String LOCATION_ON_STATUS = "Start";
    public static final String LOCATION_OFF_STATUS = "End";

    /**
     * Time stamp of the locations written with a call log; DateUtils.parseDateTimeSpaced reads it
     * back.
     */
    public static final DateTimeFormatter dateTimeFormat =
            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withLocale(Locale.ENGLISH);

    /**
     * Tag mode a new TagTask starts in, and the task type chosen on AddTask (1 to-do, 2
     * questionnaire).
     */
    public static int defaultMode = 0;
    public static int taskTypeCode = 0;

    /**
     * Set by Login from the login reply; cleared by clearUser.
     */
    public static boolean sessionActive = false;
    public static boolean screenCaptureAllowed = false;

    private static LoginResponse.DataBean loginData;

    // ---------------------------------------------------------------- the signed-in user

    /**
     * The user of the last login. Read from the login table once and kept until clearUser; the
     * bean is empty (employeeId 0) when nobody has logged in on this device.
     */
    public static LoginResponse.DataBean getLoginData() {
        if (loginData == null || loginData.getEmployeeId() == 0) {
            loginData = AppDb.getInstance().loginDao().readWorkPlan();
        }
        return loginData;
    }

    /**
     * Called after the login row is written, so later reads need not go to the database.
     */
    public static void saveWorkPlan(LoginResponse.DataBean user) {
        loginData = user;
    }

    /**
     * Forgets the user on logout: the cached bean, the session flags and the user preferences
     * (remember-me, menu state, saved user name). The login row stays for the offline login, and
     * the settings store (company, base URL) stays too.
     */
    public static void clearUser(Context context) {
        Context ctx = context != null ? context : App.getAppContext();
        getPrefs(ctx).edit().clear().apply();
        loginData = null;
        sessionActive = false;
        screenCaptureAllowed = false;
    }

    public static int getLoginAttempts(Context context) {
        return getPrefs(context).getInt("LoginAttempts", 0);
    }

    public static void resetLoginAttempts(Context context) {
        getPrefs(context).edit().putInt("LoginAttempts", 0).apply();
    }

    // ---------------------------------------------------------------- preference stores

    /**
     * The user's store: session, remember-me, synced dates, cached lists.
     */
    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences.Editor getPrefsEditor(Context context) {
        return getPrefs(context).edit();
    }

    /**
     * The store that held the company and base URL before version 293 (Splash moves them into the
     * settings store).
     */
    public static SharedPreferences getAppPrefs(Context context) {
        return context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    /**
     * The company's store: validation reply (ServiceBaseUrl, CompanyId, CompanyCode, SslHash) and
     * the server settings and menus. clearUser leaves it alone.
     */
    public static SharedPreferences getSettingsPreferences(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    // ---------------------------------------------------------------- logging

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logException(Throwable e) {
        if (e == null) {
            return;
        }
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    // ---------------------------------------------------------------- messages

    public static void showMessage(Context context, CharSequence message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * A long snackbar on the view with one action, e.g. "Undo" or "Yes".
     */
    public static void showActionSnackbar(View view, String message, String action, View.OnClickListener listener) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(action, listener).show();
    }

    // ---------------------------------------------------------------- connectivity

    public static boolean isNetworkAvailable(Context context) {
        return getConnectivityStatus(context) != NETWORK_NONE;
    }

    /**
     * NETWORK_WIFI, NETWORK_MOBILE, or NETWORK_NONE when nothing is connected.
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    // ---------------------------------------------------------------- device and version

    /**
     * The Android id; sent as DeviceId/device_id with requests.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The device id saved by registerDevice, or "" before the first registration.
     */
    public static String getStoredDeviceId() {
        return getSettingsPreferences(App.getAppContext()).getString("DeviceId", "");
    }

    public static void registerDevice(Context context) {
        getSettingsPreferences(context).edit().putString("DeviceId", getDeviceId(context)).apply();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceDetail() {
        return getDeviceModel() + " - " + getOsVersion() + " - " + getManufacturer();
    }

    public static String getAppId() {
        return App.getAppContext().getPackageName();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static long getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info == null) {
            return 0;
        }
        return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            logException(e);
            return null;
        }
    }

    // ---------------------------------------------------------------- device checks

    public static boolean isAutoTimeEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }

    public static boolean isDeveloperModeEnabled() {
        return Settings.Global.getInt(App.getAppContext().getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /**
     * True when Google Play services is installed and enabled.
     */
    public static boolean isGmsAvailable(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo("com.google.android.gms", 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Nothing in the tree says what this refreshed before a location is read; it has no effect.
     */
    public static void refreshLocation(Context context) {
    }

    /**
     * Nothing in the tree says what this prepared before a request; it has no effect.
     */
    public static void prepareRequest() {
    }

    /**
     * Nothing in the tree says which defaults this applied; it has no effect.
     */
    public static void applyDefaults() {
    }

    /**
     * A detail screen is opened only online; otherwise, when asked, a snackbar on the view says
     * so.
     */
    public static boolean validateBeforeOpen(Context context, View view, boolean showMessage) {
        if (isNetworkAvailable(context)) {
            return true;
        }
        if (showMessage && view != null) {
            Snackbar.make(view, "No internet connection", Snackbar.LENGTH_SHORT).show();
        }
        return false;
    }

    // ---------------------------------------------------------------- views

    /**
     * Colours the button so that its word stays readable: a dark color (red, the primary dark
     * blue) is the button's background under white text; a light one (white) is the text on the
     * app's primary background.
     */
    public static void setButtonColor(View button, int color) {
        if (button == null) {
            return;
        }
        int shown = ColorUtils.compositeColors(color, Color.WHITE);
        if (ColorUtils.calculateContrast(Color.WHITE, shown) >= 3) {
            ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(color));
            if (button instanceof TextView) ((TextView) button).setTextColor(Color.WHITE);
            return;
        }
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(
                ContextCompat.getColor(button.getContext(), com.belrarix.mrep.R.color.colorPrimary)));
        if (button instanceof TextView) ((TextView) button).setTextColor(color);
    }

    /**
     * Draws the text view in the app's medium typeface.
     */
    public static void applyTextStyle(Context context, TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static float dpToPx(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * A directory under the app's external files (internal files when there is none), created
     * when missing.
     */
    public static File getDirectoryNew(Context context, String path) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Opens the invoice document with whatever app handles its address.
     */
    public static void openInvoice(String path, String number) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
        intent.putExtra(Intent.EXTRA_TITLE, number);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            App.getAppContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logException(e);
        }
    }

    /**
     * Opens the dialer with the number filled in (the support number of an access or approval
     * reply).
     */
    public static void dialNumber(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logException(e);
        }
    }

    // ---------------------------------------------------------------- numbers and text

    /**
     * Groups thousands and keeps up to two decimals: 1234.5 gives "1,234.5", 85 gives "85".
     */
    public static String formatAmount(double value) {
        return new DecimalFormat("#,##0.##").format(value);
    }

    public static String formatAmount(long value) {
        return formatAmount((double) value);
    }

    public static String formatAmount(int value) {
        return formatAmount((double) value);
    }

    public static long getRoundValueTo0Decimal(double value) {
        return Math.round(value);
    }

    /**
     * Percent growth of the committed value over the current one; "0" when the current value is
     * 0.
     */
    public static String calculateGrowth(double committed, double current) {
        if (current == 0) {
            return "0";
        }
        return formatAmount((committed - current) / current * 100.0);
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String randomString(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * What the device keeps of a user's password (login row, preferences) and what the offline
     * login compares: PBKDF2 salted with the user name, in Base64, never the password itself.
     */
    public static String hashPassword(String userName, String password) {
        try {
            byte[] salt = ("mrep:" + userName).getBytes(StandardCharsets.UTF_8);
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String joinWithSeparator(String separator, List<SingleItem> items) {
        List<String> titles = new ArrayList<>();
        for (SingleItem item : items) {
            titles.add(item.getTitle());
        }
        return TextUtils.join(separator, titles);
    }

    public static String toTitleCase(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        boolean start = true;
        for (char c : text.toCharArray()) {
            sb.append(start ? Character.toUpperCase(c) : Character.toLowerCase(c));
            start = Character.isWhitespace(c);
        }
        return sb.toString();
    }

    /**
     * Full English month name of a 1-based month.
     */
    public static String getMonthName(int month) {
        return new DateFormatSymbols(Locale.ENGLISH).getMonths()[month - 1];
    }

    /**
     * Weekday name of a yyyy-MM-dd date.
     */
    public static String getDayOfWeek(String date) {
        return formatDateString(date, "yyyy-MM-dd", "EEEE");
    }

    /**
     * A yyyy-MM-dd date as shown in the event screens' headers, e.g. "Monday, 04 March 2024".
     */
    public static String formatDate(String date) {
        return formatDateString(date, "yyyy-MM-dd", "EEEE, dd MMMM yyyy");
    }

    /**
     * A 24-hour time (HH:mm or HH:mm:ss) as a 12-hour time, e.g. "02:30 PM".
     */
    public static String formatTime(String time) {
        String pattern = time != null && time.length() > 5 ? "HH:mm:ss" : "HH:mm";
        return formatDateString(time, pattern, "hh:mm a");
    }

    /**
     * A clock reading in milliseconds, in the call-log time format.
     */
    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
    }

    private static String formatDateString(String value, String from, String to) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(from, Locale.ENGLISH).parse(value);
            return new SimpleDateFormat(to, Locale.ENGLISH).format(date);
        } catch (Exception e) {
            logException(e);
            return value;
        }
    }

    /**
     * "label: value" with the value in bold.
     */
    public static CharSequence formatLabel(Context context, String label, String value) {
        SpannableStringBuilder sb = new SpannableStringBuilder(label).append(": ");
        int start = sb.length();
        sb.append(value == null ? "" : value);
        sb.setSpan(new StyleSpan(Typeface.BOLD), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * The month header of the monthly lists: "Month: value".
     */
    public static CharSequence formatMonthYear(Context context, String value) {
        return formatLabel(context, "Month", value);
    }

    // ---------------------------------------------------------------- spans

    /**
     * Puts the span over text where the view's current text holds it (a support number in a
     * reply), else shows text with the span over all of it; the view passes taps to the span.
     */
    public static void setClickableText(TextView textView, String text, ClickableSpan span) {
        if (textView == null || text == null) {
            return;
        }
        String current = textView.getText().toString();
        int at = Math.max(current.indexOf(text), 0);
        SpannableString ss = new SpannableString(current.contains(text) ? current : text);
        ss.setSpan(span, at, at + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Colors every occurrence of part in the view's current text.
     */
    public static void highlightText(TextView textView, String part, int color) {
        String text = textView.getText().toString();
        SpannableString ss = new SpannableString(text);
        int index = text.indexOf(part);
        while (index >= 0 && !part.isEmpty()) {
            ss.setSpan(new ForegroundColorSpan(color), index, index + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = text.indexOf(part, index + part.length());
        }
        textView.setText(ss);
    }

    public static SpannableString underline(String text) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        ss.setSpan(new UnderlineSpan(), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static SpannableString toSpannableString(String text) {
        return new SpannableString(text == null ? "" : text);
    }

    // ---------------------------------------------------------------- distances

    /**
     * Distance between two points: metres for unit 'm', kilometres otherwise.
     */
    public static double calculateDistance(double lat1, double lng1, double lat2, double lng2, char unit) {
        float[] result = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, result);
        return unit == 'm' ? result[0] : result[0] / 1000.0;
    }

    public static double roundDistance(double meters) {
        return Math.round(meters);
    }

    /**
     * "350 m" below a kilometre, "1.25 km" from there on.
     */
    public static String formatDistance(double meters) {
        if (meters < 1000) {
            return Math.round(meters) + " m";
        }
        return new DecimalFormat("#,##0.##").format(meters / 1000.0) + " km";
    }
}
