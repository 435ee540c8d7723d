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
 * The client, the callback and the activity are static, so each new tracker replaces them and
 * stopLocationUpdates() only ever affects the callback of the most recently built tracker.
 */
public class LocationTracker {
	private t8.l_2 settingsClient;
	private LocationRequest locationRequest;
	private LatLngCallback listener;
	private t8.g_2 settingsRequest;
	private Location lastLocation;
	private boolean showCurrentLocation;
	private SupportMapFragment mapFragment;
	private int mapId;
	private static t8.b_2 locationClient;
	private static t8.d_2 locationCallback;
	private static AppCompatActivity activity;


	/**
	 * If neither location permission is granted, only activity and locationClient are set. No
	 * settings check runs and the listener is never stored, so no results reach it.
	 */
	public LocationTracker(AppCompatActivity activity, boolean showCurrentLocation, int mapId, LatLngCallback listener) {
		this.activity = activity;
		this.locationClient = t8.f_2.a(activity);
		// The early return needs both checks to fail, so coarse permission alone is enough to
		// continue.
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&&
				ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			return;
		locationClient.t(false);
		// settingsClient has to be assigned before initLocation(), because checkLocationSettings()
		// uses it straight away.
		settingsClient = t8.f_2.c(activity);
		this.showCurrentLocation = showCurrentLocation;
		this.mapId = mapId;
		this.listener = listener;
		initLocation();
		MyFirebaseMessagingService.refreshFcmToken();
	}

	/**
	 * This builds only once per instance and needs locationRequest to be set already.
	 * initLocation() makes sure of that by calling createLocationRequest() first.
	 */
	private void buildSettingsRequest() {
		if (settingsRequest == null) {
			t8.g_2.a_2 builder = new t8.g_2.a_2();
			builder.a(locationRequest);
			settingsRequest = builder.b();
		}
	}


	/**
	 * When showCurrentLocation is set, this runs on every location result, so the map setup and
	 * both markers are applied again for each update. A missing fragment or any other exception is
	 * printed and swallowed, so updates keep flowing.
	 */
	private void showLocationOnMap(String title, double latitude, double longitude, int containerId) {

		try {
			mapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(containerId);
			// With isCompany43 the map is hidden but is still configured below.
			if (AppSettings.isCompany43())
				mapFragment.getView().setVisibility(View.GONE);
			else
				mapFragment.getView().setVisibility(View.VISIBLE);
			((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(containerId)).getMapAsync(new OnMapReadyCallback() {
				@Override
				public void onMapReady(GoogleMap googleMap) {
					if (googleMap != null) googleMap.d();
					googleMap.h(GoogleMap.MAP_TYPE_NORMAL);
					googleMap.e().a(false);

					LatLng latLng = new LatLng(latitude, longitude);
					googleMap.f(CameraUpdateFactory.newLatLng(latLng));
					x8.e_2 marker = googleMap.b(new x8.f_2().f0(latLng).h0(title));
					marker.d(false);
					x8.e_2 marker1 = googleMap.b(new x8.f_2().f0(latLng).V(x8.b_2.a(180f)).h0("Add Doctor"));
					marker1.e();
					googleMap.c(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
							.target(latLng)      // Sets the center of the map to the location
							.e(17)
							.d(60)
							.build()));

					googleMap.j(new GoogleMap.b_2() {
						@Override
						public void a(x8.e_2 marker) {
						}
					});
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * The order matters: the callback and the request must exist before the settings request is
	 * built and checked, because the success path passes both to locationClient.s.
	 */
	private void initLocation() {
		createLocationCallback();
		createLocationRequest();
		buildSettingsRequest();
		checkLocationSettings();
	}


	private void checkLocationSettings() {
		settingsClient
				.q(settingsRequest)
				.g(
						activity,
						new d9.f_2<t8.h_2>() {
							@SuppressLint("MissingPermission")
							@Override
							public void b(t8.h_2 locationSettingsResponse) {
								AppUtils.log("Gms All location settings are satisfied.");
								// Looper.myLooper() is read when this success callback runs, not
								// when the check was started.
								locationClient.s(locationRequest, locationCallback, Looper.myLooper());
							}
						})
				.d(
						activity,
						new d9.e_2() {
							@Override
							public void onFailure(@NonNull Exception e) {
								// Only the two status codes below are handled. Any other failure
								// code is ignored without a log.
								int statusCode = ((w7.b_2) e).b();
								switch (statusCode) {
									case CommonStatusCodes.RESOLUTION_REQUIRED:
										AppUtils.log("Gms Location settings are not satisfied. Attempting to upgrade location settings ");
										try {
											w7.j_2 rae = (w7.j_2) e;
											// Request code 1 is what the activity's result
											// handling receives for this resolution. Nothing in
											// this class starts the request again afterwards.
											rae.c(activity, 1);
										} catch (IntentSender.SendIntentException sie) {
											AppUtils.log("Gms PendingIntent unable to execute request.");
										}
										break;
									case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
										String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
										AppUtils.log("Gms " + errorMessage);
										Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
								}
							}
						});
	}


	/**
	 * This is a no-op if no tracker has ever been constructed. The success and failure results of
	 * locationClient.r are discarded.
	 */
	public static void stopLocationUpdates() {
		if (locationClient == null) return;
		try {
			locationClient
					.r(locationCallback)
					.h(new d9.f_2<Void>() {
						@Override
						public void b(Void result) {
						}
					})
					.e(new d9.e_2() {
						@Override
						public void onFailure(@NonNull Exception e) {
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The callback reads this instance's listener, showCurrentLocation and mapId, but it is stored
	 * in a static field. A later tracker's callback replaces it.
	 */
	private void createLocationCallback() {
		locationCallback =
				new t8.d_2() {
					@Override
					public void b(LocationResult locationResult) {
						super.b(locationResult);
						lastLocation = locationResult.getLastLocation();
						listener.getLtaLng(lastLocation);
						if (showCurrentLocation)
							showLocationOnMap("Current Location", lastLocation.getLatitude(), lastLocation.getLongitude(), mapId);
					}
				};
	}

	private void createLocationRequest() {
		locationRequest = com.google.android.gms.location.LocationRequest.create();
		locationRequest.G(10000);
		locationRequest.x(5000);
		locationRequest.J(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY);
	}
}
