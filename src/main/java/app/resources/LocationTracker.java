/*
 * Requests high-accuracy fused location updates for an activity, passes each fix to a
 * LatLngCallback and, when asked, marks it on a map fragment. Construction checks permission, then
 * initLocation stops any earlier updates, builds a new callback, request and settings request, and
 * asks the settings client whether the device settings meet the request. Updates are requested
 * only if that check succeeds. A resolvable failure starts the system resolution dialog.
 * stopLocationUpdates is static, so callers can end updates without holding an instance.
 */
package app.resources;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.belrarix.mrep.services.MyFirebaseMessagingService;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.AppSettings;

import callbacks.LatLngCallback;

/**
 * The client and the callback are static, so each new tracker replaces them and
 * stopLocationUpdates() only ever affects the callback of the most recently built tracker.
 */
public class LocationTracker {
	private com.google.android.gms.location.SettingsClient settingsClient;
	private LocationRequest locationRequest;
	private LatLngCallback listener;
	private com.google.android.gms.location.LocationSettingsRequest settingsRequest;
	private Location lastLocation;
	private boolean showCurrentLocation;
	private SupportMapFragment mapFragment;
	private int mapId;
	private static com.google.android.gms.location.FusedLocationProviderClient locationClient;
	private static com.google.android.gms.location.LocationCallback locationCallback;
	private AppCompatActivity activity;


	/**
	 * If neither fine nor coarse location permission is granted, the constructor returns after
	 * storing only the activity and client, so no callback is built and no updates are requested.
	 */
	public LocationTracker(AppCompatActivity activity, boolean showCurrentLocation, int mapId, LatLngCallback listener) {
		this.activity = activity;
		this.locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(activity);
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&&
				ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			return;
		locationClient.setMockMode(false);
		settingsClient = com.google.android.gms.location.LocationServices.getSettingsClient(activity);
		this.showCurrentLocation = showCurrentLocation;
		this.mapId = mapId;
		this.listener = listener;
		initLocation();
		// Runs on each construction that passes the permission check.
		MyFirebaseMessagingService.refreshFcmToken();
	}

	/**
	 * Builds the settings request at most once per instance and needs locationRequest already set,
	 * which initLocation guarantees by calling createLocationRequest first.
	 */
	private void buildSettingsRequest() {
		if (settingsRequest == null) {
			com.google.android.gms.location.LocationSettingsRequest.Builder builder = new com.google.android.gms.location.LocationSettingsRequest.Builder();
			builder.addLocationRequest(locationRequest);
			settingsRequest = builder.build();
		}
	}


