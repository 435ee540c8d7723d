package app.tracking.items

import com.belrarix.mrep.deserialize.SampleTrackingListResponse

class ListHeaderItem(
    private var item: SampleTrackingListResponse.DataItem?
) : TrackingItem() {
    /**
     * View type 3 makes TrackingAdapter build a HeaderViewHolder, not a ProductViewHolder.
     */
    override fun getViewType() = 3
    override val payload get() = item
}
