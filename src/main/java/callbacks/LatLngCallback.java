package callbacks;

import android.location.Location;

/**
 * Receives each location fix that LocationMapHelper and LocationTracker get, and returns the
 * location it keeps.
 */
public interface LatLngCallback {
    Location getLtaLng(Location location);
}
