/*
 * Shows a map and turns each location fix into shared state. getLatLng stores the fix in Home and
 * rebroadcasts it on the default EventBus. When the fix comes from a mock provider, it warns the
 * user and starts runFakeGpsCheck. That check runs handleFakeGps in the background, and
 * handleFakeGps reads Home's stored location, so the fix must be stored before the check starts.
 */
package com.belrarix.mrep.screens;

import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.resources.LocationTracker;

import com.belrarix.mrep.R;
import com.belrarix.mrep.events.RestartApp;
import com.belrarix.mrep.serialize.FakeGpsLog;
import com.belrarix.mrep.util.AnalyticsLogger;
import com.belrarix.mrep.util.AppSettings;

import db.FakeGpsStore;

import org.greenrobot.eventbus.EventBus;

import callbacks.LatLngCallback;

import bolts.Task;

/**
 * Screen that hosts a map through LocationTracker and receives fixes through the LatLngCallback
 * method getLatLng.
 */
public class AddDoctor extends BaseActivity implements LatLngCallback {

    /**
     * Returns the same location it was given, including null. A null fix is ignored. Otherwise any
     * exception from storing, warning or posting is printed and swallowed, so a bad fix never
     * reaches the caller.
     */
    @Override
    public Location getLatLng(Location location) {

        if (location != null) {
            try {
                Home.setCurrentLocation(location);
                if (Home.getCurrentLocation().isFromMockProvider()) {
                    Toast.makeText(this, getString(R.string.error_gps_fake), Toast.LENGTH_LONG).show();
                    runFakeGpsCheck();
                }
                if (EventBus.getDefault().hasSubscriberForEvent(Location.class)) {
                    EventBus.getDefault().post(Home.getCurrentLocation());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return location;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_doctor);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);
        LocationTracker locationTracker = new LocationTracker(this, true, R.id.map, this);
    }

    /**
     * Does nothing when Home has no stored location. Otherwise handleFakeGps runs on a background
     * thread, and rethrowError then runs on the UI thread.
     */
    public final void runFakeGpsCheck() {
        if (Home.getCurrentLocation() != null) {
            Task.callInBackground(AddDoctor::handleFakeGps).continueWith(AddDoctor::rethrowError, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Rethrows the background error so the continuation task itself ends faulted with that error.
     * A clean run returns null.
     */
    private static Object rethrowError(Task task) throws Exception {
        if (task.isFaulted()) {
            throw task.getError();
        }
        task.getResult();
        return null;
    }

    // A mocked position is logged and stored only once; in every case the app is asked to restart.
    private static Object handleFakeGps() throws Exception {

        FakeGpsLog log = FakeGpsStore.getLastLog();
        // Uses exact double comparison. A last log with the same latitude and longitude as the
        // current fix counts as already recorded, so only the restart is requested. Any
        // difference, however small, writes a new log entry.
        if (log != null && log.getLat() == Home.getCurrentLocation().getLatitude() && log.getLng() == Home.getCurrentLocation().getLongitude()) {
            if (EventBus.getDefault().hasSubscriberForEvent(RestartApp.class)) {
                EventBus.getDefault().post(new RestartApp());
            }
        } else {
            AnalyticsLogger.logEvent("FakeGps", AnalyticsLogger.buildEventParams("employeeId",
                    String.valueOf(AppSettings.getCurrentUser().getEmployeeId())));
            FakeGpsStore.saveLocation(Home.getCurrentLocation());
            if (EventBus.getDefault().hasSubscriberForEvent(RestartApp.class)) {
                EventBus.getDefault().post(new RestartApp());
            }
        }
        return null;
    }
}
