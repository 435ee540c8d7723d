package app.visit.items;

/**
 * One row of the visit-deviation report list. getType picks the row layout: 0 pair, 1 text,
 * 2 employee calls, 3 employee call detail.
 */
public abstract class ListItem {
    public abstract int getType();
}
