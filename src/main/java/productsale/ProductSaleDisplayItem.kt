/*
 * Wraps one product sale record, which may be null, as a row of view type 1.
 */
package productsale

import com.belrarix.mrep.deserialize.ProductSaleItem

class ProductSaleDisplayItem(private var productSaleItem: ProductSaleItem?) : DisplayItem() {
    override fun getValue(): Any? = productSaleItem
    override val viewType: Int = 1
}
