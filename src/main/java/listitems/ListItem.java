package listitems;

/**
 * One row of the camp log list. getViewType picks the row layout in CampLoggerAdapter: 0 date
 * header, 1 coach, 2 question, 3 last question of a log.
 */
public abstract class ListItem {
    public abstract int getViewType();
}
