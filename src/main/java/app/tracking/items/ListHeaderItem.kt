/*
 * A row of view type 3 that carries a nullable tracking entry, drawn by HeaderViewHolder.
 */
package app.tracking.items

import com.belrarix.mrep.deserialize.SampleTrackingListResponse

class ListHeaderItem(
    private var item: SampleTrackingListResponse.DataItem?
) : TrackingItem() {
    override val viewType = 3
    override val payload: Any? get() = item
}
