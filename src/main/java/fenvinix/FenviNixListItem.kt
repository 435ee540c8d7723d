package fenvinix

import app.adapter.ListItem

/**
 * A row of FenviNixAdapter: its item (a FenviNix grade entry) is the row's payload; viewType picks
 * the header, row or footer layout.
 */
abstract class FenviNixListItem : ListItem() {
    abstract fun getItem(): Any

    override val payload: Any? get() = getItem()
}
