package app.resources;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.DoctorWiseSaleReport;
import com.belrarix.mrep.model.SaleReportFilters;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.AppSettings;

import java.util.List;

/**
 * Draws a sale report around the filter's position: a circle, one marker per chemist and a pin for
 * the doctor.
 */
public class SaleReportMapHelper {
    /**
     * map and activity are static, so each new instance overwrites them for every holder.
     */
    public static GoogleMap map;
    private SaleReportFilters filters;
    public static AppCompatActivity activity;
    private List<DoctorWiseSaleReport.ReportData> reportData;
    private int mapContainerId;
    private SupportMapFragment mapFragment;

    public SaleReportMapHelper(AppCompatActivity activity, int mapContainerId, SaleReportFilters filters, List<DoctorWiseSaleReport.ReportData> reportData) {
        this.activity = activity;
        this.mapContainerId = mapContainerId;
        this.filters = filters;
        this.reportData = reportData;

        drawSaleReport(filters, reportData);
    }

    private void drawSaleReport(SaleReportFilters filters, List<DoctorWiseSaleReport.ReportData> reportData) {
        // This try covers only the fragment lookup and getMapAsync. Exceptions inside onMapReady
        // happen later and are not caught here.
        try {
            mapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(mapContainerId);
            // For isCompany43 the map view is hidden, but it is still requested and drawn.
            if (AppSettings.isCompany43()) {
                mapFragment.getView().setVisibility(View.GONE);
            } else {
                mapFragment.getView().setVisibility(View.VISIBLE);
            }

            ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(mapContainerId)).getMapAsync(new OnMapReadyCallback() {

                @Override
                public void onMapReady(GoogleMap googleMap) {
                    map = googleMap;
                    googleMap.h(GoogleMap.MAP_TYPE_NORMAL);

                    map.e().a(false);

                    LatLng latLngCenter = new LatLng(filters.getLatitude(), filters.getLongitude());
                    CameraUpdate update = CameraUpdateFactory.newLatLng(latLngCenter);
                    map.f(update);

                    x8.d_2 circleOptions = new x8.d_2()
                            .n(latLngCenter)
                            .X(filters.getRadius())
                            .b0(activity.getResources().getColor(R.color.map_circle_stroke))
                            .o(activity.getResources().getColor(R.color.map_circle_background));
                    map.a(circleOptions);



                    // An empty reportData leaves just the circle and the doctor pin. A null list
                    // throws here.
                    for (DoctorWiseSaleReport.ReportData d : reportData) {
                        // Each title is the chemist name followed by the qty_var string formatted
                        // with getSoldItemQuantity.
                        x8.f_2 options = new x8.f_2()
                                .f0(new LatLng(d.getChemistLatitude(), d.getChemistLongitude()))
                                .V(x8.b_2.b(R.drawable.map_position_bg))
                                .h0(d.getChemistName() + activity.getString(R.string.qty_var, d.getSoldItemQuantity()))
                                .g0(d.getChemistAddress());
                        map.b(options).e();
                    }

                    // The doctor pin is added after the chemist markers, at the same point as the
                    // circle centre.
                    x8.f_2 options = new x8.f_2()
                            .f0(new LatLng(filters.getLatitude(), filters.getLongitude()))
                            .V(x8.b_2.b(R.drawable.pin_red))
                            .h0(filters.getDoctorName());
                    map.b(options).e();

                    // Follows the earlier newLatLng move with a camera position on the same point.
                    LatLng latLng = new LatLng(filters.getLatitude(), filters.getLongitude());
                    CameraPosition position = new CameraPosition.Builder().target(latLng).e(17).build();
                    map.c(CameraUpdateFactory.newCameraPosition(position));
                }
            });

        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }
}
