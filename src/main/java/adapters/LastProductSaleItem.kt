package adapters

import com.belrarix.mrep.deserialize.BrickSaleResponse

/**
 * The last product under a brick or chemist, which closes its group.
 */
class LastProductSaleItem(item: BrickSaleResponse.DataItem.ProductSaleDataItem?) : ProductSaleItem(item) {
    override val viewType: Int
        get() = TYPE

    companion object {
        const val TYPE = 3
    }
}
