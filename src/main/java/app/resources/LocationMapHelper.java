/*
 * Tracks the device location through the fused location provider and, when asked, attaches a
 * Google map from a fragment and reports when it has loaded. Each constructor builds a request for
 * updates every 5 seconds and a location callback, then checks the location settings. Updates
 * start on the main looper only after that check succeeds and a location permission is held. Each
 * fix goes to the LatLngCallback and, when useMap is set, makes the map fragment request its map
 * again, which leads to onMapReady and then to the MapReadyCallback once the map has loaded.
 * showMarkerAt and showLocationAt draw only once map is set, and stopLocationUpdates ends the
 * updates.
 */
package app.resources;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.belrarix.mrep.R;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;

import java.util.List;

import callbacks.LatLngCallback;
import callbacks.MapReadyCallback;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;

public class LocationMapHelper implements OnMapReadyCallback {
    public AppCompatActivity activity;

    /**
     * When true, each location fix also looks up the map fragment, shows or hides it, and requests
     * its map.
     */
    private boolean useMap;
    private int mapContainerId;
    private LatLngCallback latLngCallback;
    private MapReadyCallback mapReadyListener;
    private SupportMapFragment mapFragment;
    private FusedLocationProviderClient fusedClient;
    private SettingsClient settingsClient;
    private Location lastLocation;
    public LatLng latLng = new LatLng(0.0D, 0.0D);
    public GoogleMap map;
    LocationRequest locationRequest;
    com.google.android.gms.location.LocationCallback locationCallback;
    /**
     * The marker from the last showMarkerAt call, removed before the next one is placed.
     */
    com.google.android.gms.maps.model.Marker marker = null;
    /**
     * When set, the map comes from this fragment instead of the container lookup, and its view is
     * shown or hidden together with the map fragment.
     */
    private Fragment fragment = null;

    /**
     * Does not check permissions itself; the check inside the settings success listener decides
     * whether updates start.
     */
    public LocationMapHelper(AppCompatActivity activity, boolean useMap, int mapContainerId, LatLngCallback latLngCallback, MapReadyCallback mapReadyListener) {
        this.activity = activity;
        this.useMap = useMap;
        this.mapContainerId = mapContainerId;
        this.latLngCallback = latLngCallback;
        this.mapReadyListener = mapReadyListener;

        fusedClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(activity);

        settingsClient = com.google.android.gms.location.LocationServices.getSettingsClient(activity);
        locationRequest = new LocationRequest();
        // Updates are asked for every 5000 ms, and the priority is passed as the raw value 100.
        locationRequest.setInterval(5000);
        locationRequest.setPriority(100);

        // The callback must exist before requestLocationUpdates, which passes it to the fused
        // client.
        setupLocationCallback();
        requestLocationUpdates();
    }

    /**
     * Unlike the other constructor, this one returns early when neither fine nor coarse location
     * is granted. That leaves the settings client, the request and the callback null, so no
     * updates start and stopLocationUpdates has no callback to remove.
     */
    public LocationMapHelper(AppCompatActivity activity, boolean useMap, int mapContainerId, LatLngCallback latLngCallback, MapReadyCallback mapReadyListener, Fragment fragment) {
        this.activity = activity;
        this.useMap = useMap;
        this.mapContainerId = mapContainerId;
        this.latLngCallback = latLngCallback;
        this.mapReadyListener = mapReadyListener;
        this.fragment = fragment;

        fusedClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(activity);
        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Turns off mock mode on the fused client before any update is requested.
        fusedClient.setMockMode(false);

        settingsClient = com.google.android.gms.location.LocationServices.getSettingsClient(activity);
        locationRequest = new LocationRequest();
        locationRequest.setInterval(5000);
        locationRequest.setPriority(100);

        setupLocationCallback();
        requestLocationUpdates();
    }

