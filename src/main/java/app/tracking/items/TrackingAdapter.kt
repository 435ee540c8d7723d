/*
 * Picks a view holder and layout for each row type of the sample tracking list. Type 0 gets the
 * detail header layout, 2 the footer and 3 the list card. Every other type, including DetailItem's
 * 1, gets the detail content layout. Type 3 uses HeaderViewHolder and all others use
 * ProductViewHolder.
 */
package app.tracking.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.BaseViewHolder
import app.adapter.ItemListAdapter
import app.adapter.ListItem
import app.adapter.OnItemClickListener
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.samples.tracking.HeaderViewHolder
import com.belrarix.mrep.adapters.samples.tracking.ProductViewHolder

class TrackingAdapter(listener: OnItemClickListener? = null) : ItemListAdapter(listener) {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<ListItem> = when (viewType) {
        // The row is inflated against parent with attachToRoot set to false, so it takes the
        // parent's layout params but is not added to the parent here.
        0 -> ProductViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.card_sample_tracking_detail_item_header,
                parent,
                false
            )
        )
        2 -> ProductViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.card_sample_tracking_detail_item_footer,
                parent,
                false
            )
        )
        // Only ListHeaderItem's type 3 reaches HeaderViewHolder; HeaderItem's type 0 above uses
        // ProductViewHolder.
        3 -> HeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.card_item_sample_tracking_list,
                parent, false)
        )
        else -> ProductViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.card_sample_tracking_detail_item_content,
                parent,
                false
            )
        )
    }
}
