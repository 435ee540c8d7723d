/*
 * Base for list rows; each subclass returns its own view-type number.
 */
package report.rows;

public abstract class ListItem {
    public abstract int getViewType();
}
