/*
 * Shows the product sale list. Each row's view type picks one of three holders and layouts, and
 * setItems swaps in a new list and then redraws it.
 */
package productsale

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.BaseViewHolder
import app.adapter.ItemListAdapter
import app.adapter.ListItem
import app.adapter.OnItemClickListener
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.obligationsale.productsaledetail.ContentViewHolder
import com.belrarix.mrep.adapters.obligationsale.productsaledetail.HeaderMonthViewHolder
import com.belrarix.mrep.adapters.obligationsale.productsaledetail.HeaderViewHolder

class ProductSaleAdapter(listener: OnItemClickListener? = null) : ItemListAdapter(listener) {

    // View types: 0 = header, 2 = month header, anything else = product row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ListItem> = when (viewType) {
        // Type 0 is the value SingleItemDisplayItem reports. Type 1, from ProductSaleDisplayItem,
        // falls through to the content holder below.
        0 -> HeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_sale_product_header,
                parent, false
            )
        )
        // Type 2 is the value TextDisplayItem reports, so text rows get the common header card.
        2 -> HeaderMonthViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.card_common_header,
                parent, false
            )
        )
        else -> ContentViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_sale_product_content,
                parent, false
            )
        )
    }

    /** Replaces the rows with the DisplayItems of the list and redraws. */
    fun setItems(list: List<Any>) {
        // Entries that are not ListItem are dropped without error, so passing other objects only
        // shortens the list.
        updateItems(list.filterIsInstance<ListItem>(), true)
        refresh()
    }
}
