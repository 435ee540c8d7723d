/*
 * Runs as a started background service that collects device positions and keeps them. onCreate
 * builds the location callback, asks for high-accuracy fused updates every ten seconds once the
 * location settings check succeeds, and prepares an explicit broadcast intent for
 * LocationReceiver. Each accepted fix is stored in AppDb's live location table and then broadcast
 * with its coordinates, and the provider's last known fix seeds Home's current location. onDestroy
 * unregisters the callback.
 */
package app.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.LiveLatLong;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.services.LocationReceiver;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class LocationService extends Service {
    private final String tag = "LocationService";
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;
    private Location lastLocation = null;
    private Intent receiverIntent;
    /**
     * Holds fixes whose single insert returned false; the whole list is offered to insertAll on
     * every accepted fix and is emptied only when that call returns true.
     */
    private List<LiveLatLong> pendingLocations = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void requestUpdates(LocationRequest locationRequest, LocationSettingsResponse locationSettingsResponse) {

        // Updates are only requested when at least one location permission is granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        locationClient.requestLocationUpdates(locationRequest, locationCallback, null);

    }

    public void startLocationUpdates() {

        LocationRequest locationRequest = new LocationRequest();
        // Interval and fastest interval are both 10000 ms, so fixes are asked for about every ten
        // seconds and not faster.
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(10000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // Updates are registered only if the settings check succeeds; on failure nothing is
        // requested and no error is reported here.
        LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build())
                .addOnSuccessListener(locationSettingsResponse -> requestUpdates(locationRequest, locationSettingsResponse));
        // Runs alongside the settings check, not after it, so Home can get a position before the
        // first update arrives.
        locationClient.getLastLocation()
                .addOnSuccessListener(LocationService::handleLocation);
    }

    /** The provider's last known fix, if any, is Home's last known location until updates arrive. */
    private static void handleLocation(Location location) {
        if (location != null) Home.setCurrentLocation(location);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // never read, so a restart with a null intent needs no handling here.
        return START_STICKY;
    }


    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onCreate() {
        Log.d(tag, "Service started!!!!!!!!!!");

        super.onCreate();

        locationClient = LocationServices.getFusedLocationProviderClient(this);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {

                if (locationResult == null) {
                    return;
                }

                if (locationResult.getLocations().size() == 0) return;


                Location loc = locationResult.getLocations().get(0);

                // Exact double comparison: a fix that moved by any amount counts as new, while an
                // identical repeat is dropped without being stored or broadcast.
                if (lastLocation != null) {
                    if (lastLocation.getLatitude() == loc.getLatitude() &&
                            lastLocation.getLongitude() == loc.getLongitude()
                    ) {
                        // old location
                        Log.d(tag, "OLD LOCATION");
                        return;
                    }
                }

                // Any fix with latitude exactly 0.0 is dropped whatever its longitude, before it
                // can become lastLocation.
                if (loc.getLatitude() == 0) {
                    // zero location
                    Log.d(tag, "LOCATION ZERO...");
                    return;
                }

                lastLocation = loc;

                // The timestamp is the callback's local time in yyyy-MM-dd HH:mm:ss, not the time
                // carried by the fix itself.
                LiveLatLong latLong = new LiveLatLong(DateTime.now().toString("yyyy-MM-dd HH:mm:ss"), loc.getLatitude(), loc.getLongitude());

                // Locations that could not be stored are kept and retried with the next update
                if(!AppDb.getInstance().liveLocationDao().insert(latLong)) {
                    pendingLocations.add(latLong);
                }

                // Called on every accepted fix, even with an empty list; for example, if the
                // insert fails for fix A, pending becomes [A], and when insertAll([A]) returns
                // true the list is cleared.
                if(AppDb.getInstance().liveLocationDao().insertAll(pendingLocations)){
                    pendingLocations.clear();
                }

                Log.d(tag, "Latitude!!!!" + loc.getLatitude());
                Log.d(tag, "Longitude!!!!" + loc.getLongitude());

                if (lastLocation != null) {
                    // The same intent is reused, so each broadcast overwrites the Latitude and
                    // Longitude extras of the one before.
                    receiverIntent.putExtra("Latitude", lastLocation.getLatitude());
                    receiverIntent.putExtra("Longitude", lastLocation.getLongitude());
                    sendBroadcast(receiverIntent);
                }
            }
        };

        // Updates are registered from the settings-check success listener on the main thread,
        // which runs only after onCreate returns, so receiverIntent below is set before the
        // callback first uses it.
        startLocationUpdates();

        Intent broadcastIntent = new Intent(this, LocationReceiver.class);
        receiverIntent = broadcastIntent.setAction(LocationReceiver.customAction);
        receiverIntent = new Intent(receiverIntent);

    }

    @Override
    public void onDestroy() {
        // Unregisters the callback so no further fixes are stored or broadcast once the service is
        // gone.
        locationClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
        Log.d(tag, "DESTROYED!!!!!!!!!!");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.d(tag, "TASK REMOVED!!!");
        super.onTaskRemoved(rootIntent);
    }


}
