package callbacks;

/**
 * Told by LocationMapHelper once its map can show points.
 */
public interface MapReadyCallback {
    void isMapReady(boolean isReady);
}