	/**
	 * Looks up the SupportMapFragment by id and clears the map on each fix, so only the latest
	 * position's markers remain. Any exception from the lookup, cast or view access is printed and
	 * swallowed.
	 */
	private void showLocationOnMap(String title, double latitude, double longitude, int containerId) {

		try {
			mapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(containerId);
			// When AppSettings.isCompany43() is true the map view is hidden, but the map is still
			// loaded and markers are still drawn.
			if (AppSettings.isCompany43())
				mapFragment.getView().setVisibility(View.GONE);
			else
				mapFragment.getView().setVisibility(View.VISIBLE);
			((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(containerId)).getMapAsync(new OnMapReadyCallback() {
				@Override
				public void onMapReady(GoogleMap googleMap) {
					if (googleMap != null) googleMap.clear();
					googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
					googleMap.getUiSettings().setMapToolbarEnabled(false);

					LatLng latLng = new LatLng(latitude, longitude);
					googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
					com.google.android.gms.maps.model.Marker marker = googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(latLng).title(title));
					marker.setDraggable(false);
					// A second marker at the same point with hue 180 (cyan) has its info window
					// opened at once.
					com.google.android.gms.maps.model.Marker marker1 = googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(latLng).icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(180f)).title("Add Doctor"));
					marker1.showInfoWindow();
					// moveCamera snaps to the point first, and this call then animates to zoom 17
					// with a 60 degree tilt.
					googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
							.target(latLng)      // Sets the center of the map to the location
							.zoom(17)
							.tilt(60)
							.build()));

					googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
						@Override
						public void onInfoWindowClick(com.google.android.gms.maps.model.Marker marker) {
						}
					});
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Order matters: the callback is created first because that step stops the previous callback's
	 * updates. The settings request reads locationRequest. The check's success handler uses both
	 * the request and the callback.
	 */
	private void initLocation() {
		createLocationCallback();
		createLocationRequest();
		buildSettingsRequest();
		checkLocationSettings();
	}


	/**
	 * Runs asynchronously. Both listeners are bound to the activity, so the Task API drops them
	 * when the activity stops.
	 */
	private void checkLocationSettings() {
		settingsClient
				.checkLocationSettings(settingsRequest)
				.addOnSuccessListener(
						activity,
						new com.google.android.gms.tasks.OnSuccessListener<com.google.android.gms.location.LocationSettingsResponse>() {
							@SuppressLint("MissingPermission")
							@Override
							public void onSuccess(com.google.android.gms.location.LocationSettingsResponse locationSettingsResponse) {
								AppUtils.log("Gms All location settings are satisfied.");
								// Looper.myLooper() is the looper of the thread that runs this
								// listener, and fixes are delivered on that thread.
								locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
							}
						})
				.addOnFailureListener(
						activity,
						new com.google.android.gms.tasks.OnFailureListener() {
							@Override
							public void onFailure(@NonNull Exception e) {
								int statusCode = ((com.google.android.gms.common.api.ApiException) e).getStatusCode();
								switch (statusCode) {
									case CommonStatusCodes.RESOLUTION_REQUIRED:
										AppUtils.log("Gms Location settings are not satisfied. Attempting to upgrade location settings ");
										try {
											com.google.android.gms.common.api.ResolvableApiException rae = (com.google.android.gms.common.api.ResolvableApiException) e;
											// The user's choice comes back to the activity's
											// onActivityResult with request code 1.
											rae.startResolutionForResult(activity, 1);
										} catch (IntentSender.SendIntentException sie) {
											AppUtils.log("Gms PendingIntent unable to execute request.");
										}
										break;
									// Status codes other than these two fall out of the switch
									// with no action.
									case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
										String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
										AppUtils.log("Gms " + errorMessage);
										Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
								}
							}
						});
	}


	/**
	 * Does nothing until some tracker has created the static client. The catch keeps any exception
	 * thrown by the removal call from reaching the caller.
	 */
	public static void stopLocationUpdates() {
		if (locationClient == null) return;
		try {
			locationClient
					.removeLocationUpdates(locationCallback)
					.addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<Void>() {
						@Override
						public void onSuccess(Void result) {
						}
					})
					.addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
						@Override
						public void onFailure(@NonNull Exception e) {
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void createLocationCallback() {
		// Removes updates tied to the old static callback before it is overwritten. Without this,
		// the old callback would keep getting fixes with no remaining reference to remove it.
		stopLocationUpdates();
		locationCallback =
				new com.google.android.gms.location.LocationCallback() {
					@Override
					public void onLocationResult(LocationResult locationResult) {
						super.onLocationResult(locationResult);
						// Each result's most recent fix goes to the listener first, then
						// optionally to the map using the stored mapId.
						lastLocation = locationResult.getLastLocation();
						listener.getLatLng(lastLocation);
						if (showCurrentLocation)
							showLocationOnMap("Current Location", lastLocation.getLatitude(), lastLocation.getLongitude(), mapId);
					}
				};
	}

	private void createLocationRequest() {
		locationRequest = com.google.android.gms.location.LocationRequest.create();
		// 10000 ms asks for a fix about every 10 s. The 5000 ms fastest interval lets fixes
		// requested by other clients arrive as often as every 5 s.
		locationRequest.setInterval(10000);
		locationRequest.setFastestInterval(5000);
		locationRequest.setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY);
	}
}
