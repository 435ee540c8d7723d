/*
 * Application subclass that sets up process-wide state at startup and exposes it through static
 * members: a shared video player helper, an access level, an enabled flag, the application
 * context, log retention and an HTTP response cache. It also offers an EMUI-only hook that checks
 * a system property through the getprop command and, when that property is set, writes a context
 * into a platform singleton by reflection.
 */
package com.belrarix.mrep.util;

import android.app.Application;
import android.content.Context;
import android.net.http.HttpResponseCache;
import android.text.TextUtils;
import android.util.Log;


import com.belrarix.mrep.exoplayer.ExoPlayerHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

import net.gotev.uploadservice.UploadService;

public class App extends Application {
    private static final String logTag = App.class.getSimpleName();
    /**
     * Assigned in onCreate, so getAppContext only works once the application has been created.
     */
    private static Application application;
    public static ExoPlayerHelper videoPlayer = new ExoPlayerHelper();
    public static AccessLevel accessLevel;
    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        App.enabled = enabled;
    }

    private static boolean enabled;
    TimeSetReceiver timeSetReceiver = new TimeSetReceiver();

    // On EMUI, points the GestureBoostManager singleton at the given context via reflection.
    public static void setGestureBoostContext(Context context) {
        // Any device without the emui version property stops here, so the reflection below runs
        // only on EMUI.
        if(!isEmui()) {
            Log.w(logTag, "not emui");
            return;
        }
        try {
            Class<?> gestureBoostClass =
                    Class.forName("android.gestureboost.GestureBoostManager");
            Log.w(logTag,"clazz "+gestureBoostClass);
            Field sGestureBoostManager = gestureBoostClass.getDeclaredField("sGestureBoostManager");
            sGestureBoostManager.setAccessible(true);
            Field mContext = gestureBoostClass.getDeclaredField("mContext");
            mContext.setAccessible(true);
            // The singleton field is static, so it is read with a null target. If the singleton
            // was never created, nothing is set. A missing class or field ends in the catch and is
            // only printed.
            Object o = sGestureBoostManager.get(null);
            if (o != null) {
                mContext.set(o, context);
            }
        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    static boolean isEmui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"));
    }

    /**
     * Runs getprop as a child process and returns the first line of its output. It returns null
     * when the command can't be run or read, or when it prints nothing. The finally block closes
     * the reader and destroys the process on every path.
     */
    static String getSystemProperty( String propName) {
        String line;
        BufferedReader input = null;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.w(logTag, "Unable to read sysprop " + propName, ex);
            return null;
        } finally {
            if (input != null) { try { input.close(); } catch (IOException ignored) { } }
            if (p != null) { p.destroy(); }
        }
        return line;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so getAppContext works for code run later in this method and afterwards.
        application = this;
        videoPlayer.init();
        UploadService.NAMESPACE = "net.gotev.uploadservice";
        accessLevel = AccessLevel.ULTIMATE;

        logging.AppLogger.init(this, 2592000); // 30 days, in seconds
        logging.AppLogger.setLogLevel(Log.VERBOSE);

        try {
            File httpCacheDir = new File(getCacheDir(), "mrepC");
            long httpCacheSize = 10 * 1024 * 1024; // 10 MiB
            // A failure here is only logged, and startup continues without a response cache.
            HttpResponseCache.install(httpCacheDir, httpCacheSize);

        } catch (IOException e) {
            Log.i(logTag, "HTTP response cache installation failed:" + e);
        }

    }

    public static Context getAppContext() {
            return application.getApplicationContext();
    }
}
