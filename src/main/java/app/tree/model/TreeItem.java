/*
 * Base for tree node models; the subclasses here each return a fixed integer type code.
 */
package app.tree.model;

public abstract class TreeItem {
    public abstract int getType();
}
