/*
 * A row of view type 0 that carries a nullable tracking entry, drawn with the detail header
 * layout.
 */
package app.tracking.items

import com.belrarix.mrep.deserialize.SampleTrackingListResponse

class HeaderItem(
    private var item: SampleTrackingListResponse.DataItem?
) : TrackingItem() {
    override val viewType = 0
    override val payload: Any? get() = item
}
