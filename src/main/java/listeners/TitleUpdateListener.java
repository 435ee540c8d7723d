package listeners;

/**
 * Implemented by an activity whose fragment sets the toolbar title (a count or a selection).
 */
public interface TitleUpdateListener {
    void updateTitle(String title);
}
