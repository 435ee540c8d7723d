package callbacks;

import java.util.List;

/**
 * Process-wide holder of the listener that ContentFiles tells which downloaded files it collected.
 */
public class ContentFileCallbacks {

    public interface Listener {
        void onFilesCollected(List<String> files);
    }

    private static final ContentFileCallbacks INSTANCE = new ContentFileCallbacks();

    private Listener listener;

    public static ContentFileCallbacks getInstance() {
        return INSTANCE;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
