package obligation

import app.adapter.ListItem
import com.belrarix.mrep.deserialize.ObligationHistoryListResponse

/*
 * Rows of an obligation's sale detail (ObligationSaleDetailFragment, ObligationAdapter): the
 * obligation, then its products and its chemists, each list under a heading; the last product and
 * the last chemist are *Last rows.
 */

abstract class SaleDetailItem : ListItem()

class ObligationHeaderItem(val obligation: ObligationHistoryListResponse.Obligation) : SaleDetailItem() {
    override val viewType: Int
        get() = ObligationAdapter.TYPE_OBLIGATION
}

class ProductHeader : SaleDetailItem() {
    override val viewType: Int
        get() = ObligationAdapter.TYPE_PRODUCT_HEADER
}

class ChemistHeader : SaleDetailItem() {
    override val viewType: Int
        get() = ObligationAdapter.TYPE_CHEMIST_HEADER
}

class ProductItem(val product: ObligationHistoryListResponse.ProductsItem) : SaleDetailItem() {
    override val viewType: Int
        get() = ObligationAdapter.TYPE_PRODUCT
}

class ProductItemLast(val product: ObligationHistoryListResponse.ProductsItem) : SaleDetailItem() {
    override val viewType: Int
        get() = ObligationAdapter.TYPE_PRODUCT_LAST
}

class ChemistItem(val chemist: ObligationHistoryListResponse.ChemistsItem) : SaleDetailItem() {
    override val viewType: Int
        get() = ObligationAdapter.TYPE_CHEMIST
}

class ChemistItemLast(val chemist: ObligationHistoryListResponse.ChemistsItem) : SaleDetailItem() {
    override val viewType: Int
        get() = ObligationAdapter.TYPE_CHEMIST_LAST
}
