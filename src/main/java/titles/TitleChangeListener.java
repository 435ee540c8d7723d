package titles;

/**
 * Lets a fragment set its host activity's toolbar title and subtitle.
 */
public interface TitleChangeListener {
    void setToolbarTitle(String title);

    void setToolbarSubtitle(String subTitle);
}
