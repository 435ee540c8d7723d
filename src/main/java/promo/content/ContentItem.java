/*
 * Abstract base whose subclasses each report a fixed integer view type.
 */
package promo.content;

public abstract class ContentItem {
    public abstract int getViewType();
}
