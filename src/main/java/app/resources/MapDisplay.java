/*
 * Shows a Google map in one of several fixed layouts, chosen by which constructor is called. Each
 * constructor stores the activity and container id, then runs one show method at once. Fragment
 * variants use a SupportMapFragment found in, or placed into, the activity. Dialog variants drive
 * a MapView inside a Dialog by hand. Each variant toggles visibility on AppSettings.isCompany43(),
 * then configures the map in the async onMapReady after a location permission check. Exceptions
 * raised while setting up are logged or printed, not thrown. The onMapReady bodies run later,
 * outside those try blocks.
 */
package app.resources;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.AppSettings;

public class MapDisplay {
	public AppCompatActivity activity;
	private SupportMapFragment mapFragment;

	private int containerId;
	/**
	 * Set only by showMarkerMap, which holds the single marker it draws.
	 */
	private com.google.android.gms.maps.model.Marker marker;
	/**
	 * Read only by showFragmentMap, which expects a SupportMapFragment here.
	 */
	private Fragment fragment;


	public MapDisplay(AppCompatActivity activity, int containerId) {
		this.activity = activity;
		this.containerId = containerId;
		showMap();
	}

	public MapDisplay(AppCompatActivity activity, int containerId, String title) {
		this.activity = activity;
		this.containerId = containerId;
		addMapFragment();
	}

	public MapDisplay(AppCompatActivity activity, int containerId, String title, double latitude, double longitude) {
		this.activity = activity;
		this.containerId = containerId;
		showMarkerMap(title, latitude, longitude);
	}

	public MapDisplay(AppCompatActivity activity, int containerId, String title, double latitude, double longitude, Fragment fragment) {
		this.activity = activity;
		this.containerId = containerId;
		this.fragment = fragment;
		showFragmentMap(title, latitude, longitude);
	}

	public MapDisplay(AppCompatActivity activity, int containerId, String title, double latitude, double longitude, Dialog dialog) {
		this.activity = activity;
		this.containerId = containerId;
		showDialogMarkerMap(title, latitude, longitude, dialog);
	}

	/**
	 * latitude and longitude are the report position. The check-in position is read from
	 * reportData.
	 */
	public MapDisplay(AppCompatActivity activity, int containerId, String checkInTitle, String reportTitle, ReportsApiModel.EventDetail.ReportData reportData, double latitude, double longitude) {
		this.activity = activity;
		this.containerId = containerId;
		showReportMap(checkInTitle, reportTitle, reportData,latitude, longitude);
	}

	/**
	 * The first coordinate pair and title describe the start marker, and the second pair the
	 * destination marker.
	 */
	public MapDisplay(AppCompatActivity activity, int containerId, double latitude, double longitude, String title, double reportLatitude, double reportLongitude, String reportTitle, Dialog dialog) {
		this.activity = activity;
		this.containerId = containerId;
		showDialogRouteMap(latitude, longitude, title, reportLatitude, reportLongitude, reportTitle, dialog);
	}

