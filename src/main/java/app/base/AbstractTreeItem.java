/*
 * Abstract ListItem subclass that adds no members of its own.
 */
package app.base;

import app.adapter.ListItem;

public abstract class AbstractTreeItem extends ListItem {
}
