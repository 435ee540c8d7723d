package callbacks;

/** Told when a map helper's map has been set up. */
public interface MapReadyCallback {
    void isMapReady(boolean isReady);
}