	/**
	 * Uses the map fragment already in the container, clears it, and shows the device-location
	 * layer. If Home.getCurrentLocation() is non-null, the camera animates there at zoom 16.
	 */
	private void showMap() {
		try {
			mapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(containerId);
			if (AppSettings.isCompany43())
				mapFragment.getView().setVisibility(View.GONE);
			else mapFragment.getView().setVisibility(View.VISIBLE);
			mapFragment.getMapAsync(new OnMapReadyCallback() {
				@Override
				public void onMapReady(GoogleMap googleMap) {
					if (googleMap != null) googleMap.clear();
					googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
					googleMap.getUiSettings().setMapToolbarEnabled(false);
					// Either fine or coarse permission is enough. Without both, the method returns
					// before googleMap.setMyLocationEnabled(true) and the camera move.
					if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
							&&
							ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
						return;
					googleMap.setMyLocationEnabled(true);
					if (Home.getCurrentLocation() != null)
						googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
								new LatLng(Home.getCurrentLocation().getLatitude(), Home.getCurrentLocation().getLongitude()), 16f)
						);
				}
			});
		} catch (Exception e) {
			AppUtils.logException(e);
		}
	}

	/**
	 * Creates a new SupportMapFragment. It is attached only in the else branch. When isCompany43
	 * is true, the fragment already in the container is hidden instead.
	 */
	private void addMapFragment() {
		try {
			SupportMapFragment fragment = new SupportMapFragment();
			if (AppSettings.isCompany43())
				activity.getSupportFragmentManager().findFragmentById(containerId).getView().setVisibility(View.GONE);
			else {
				// commitNow runs the replace synchronously, so findFragmentById below already
				// returns the new fragment and its view can be checked right away.
				activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitNow();
				if (fragment.getView() != null)
					activity.getSupportFragmentManager().findFragmentById(containerId).getView().setVisibility(View.VISIBLE);
			}
			// The map setup here matches showMap: clear, toolbar off, permission check, then the
			// location layer and camera move to the current location at zoom 16.
			fragment.getMapAsync(new OnMapReadyCallback() {
				@Override
				public void onMapReady(GoogleMap googleMap) {
					if (googleMap != null) googleMap.clear();
					googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
					googleMap.getUiSettings().setMapToolbarEnabled(false);
					if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
							&&
							ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
						return;
					googleMap.setMyLocationEnabled(true);
					if (Home.getCurrentLocation() != null)
						googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
								new LatLng(Home.getCurrentLocation().getLatitude(), Home.getCurrentLocation().getLongitude()), 16f)
						);
				}
			});
		} catch (Exception e) {
			AppUtils.logException(e);
		}
	}

	/**
	 * Checks permission before anything else, so without permission the map keeps whatever it
	 * showed before. Otherwise the map is cleared and one titled marker is drawn and kept in the
	 * marker field.
	 */
	private void showMarkerMap(String title, double latitude, double longitude) {
		try {
			mapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(containerId);
			if (AppSettings.isCompany43())
				mapFragment.getView().setVisibility(View.GONE);
			else
				mapFragment.getView().setVisibility(View.VISIBLE);
			mapFragment.getMapAsync(new OnMapReadyCallback() {
				@Override
				public void onMapReady(GoogleMap googleMap) {
					if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
							&&
							ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
						return;
					googleMap.setMyLocationEnabled(true);
					googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
					googleMap.getUiSettings().setMapToolbarEnabled(false);
					googleMap.clear();
					LatLng latLng = new LatLng(latitude, longitude);
					// The camera snaps to the point, then animates to zoom 13.
					googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
					marker = googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(latLng).title(title));
					googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
							new LatLng(latitude, longitude), 13f)
					);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Works on the fragment given to the constructor. A fragment that is not a SupportMapFragment
	 * fails the cast, and the exception is printed. The map is not cleared, so earlier markers on
	 * the same fragment remain.
	 */
	private void showFragmentMap(String title, double latitude, double longitude) {
		try {

			mapFragment = (SupportMapFragment) fragment;
			if (AppSettings.isCompany43())
				mapFragment.getView().setVisibility(View.GONE);
			else
				mapFragment.getView().setVisibility(View.VISIBLE);
			mapFragment.getMapAsync(new OnMapReadyCallback() {
				@Override
				public void onMapReady(GoogleMap googleMap) {
					if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
							&&
							ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
						return;
					googleMap.setMyLocationEnabled(true);
					googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
					googleMap.getUiSettings().setMapToolbarEnabled(false);
					LatLng latLng = new LatLng(latitude, longitude);
					googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
					googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(latLng).title(title));
					googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
							new LatLng(latitude, longitude), 13f)
					);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Check-in coordinates come from reportData. Permission is checked after the map is cleared,
	 * so without permission the map is left empty.
	 */
	private void showReportMap(String checkInTitle, String reportTitle, ReportsApiModel.EventDetail.ReportData reportData, double reportLatitude, double reportLongitude) {
		try {
			mapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(containerId);
			if (AppSettings.isCompany43()) {
				mapFragment.getView().setVisibility(View.GONE);
			} else {
				mapFragment.getView().setVisibility(View.VISIBLE);
			}
			mapFragment.getMapAsync(new OnMapReadyCallback() {
				@Override
				public void onMapReady(GoogleMap googleMap) {
					if (googleMap != null) googleMap.clear();
					if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
							&&
							ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
						return;
					double checkInLat = reportData.getCheckInLatitude();
					double checkInLong = reportData.getCheckInLongitude();
					double reportLat = reportLatitude;
					double reportLong = reportLongitude;
					LatLng checkInLatLng = new LatLng(checkInLat, checkInLong);
					LatLng reportLatLng = new LatLng(reportLat, reportLong);
					googleMap.getUiSettings().setMapToolbarEnabled(false);
					// Drawing waits for the map-loaded callback because newLatLngBounds without
					// explicit dimensions needs the map to have been laid out.
					googleMap.setOnMapLoadedCallback(() -> {
						// Without a positive report position only the check-in marker is shown
						if (!(reportLat > 0 && reportLong > 0)) {
							googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(checkInLatLng).title(checkInTitle).icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(240f)));
							googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(checkInLatLng, 13f));
							return;
						}
						googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(checkInLatLng).title(checkInTitle).icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(240f)));
						// Hue 0 draws the report marker red. Hue 240 makes the check-in marker
						// blue.
						googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(reportLatLng).title(reportTitle).icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(0f)));
						LatLngBounds bounds = new LatLngBounds.Builder().include(checkInLatLng).include(reportLatLng).build();
						// The bounds cover both markers, with 40 dp of padding converted to pixels
						// so the markers stay clear of the edges.
						googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, (int) AppUtils.dpToPx(activity.getResources(), 40)));
					});
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A MapView inside a Dialog gets no lifecycle calls from a fragment. So the maps API is
	 * initialised first, then onCreate is given the dialog's saved state and onResume is called by
	 * hand before the map is requested.
	 */
	private void showDialogRouteMap(double slatitude, double slongitude, String stitle, double dlatitude, double dlongitude, String dtitle, Dialog dialog) {
		try {
			MapsInitializer.initialize(activity);
			MapView mapView = dialog.findViewById(containerId);
			mapView.onCreate(dialog.onSaveInstanceState());
			mapView.onResume();
			if (AppSettings.isCompany43())
				mapView.setVisibility(View.GONE);
			else
				mapView.setVisibility(View.VISIBLE);
			mapView.getMapAsync(new OnMapReadyCallback() {
				@Override
				public void onMapReady(GoogleMap googleMap) {
					if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
							&&
							ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
						return;
					googleMap.setMyLocationEnabled(true);
					googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
					googleMap.getUiSettings().setMapToolbarEnabled(false);
					LatLng latLng = new LatLng(slatitude, slongitude);
					googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
					// The start marker is blue and the destination red. The camera centres on the
					// start at zoom 13, so a distant destination can fall outside the view.
					googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(latLng).title(stitle).icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(240f)));
					googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(new LatLng(dlatitude, dlongitude)).title(dtitle).icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(0f)));
					googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
							latLng, 13f)
					);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same manual MapView setup as showDialogRouteMap but draws one blue marker centred
	 * at zoom 13. The map is not cleared first.
	 */
	private void showDialogMarkerMap(String title, double latitude, double longitude, Dialog dialog) {
		try {
			MapsInitializer.initialize(activity);
			MapView mapView = dialog.findViewById(containerId);
			mapView.onCreate(dialog.onSaveInstanceState());
			mapView.onResume();
			if (AppSettings.isCompany43())
				mapView.setVisibility(View.GONE);
			else
				mapView.setVisibility(View.VISIBLE);
			mapView.getMapAsync(new OnMapReadyCallback() {
				@Override
				public void onMapReady(GoogleMap googleMap) {
					if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
							&&
							ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
						return;
					googleMap.setMyLocationEnabled(true);
					googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
					googleMap.getUiSettings().setMapToolbarEnabled(false);
					LatLng latLng = new LatLng(latitude, longitude);
					googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
					googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(latLng).title(title).icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(240f)));
					googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
							latLng, 13f)
					);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
