/*
 * Wraps a SingleItem, which may be null, as a row of view type 0.
 */
package productsale

import com.belrarix.mrep.model.SingleItem

class SingleItemDisplayItem(private var singleItem: SingleItem?) : DisplayItem() {
    override fun getValue(): Any? = singleItem
    override val viewType: Int = 0
}
