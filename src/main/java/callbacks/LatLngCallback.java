package callbacks;

import android.location.Location;

/** Receives each new location fix of a map helper; returns the fix it keeps. */
public interface LatLngCallback {
    Location getLatLng(Location location);
}
