package locate;

import com.google.android.gms.maps.model.MarkerOptions;

/**
 * One marker of the locate-locations map with the id of the tracked item it shows, so the
 * markers can be filtered by that id.
 */
public class LocateItem {

    private int id;
    private MarkerOptions markerOptions;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public MarkerOptions getMarkerOptions() {
        return markerOptions;
    }

    public void setMarkerOptions(MarkerOptions markerOptions) {
        this.markerOptions = markerOptions;
    }
}
