/*
 * Draws a doctor-wise sale report on a map: a circle of the filter radius around the doctor's
 * position, one marker per chemist and one marker for the doctor. The constructor starts drawing
 * at once. The fragment lookup and the visibility change run immediately, while everything else
 * waits for the asynchronous map callback. Any exception before that callback is logged through
 * AppUtils.
 */
package app.resources;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.DoctorWiseSaleReport;
import com.belrarix.mrep.model.SaleReportFilters;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.AppSettings;

import java.util.List;

public class SaleReportMapHelper {
    public GoogleMap map;
    private SaleReportFilters filters;
    public AppCompatActivity activity;
    private List<DoctorWiseSaleReport.ReportData> reportData;
    private int mapContainerId;
    private SupportMapFragment mapFragment;

    /**
     * Building the helper starts the drawing; the stored filters and data are the same objects the
     * drawing reads.
     */
    public SaleReportMapHelper(AppCompatActivity activity, int mapContainerId, SaleReportFilters filters, List<DoctorWiseSaleReport.ReportData> reportData) {
        this.activity = activity;
        this.mapContainerId = mapContainerId;
        this.filters = filters;
        this.reportData = reportData;

        drawSaleReport(filters, reportData);
    }

    private void drawSaleReport(SaleReportFilters filters, List<DoctorWiseSaleReport.ReportData> reportData) {
        try {
            mapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(mapContainerId);
            // The map view is hidden when AppSettings.isCompany43 is true, but the map is still
            // requested and drawn.
            if (AppSettings.isCompany43()) {
                mapFragment.getView().setVisibility(View.GONE);
            } else {
                mapFragment.getView().setVisibility(View.VISIBLE);
            }

            ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(mapContainerId)).getMapAsync(new OnMapReadyCallback() {

                @Override
                public void onMapReady(GoogleMap googleMap) {
                    map = googleMap;
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                    map.getUiSettings().setMapToolbarEnabled(false);

                    LatLng latLngCenter = new LatLng(filters.getLatitude(), filters.getLongitude());
                    CameraUpdate update = CameraUpdateFactory.newLatLng(latLngCenter);
                    // Centers on the doctor at once, so the circle and markers are added around
                    // this view before the animated zoom.
                    map.moveCamera(update);

                    // The radius comes from the filters and is in meters, as for any map circle;
                    // the stroke and fill colors come from app color resources.
                    CircleOptions circleOptions = new CircleOptions()
                            .center(latLngCenter)
                            .radius(filters.getRadius())
                            .strokeColor(activity.getResources().getColor(R.color.map_circle_stroke))
                            .fillColor(activity.getResources().getColor(R.color.map_circle_background));
                    map.addCircle(circleOptions);



                    for (DoctorWiseSaleReport.ReportData d : reportData) {
                        // The title is the chemist name followed by the qty_var string formatted
                        // with the sold quantity, and the snippet is the chemist address.
                        MarkerOptions options = new MarkerOptions()
                                .position(new LatLng(d.getChemistLatitude(), d.getChemistLongitude()))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_position_bg))
                                .title(d.getChemistName() + activity.getString(R.string.qty_var, d.getSoldItemQuantity()))
                                .snippet(d.getChemistAddress());
                        // The map shows one info window at a time, so each call replaces the last
                        // one, and the doctor marker added below ends up with the open window.
                        map.addMarker(options).showInfoWindow();
                    }

                    MarkerOptions options = new MarkerOptions()
                            .position(new LatLng(filters.getLatitude(), filters.getLongitude()))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_red))
                            .title(filters.getDoctorName());
                    map.addMarker(options).showInfoWindow();

                    LatLng latLng = new LatLng(filters.getLatitude(), filters.getLongitude());
                    // Zoom 17 gives a close view around the doctor, animated from the plain
                    // centering done earlier.
                    CameraPosition position = new CameraPosition.Builder().target(latLng).zoom(17).build();
                    map.animateCamera(CameraUpdateFactory.newCameraPosition(position));
                }
            });

        } catch (Exception ex) {
            // Catches a missing fragment or view and logs it; errors inside onMapReady are not
            // caught here.
            AppUtils.logException(ex);
        }
    }
}
