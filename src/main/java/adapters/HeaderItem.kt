package adapters

import app.adapter.ListItem

/** The product (or gift) name above its stock row. */
class HeaderItem(private val title: String?) : ListItem() {
    override val viewType: Int
        get() = TYPE

    override val payload: Any?
        get() = title ?: ""

    companion object {
        const val TYPE = 0
    }
}
