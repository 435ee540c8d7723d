package com.belrarix.mrep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.Login;
import com.belrarix.mrep.screens.MyTeam;
import com.belrarix.mrep.screens.Splash;
import com.belrarix.mrep.screens.StartupValidation;
import com.belrarix.mrep.screens.TeamMemberOperations;
import com.belrarix.mrep.util.AppConstants;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.location.LocationService;
import network.ServerUrls;
import stubserver.StubServer;

/** Runs the app against the stub server: starts it, points the validation host at it, drives the main looper. */
public final class StubRun {
    private StubRun() {}

    /**
     * A stub server on a free port of 127.0.0.1 that the app's validation host setting points at,
     * on a device with the start's permissions granted and Play services installed.
     */
    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.fromDefaultFiles();
        server.start(0);
        AppConstants.validationUrl = server.validationUrl();
        ServerUrls.setBaseUrl("");
        // each test's app opens its own database, as a fresh install does
        com.belrarix.mrep.database.AppDb.resetInstance();
        freshClicks();
        freshEventBus();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.CAMERA, android.Manifest.permission.POST_NOTIFICATIONS);
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        gms.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(gms);
        return server;
    }

    /**
     * A WorkManager for this test's application, as androidx.startup creates it from the manifest on a
     * device (in the app's own process, so work runs at once); a fresh one each test.
     */
    public static void startWorkManager() {
        Application app = RuntimeEnvironment.getApplication();
        androidx.work.impl.WorkManagerImpl.setDelegate(androidx.work.impl.WorkManagerImplExtKt.createWorkManager(app,
                new androidx.work.Configuration.Builder().setDefaultProcessName(app.getPackageName()).build()));
    }

    /** Lets the main looper and the app's background work run until cond holds (20 s at most). */
    public static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 20_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            settle(50);
        }
    }

    /** A pull to refresh, as the user's swipe starts it. */
    public static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Runs the main looper for about ms milliseconds of clock and real time. */
    public static void settle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        try { Thread.sleep(ms / 2); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }

    /** Waits for `from` to start an activity of type `expected`, then creates, starts and resumes it. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        waitFor(expected.getSimpleName() + " to start", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks the row titled `title` in the list dialog on screen. */
    public static void pick(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = findList(dialog.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (containsText(row, title)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        fail("no row " + title);
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** Taps the text view under v showing exactly text, once it is there. */
    public static void tapText(View v, String text) {
        waitFor(text, () -> findText(v, text) != null);
        findText(v, text).performClick();
    }

    /** The text view under v showing exactly text (a dialog's or snackbar's button), or null. */
    public static View findText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static boolean containsText(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (containsText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * The company code and login screens as a user fills them, from the launcher to Home, once the full
     * sync Home runs after the first login has ended (its toast is shown).
     */
    public static Home signIn(String code, String user, String password, String territory) {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        StartupValidation validation = next(splash, StartupValidation.class);
        type(validation, R.id.edit_text_territory_code, code);
        validation.findViewById(R.id.button_login).performClick();
        Login login = next(validation, Login.class);
        type(login, R.id.edit_text_username, user);
        type(login, R.id.edit_text_password, password);
        type(login, R.id.edit_text_territory_code, territory);
        login.findViewById(R.id.button_login).performClick();
        Home home = next(login, Home.class);
        waitFor("the full sync", () -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        return home;
    }

    /** Opens Home's drawer item `id` as a user's tap does. */
    public static void drawer(Home home, int id) {
        home.onNavigationItemSelected(((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(id));
    }

    /** Home's drawer My Team (25), its whole tree opened, and the member `name` tapped there: his screen. */
    public static TeamMemberOperations teamMember(Home home, String name) {
        drawer(home, 25);
        MyTeam team = next(home, MyTeam.class);
        ViewGroup tree = team.findViewById(R.id.swipe_refresh_layout);
        waitFor("the tree", () -> containsText(tree, "Sara Malik"));
        team.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.expand_all));
        settle(100);
        tapText(tree, name);
        return next(team, TeamMemberOperations.class);
    }

    /** Whether the activity's window, laid out at the host's screen size, shows a view with this text. */
    public static boolean shows(Activity activity, String text) {
        return containsText(layOut(activity.getWindow().getDecorView()), text);
    }

    /**
     * Lays out the window holding v as the host's screen (320x470 dp) does: an activity's window at the
     * display's size, a dialog's at most that; returns its root.
     */
    public static View layOut(View v) {
        View root = v.getRootView();
        android.util.DisplayMetrics display = root.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams window = root.getLayoutParams();
        root.measure(spec(window == null ? ViewGroup.LayoutParams.MATCH_PARENT : window.width, display.widthPixels),
                spec(window == null ? ViewGroup.LayoutParams.MATCH_PARENT : window.height, display.heightPixels));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return root;
    }

    private static int spec(int size, int screen) {
        return size == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(size < 0 ? screen : Math.min(size, screen), View.MeasureSpec.EXACTLY);
    }

    /**
     * Taps v as a finger does, once its window, laid out at the host's screen size and scrolled to v, shows it
     * whole inside the window, enabled, a finger high (48dp at least) with this word: a field's label or hint, else its text, else its description (an icon's).
     */
    public static void tapShown(View v, String word) {
        shown(v, word).performClick();
    }

    /** A finger's tap at the middle of v, an enabled control, as laid out in its window: reaches whatever lies there. */
    public static void finger(View v) {
        assertTrue(v + " is enabled", v.isEnabled());
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The view v, once checked as tapShown checks it. */
    public static <V extends View> V shown(V v, String word) {
        layOut(v);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        View root = layOut(v);
        float finger = 48 * v.getResources().getDisplayMetrics().density;
        assertTrue(word + " is shown", v.isShown());
        assertTrue(word + " is enabled", v.isEnabled());
        assertTrue(word + " is " + v.getWidth() + "x" + v.getHeight() + " px", v.getWidth() > 0 && v.getHeight() >= finger);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        Rect seen = new Rect();
        assertTrue(word + " at " + at[0] + "," + at[1] + " (" + v.getWidth() + "x" + v.getHeight() + ") lies whole in the "
                        + root.getWidth() + "x" + root.getHeight() + " window",
                at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= root.getWidth() && at[1] + v.getHeight() <= root.getHeight()
                        && v.getGlobalVisibleRect(seen) && seen.width() == v.getWidth() && seen.height() == v.getHeight());
        assertEquals(word, wordOf(v));
        return v;
    }

    /** A field's label (its text input layout's hint, else a shown label for it) or, while empty, its hint; else its text, else its description (an icon's). */
    private static String wordOf(View v) {
        if (v instanceof EditText) {
            for (ViewParent p = v.getParent(); p != null; p = p.getParent()) {
                if (p instanceof TextInputLayout && ((TextInputLayout) p).getHint() != null) return ((TextInputLayout) p).getHint().toString();
            }
            TextView label = labelFor(v.getRootView(), v.getId());
            if (label != null) return label.getText().toString();
            return ((EditText) v).length() > 0 ? "(a filled field's hidden hint)" : String.valueOf(((EditText) v).getHint());
        }
        if (v instanceof TextView && ((TextView) v).length() > 0) return ((TextView) v).getText().toString();
        return String.valueOf(v.getContentDescription());
    }

    /** The shown text view under v that is the label for the view `id`, or null. */
    private static TextView labelFor(View v, int id) {
        if (v instanceof TextView && v.getLabelFor() == id && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = labelFor(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The app's image picker, which `from` has just started, asks the camera, whose photo (a small JPEG file) comes back to `from`. */
    public static void cameraPhoto(Activity from) throws Exception {
        Intent toPicker = shadowOf(from).getNextStartedActivity();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker).setup().get();
        Intent toCamera = shadowOf(picker).getNextStartedActivity();
        File photo = File.createTempFile("photo", ".jpg", from.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(picker).receiveResult(toCamera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(from).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Draws the activity's window into target/screens/name.png. */
    public static void screenshot(Activity activity, String name) throws Exception {
        View root = layOut(activity.getWindow().getDecorView());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * ButterKnife's click debounce as a fresh process has it: its static flag is turned back on by a
     * runnable posted to the main looper, which a looper reset between tests drops, so every
     * {@code @OnClick} after the first test's clicks would be ignored.
     */
    public static void freshClicks() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * EventBus's default bus as a fresh process has it: the screens of earlier tests are never
     * destroyed, so they stay registered on the old one and would answer this test's events (a
     * calendar of an earlier test reloading its year behind this test's screens).
     */
    public static void freshEventBus() throws Exception {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** A device fix handed by the fused provider to the location service Home started, once it has reached Home. */
    public static void fix(double latitude, double longitude) {
        List<Intent> started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
        Intent intent = started.stream().filter(i -> LocationService.class.getName().equals(i.getComponent().getClassName())).reduce((a, b) -> b).orElseThrow();
        LocationService service = Robolectric.buildService(LocationService.class, intent).create().startCommand(0, 1).get();
        Location fix = new Location("fused");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        ReflectionHelpers.<LocationCallback>getField(service, "locationCallback").onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        waitFor("the fix at Home", () -> Home.getCurrentLocation() != null
                && Home.getCurrentLocation().getLatitude() == latitude && Home.getCurrentLocation().getLongitude() == longitude);
    }
}
