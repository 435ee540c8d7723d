package adapters

import com.belrarix.mrep.deserialize.BrickSaleResponse

/**
 * Product sold under a brick or chemist; the payload is the product's sale entry.
 */
open class ProductSaleItem(private val item: BrickSaleResponse.DataItem.ProductSaleDataItem?) : SaleListItem() {
    override val viewType: Int
        get() = TYPE

    override val payload: Any?
        get() = item

    companion object {
        const val TYPE = 2
    }
}
