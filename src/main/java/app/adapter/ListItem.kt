/*
 * Row model whose viewType picks the holder; payload defaults to null.
 */
package app.adapter

abstract class ListItem {
    abstract val viewType: Int

    open val payload: Any?
        get() = null
}
