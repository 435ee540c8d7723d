package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.BaseViewHolder
import app.adapter.ItemListAdapter
import app.adapter.ListItem
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.reports.brickchemistwise.BrickChemistViewHolder
import com.belrarix.mrep.adapters.reports.brickchemistwise.DistributorViewHolder
import com.belrarix.mrep.adapters.reports.brickchemistwise.ProductViewHolder

/**
 * Brick-wise or chemist-wise sale rows: distributor, then each brick or chemist, then its products.
 */
class BrickSaleAdapter : ItemListAdapter() {

    /** Neither replacing nor appending notifies observers; the caller redraws the list. */
    fun setItems(list: List<SaleListItem>, clear: Boolean) {
        updateItems(list, clear)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ListItem> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            DistributorSaleItem.TYPE -> DistributorViewHolder(
                inflater.inflate(R.layout.card_brick_sale_distributor, parent, false)
            )
            BrickChemistSaleItem.TYPE -> BrickChemistViewHolder(
                inflater.inflate(R.layout.card_brick_sale_brick_chemist, parent, false)
            )
            // ProductSaleItem and LastProductSaleItem share the product card.
            else -> ProductViewHolder(
                inflater.inflate(R.layout.card_brick_sale_product, parent, false)
            )
        }
    }
}
