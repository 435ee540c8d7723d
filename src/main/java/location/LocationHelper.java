package location;

import android.location.Location;

import com.belrarix.mrep.screens.Home;

/**
 * The last known device location (the one Home keeps), as sent in request headers and history
 * records. With no fix yet, both coordinates are 0 and the location does not count as fake.
 */
public class LocationHelper {

    public static Double getLatitude() {
        Location location = Home.getCurrentLocation();
        return location == null ? 0.0 : location.getLatitude();
    }

    public static Double getLongitude() {
        Location location = Home.getCurrentLocation();
        return location == null ? 0.0 : location.getLongitude();
    }

    /**
     * True when the last fix came from a mock location provider.
     */
    public static boolean isFakeLocation() {
        Location location = Home.getCurrentLocation();
        return location != null && location.isFromMockProvider();
    }
}
