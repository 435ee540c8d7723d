package productsale

import app.adapter.ListItem

/**
 * A row of ProductSaleAdapter: its value is the row's payload (SingleItem header, ProductSaleItem
 * row or month heading String); viewType picks the layout.
 */
abstract class DisplayItem : ListItem() {
    abstract fun getValue(): Any?

    override val payload: Any? get() = getValue()
}
