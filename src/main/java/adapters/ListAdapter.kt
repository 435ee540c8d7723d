package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.BaseViewHolder
import app.adapter.ItemListAdapter
import app.adapter.ListItem
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.samples.HeaderViewHolder
import com.belrarix.mrep.adapters.samples.ProductViewHolder

/**
 * Sample (or gift) stock: a header with the product name, then its opening, received, issued and
 * closing stock.
 */
class ListAdapter : ItemListAdapter() {

    /** Keeps the HeaderItem and ItemRow entries of the list; the caller refreshes the view. */
    fun setItems(list: List<Any>, clear: Boolean) {
        updateItems(list.filterIsInstance<ListItem>(), clear)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ListItem> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HeaderItem.TYPE) {
            HeaderViewHolder(inflater.inflate(R.layout.layout_item_sample_header, parent, false))
        } else {
            ProductViewHolder(inflater.inflate(R.layout.layout_item_sample_stock, parent, false))
        }
    }
}