    /**
     * Creates the callback only once, so repeated calls keep the same instance that
     * stopLocationUpdates later removes.
     */
    private void setupLocationCallback() {
        if (locationCallback == null) {
            locationCallback = new com.google.android.gms.location.LocationCallback() {

                @Override
                public void onLocationAvailability(LocationAvailability locationAvailability) {
                    if (locationAvailability != null) {
                        // Only logs whether a location is available; it neither stops nor restarts
                        // updates.
                        Log.e("Gms", "onLocationAvailability isLocationAvailable:" + locationAvailability.isLocationAvailable());
                    }
                }

                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult != null) {
                        List<Location> locations = locationResult.getLocations();
                        // Each pass of the loop passes one location of the batch, in order. With 3
                        // locations, getLatLng gets each of them once and the map lookup
                        // runs three times.
                        if (!locations.isEmpty()) {
                            for (Location location : locations) {
                                latLngCallback.getLatLng(location);
                                // Written on every pass, so once the loop ends lastLocation holds
                                // the last location of the batch.
                                lastLocation = location;
                                if (useMap && fragment == null) {
                                    try {
                                        // The map is requested again on every fix, so onMapReady
                                        // runs again for each one. getMapAsync(this) sends the
                                        // result to this class's onMapReady.
                                        mapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(mapContainerId);
                                        // When AppSettings.isCompany43 is true, the map view is
                                        // hidden, but its map is still requested and updates keep
                                        // coming.
                                        if (AppSettings.isCompany43()) {
                                            mapFragment.getView().setVisibility(View.GONE);
                                        } else {
                                            mapFragment.getView().setVisibility(View.VISIBLE);
                                        }
                                        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(mapContainerId)).getMapAsync(LocationMapHelper.this);
                                    } catch (Exception e) {
                                        // A missing fragment or view ends up here and is only
                                        // printed; the next fix tries again.
                                        e.printStackTrace();
                                    }
                                }
                                if (useMap && fragment != null) {
                                    try {
                                        mapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(mapContainerId);
                                        // Errors while changing visibility, such as a fragment
                                        // that has no view yet, are dropped so that the map is
                                        // still requested.
                                        try {
                                            if (AppSettings.isCompany43()) {
                                                mapFragment.getView().setVisibility(View.GONE);
                                                fragment.getView().setVisibility(View.GONE);
                                            } else {
                                                mapFragment.getView().setVisibility(View.VISIBLE);
                                                fragment.getView().setVisibility(View.VISIBLE);
                                            }
                                        } catch (Exception e) {
                                        }
                                        ((SupportMapFragment) fragment).getMapAsync(new OnMapReadyCallback() {
                                            @Override
                                            public void onMapReady(GoogleMap googleMap) {
                                                onMapReadyFromCallback(googleMap);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                Log.e("Gms", "onLocationResult location[Longitude,Latitude,Accuracy]:" + location.getLongitude() + "," + location.getLatitude() + "," + location.getAccuracy() );
                            }
                        }
                    }
                }
                // Inside the anonymous callback, this means the callback, so the outer instance is
                // named to reach the helper's onMapReady.
                private void onMapReadyFromCallback(GoogleMap googleMap) {
                    LocationMapHelper.this.onMapReady(googleMap);
                }

            };
        }

        // Starts the settings check and the update request. The constructors call
        // requestLocationUpdates again right after this, so the check runs twice with the same
        // callback.
        requestLocationUpdates();
    }

    /**
     * The lint warning is suppressed because the permission check sits inside the success listener
     * rather than directly before the request.
     */
    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        Log.e("Gms", "requestLocationUpdatesWithCallback");
        try {
            // The settings check is built from the same locationRequest, so it asks whether the
            // device settings can meet that interval and priority.
            com.google.android.gms.location.LocationSettingsRequest.Builder builder = new com.google.android.gms.location.LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            final com.google.android.gms.location.LocationSettingsRequest locationSettingRequest = builder.build();

            settingsClient
                    .checkLocationSettings(locationSettingRequest)
                    .addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<com.google.android.gms.location.LocationSettingsResponse>() {
                        @Override
                        public void onSuccess(com.google.android.gms.location.LocationSettingsResponse locationSettingsResponse) {
                            Log.e("Gms", "check location settings success");
                            // Now you can use the Fused Location Provider Client to make a request for location updates
                            if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                    ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                // Without any location permission, nothing is requested and
                                // nothing is reported.
                                return;
                            }
                            // Results are delivered on the main looper, so onLocationResult can
                            // touch views and the map directly.
                            fusedClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
                                    .addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void aVoid) {
                                            Log.e("Gms", "requestLocationUpdatesWithCallback onSuccess");
                                        }
                                    })
                                    .addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            Log.e("Gms", "requestLocationUpdatesWithCallback onFailure:" + e.getMessage());
                                        }
                                    });
                        }
                    })
                    .addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.e("Gms", "checkLocationSetting onFailure:" + e.getMessage());
                            // This stays 0 when the failure is not an ApiException, so only that type can
                            // reach the resolution branch. Every other status is only logged.
                            int statusCode = 0;
                            if (e instanceof com.google.android.gms.common.api.ApiException) {
                                statusCode = ((com.google.android.gms.common.api.ApiException) e).getStatusCode();
                            }
                            // Only RESOLUTION_REQUIRED is handled; every other code falls out of
                            // the switch.
                            switch (statusCode) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        if (e instanceof com.google.android.gms.common.api.ResolvableApiException) {
                                            // Show the dialog by calling startResolutionForResult()
                                            com.google.android.gms.common.api.ResolvableApiException rae = (com.google.android.gms.common.api.ResolvableApiException) e;
                                            // Shows the system dialog for changing location
                                            // settings; its result goes back to the activity with
                                            // request code 0.
                                            rae.startResolutionForResult(activity, 0);
                                        }
                                    } catch (IntentSender.SendIntentException sie) {
                                        Log.e("Gms", "PendingIntent unable to execute request.");
                                    }
                                    break;
                            }
                        }
                    });

        } catch (Exception e) {
            // Catches failures while building or sending the check, such as a null settings
            // client.
            Log.e("Gms", "requestLocationUpdatesWithCallback exception:" + e.getMessage());
        }
    }


    /**
     * Does nothing until onMapReady has set map. It then clears the map, moves the camera to the
     * point, animates to zoom 13 and adds one marker with hue 240, titled by the uppercased
     * doctor_location string.
     */
    public void showMarkerAt(double lat, double lng) {
        AppUtils.log("map: " + map);
        if (map == null) {
            return;
        } else if (map != null) {
            map.clear();
        }
        String title = activity.getString(R.string.doctor_location).toUpperCase();
        LatLng latLng = new LatLng(lat, lng);

        // map.clear has already removed every marker, so this removal affects only the stored
        // reference.
        if (marker != null) {
            marker.remove();
        }

        CameraUpdate update = CameraUpdateFactory.newLatLng(latLng);
        map.moveCamera(update);

        com.google.android.gms.maps.model.MarkerOptions options = new com.google.android.gms.maps.model.MarkerOptions()
                .position(latLng)
                .title(title)
                .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(240.0F));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
        // Kept so the next call can remove it.
        marker = map.addMarker(options);
    }

    /**
     * Draws the same marker as showMarkerAt, but does not move the camera first and does not keep
     * the marker. Repeated calls rely on map.clear alone to remove the old one.
     */
    public void showLocationAt(double lat, double lng) {
        AppUtils.log("map: "+map);
        if (map == null) {
            return;
        } else if (map != null) {
            map.clear();
        }
        String title = activity.getString(R.string.doctor_location).toUpperCase();
        LatLng latLng = new LatLng(lat, lng);

        com.google.android.gms.maps.model.MarkerOptions options = new com.google.android.gms.maps.model.MarkerOptions()
                .position(latLng)
                .title(title)
                .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(240.0F));
        map.addMarker(options);
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
    }

    /**
     * Stores the map and turns off the map toolbar. The listener hears about readiness only when
     * the map finishes loading, not when this method runs.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        map.getUiSettings().setMapToolbarEnabled(false);

        // Each run of onMapReady sets a new loaded callback in place of the previous one.
        googleMap.setOnMapLoadedCallback(() -> notifyMapReady());
    }

    private void notifyMapReady() {
        // Always reports true. The listener must be non-null by the time the map loads, so if the
        // constructor got null, setMapReadyListener has to supply one first.
        mapReadyListener.isMapReady(true);
    }

    /**
     * Replaces the listener given to the constructor; it applies to any load that completes
     * afterwards.
     */
    public void setMapReadyListener(MapReadyCallback listener) {
        mapReadyListener = listener;
    }

    /**
     * Removes the callback from the fused client. Any exception, for example when the
     * early-returning constructor left the callback null, is only logged.
     */
    public void stopLocationUpdates() {
        try {
            fusedClient.removeLocationUpdates(locationCallback);
        } catch (Exception e) {
            AppUtils.log("Stop exception" + e.getMessage());
        }
    }
}
