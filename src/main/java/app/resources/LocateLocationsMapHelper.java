/*
 * Shows located items as colored map markers and lets the shown set be narrowed by filters. The
 * constructor stores the activity in a static field and asks the map fragment for its map. Once
 * the map is ready, assignColors gives each distinct level a hue and hands the data to
 * showLocations, which draws the markers, records them in the static markers list and fits the
 * camera. filterMarkers later redraws only the recorded markers whose ids match the selected
 * filters, so it depends on showLocations having run first. The map, activity and markers are
 * static, so every instance and both static methods share them.
 */
package app.resources;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.belrarix.mrep.deserialize.ResponseLocateLocations;
import com.belrarix.mrep.model.SingleItem;

import locate.LocateItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LocateLocationsMapHelper {
    /**
     * Shared by all instances and the static methods; it stays null until the onMapReady callback
     * in loadMap assigns it.
     */
    public static GoogleMap map;
    /**
     * Set by the constructor through this even though it is static, so the activity of the last
     * helper built is the one used for screen size, the toast and info-window views.
     */
    public static AppCompatActivity activity;
    ResponseLocateLocations locations;
    private int mapContainerId;
    /**
     * Rebuilt by each showLocations call and read by filterMarkers; it holds the ids and marker
     * options of the last full draw.
     */
    static List<LocateItem> markers;

    /**
     * Marker hues, indexed by the position of a distinct level in assignColors. The same ten
     * values repeat four times, so the eleventh distinct level gets the same hue as the first.
     */
    private Float[] hueColors = {
            210.0F,
            240.0F,
            180.0F,
            120.0F,
            300.0F,
            30.0F,
            0.0F,
            330.0F,
            270.0F,
            60.0F,
            210.0F,
            240.0F,
            180.0F,
            120.0F,
            300.0F,
            30.0F,
            0.0F,
            330.0F,
            270.0F,
            60.0F,
            210.0F,
            240.0F,
            180.0F,
            120.0F,
            300.0F,
            30.0F,
            0.0F,
            330.0F,
            270.0F,
            60.0F,
            210.0F,
            240.0F,
            180.0F,
            120.0F,
            300.0F,
            30.0F,
            0.0F,
            330.0F,
            270.0F,
            60.0F
    };

    /**
     * Building the helper starts loading the map at once; markers appear only after the
     * asynchronous map callback runs.
     */
    public LocateLocationsMapHelper(AppCompatActivity activity, int mapContainerId, ResponseLocateLocations receivedData) {
        this.activity = activity;
        this.mapContainerId = mapContainerId;
        this.locations = receivedData;
        loadMap(receivedData, mapContainerId);
    }

    /**
     * Requires map to be set, since markers are added to it without a null check. It clears the
     * map and resets markers, then builds one marker per data item at the item's coordinates with
     * its assigned hue, widening the bounds builder as it goes.
     */
    public static void showLocations(ResponseLocateLocations receivedData) {
        markers = new ArrayList<>();
        if (map != null) {
            map.clear();
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (receivedData.getData() != null && receivedData.getData().size() > 0) {
            for (ResponseLocateLocations.DataItem item : receivedData.getData()) {
                LatLng location = new LatLng(item.getLatitude(), item.getLongitude());
                MarkerOptions options;
                // Shadows the static activity only inside the loop; after the loop, activity again
                // means the static field.
                String activity = item.getActivity();
                // Html.fromHtml with a mode flag exists only from API 24. Both branches turn the
                // HTML into plain text for the snippet, because String.valueOf drops the styling.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    options = new MarkerOptions().position(location)
                            .title("LAST ACTIVITY DETAIL")
                            .snippet(String.valueOf(Html.fromHtml(activity, Html.FROM_HTML_MODE_COMPACT)))
                            .icon(BitmapDescriptorFactory.defaultMarker(item.getColor()));
                } else {
                    options = new MarkerOptions().position(location)
                            .title("LAST ACTIVITY DETAIL")
                            .snippet(String.valueOf(Html.fromHtml(activity)))
                            .icon(BitmapDescriptorFactory.defaultMarker(item.getColor()));
                }
                // Every point is added, so the built bounds cover all markers.
                builder.include(options.getPosition());

                // Saving the options together with the item id lets filterMarkers redraw the
                // marker later without the response data.
                LocateItem locateItem = new LocateItem();
                locateItem.setId(item.getId());
                locateItem.setMarkerOptions(options);
                markers.add(locateItem);

                map.addMarker(options);
            }
            LatLngBounds bounds = builder.build();
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = activity.getResources().getDisplayMetrics().heightPixels;

            // The padding is 15 percent of the screen width. On a 1080 px wide screen, 162 px are
            // left around the fitted bounds.
            int padding = (int) (width * 0.15);
            // Passing an explicit width and height lets the bounds be fitted even before the map
            // has been laid out.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
            map.animateCamera(cameraUpdate);


            //info window custom
            map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoContents(Marker marker) {
                    // Builds the content as a bold, centered black title above a gray snippet,
                    // using views created from the application context. The map draws this content
                    // inside its default frame because getInfoWindow returns null.
                    Context context = activity.getApplicationContext();

                    LinearLayout info = new LinearLayout(context);
                    info.setOrientation(LinearLayout.VERTICAL);

                    TextView title = new TextView(context);
                    title.setTextColor(Color.BLACK);
                    title.setGravity(Gravity.CENTER);
                    title.setTypeface(null, Typeface.BOLD);
                    title.setText(marker.getTitle());

                    TextView snippet = new TextView(context);
                    snippet.setTextColor(Color.GRAY);
                    snippet.setText(marker.getSnippet());

                    info.addView(title);
                    info.addView(snippet);

                    return info;
                }

                @Override
                public View getInfoWindow(Marker marker) {
                    // Returning null makes the map fall back to getInfoContents for the body of
                    // the window.
                    return null;
                }
            });


        } else {
            // Reached when the data list is null or empty. A short toast is shown and the camera
            // jumps to a fixed center at zoom level 5, with no markers, since the map was just
            // cleared.
            Toast.makeText(activity, "No Records Found", Toast.LENGTH_SHORT).show();
            LatLng pakistan = new LatLng(30.3753, 69.3451);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(pakistan, 5));
        }
    }

    /**
     * Finds the map fragment by container id and requests its map. Any exception here, such as the
     * fragment not being found or not being a SupportMapFragment, is only printed.
     */
    private void loadMap(ResponseLocateLocations receivedData, int mapContainerId) {
        try {
            ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(mapContainerId)).getMapAsync(new OnMapReadyCallback() {

                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // Assigned before assignColors runs, because showLocations draws straight onto
                    // this map.
                    map = googleMap;

                    map.getUiSettings().setMapToolbarEnabled(false);

                    // With null data nothing is colored or drawn, so the map stays empty.
                    if (receivedData != null) {
                        assignColors(receivedData);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the map and re-adds each recorded marker whose id equals the integer value of some
     * selected filter, collecting their positions for the camera. A filter listed twice adds the
     * same marker twice.
     */
    public static void filterMarkers(List<SingleItem> selectedFilters) {
        if (map != null) {
            map.clear();
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean matched = false;
        for (LocateItem item : markers) {
            for (SingleItem l : selectedFilters) {
                if (item.getId() == l.getValue().intValue()) {
                    builder.include(item.getMarkerOptions().getPosition());
                    matched = true;
                    map.addMarker(item.getMarkerOptions());
                }
            }
        }
        // The bounds need at least one included point, so nothing more is done when no item
        // matches a filter.
        if (!matched) {
            return;
        }
        LatLngBounds bounds = builder.build();
        // Uses the same fit as showLocations, a padding of 15 percent of the width, but around the
        // matched markers only.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;

        int padding = (int) (width * 0.15);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
        map.animateCamera(cameraUpdate);


        //info window custom
        map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoContents(Marker marker) {
                // Builds the same layout as in showLocations: a bold title above a gray snippet,
                // inside the default frame.
                Context context = activity.getApplicationContext();

                LinearLayout info = new LinearLayout(context);
                info.setOrientation(LinearLayout.VERTICAL);

                TextView title = new TextView(context);
                title.setTextColor(Color.BLACK);
                title.setGravity(Gravity.CENTER);
                title.setTypeface(null, Typeface.BOLD);
                title.setText(marker.getTitle());

                TextView snippet = new TextView(context);
                snippet.setTextColor(Color.GRAY);
                snippet.setText(marker.getSnippet());

                info.addView(title);
                info.addView(snippet);

                return info;
            }

            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }
        });
    }

    /**
     * Gives each distinct level one hue, then calls showLocations even when the list is empty, so
     * the empty case reaches the toast. For example, levels 3, 5 and 3 give two distinct values:
     * the first in the set's iteration order gets 210 and the other gets 240, and both items with
     * level 3 share a hue.
     */
    private void assignColors(ResponseLocateLocations receivedData) {
        List<Integer> levels = new ArrayList<>();
        if (receivedData.getData() != null && receivedData.getData().size() > 0) {
            for (ResponseLocateLocations.DataItem item : receivedData.getData()) {
                levels.add(item.getMLevel());
            }
            // A HashSet keeps no order, so which level gets which hue follows the set's iteration
            // order, not the order of the items.
            Set<Integer> unique = new HashSet<Integer>(levels);
            ArrayList<Integer> list = new ArrayList<Integer>(unique);
            HashMap<Integer, Float> colorMap = new HashMap<>();
            for (int x = 0; x < list.size(); x++) {
                colorMap.put(list.get(x), hueColors[x]);
            }
            for (ResponseLocateLocations.DataItem item : receivedData.getData()) {
                // Every level is in colorMap because the map was built from these same items, so
                // every item gets a color.
                if (colorMap.containsKey(item.getMLevel())) {
                    item.setColor(colorMap.get(item.getMLevel()));
                }
            }
        }
        showLocations(receivedData);
    }
}
