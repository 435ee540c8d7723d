/*
 * A row of view type 1 that carries a nullable tracking entry, drawn with the content layout.
 */
package app.tracking.items

import com.belrarix.mrep.deserialize.SampleTrackingListResponse

class DetailItem(
    private var item: SampleTrackingListResponse.DataItem?
) : TrackingItem() {
    override val viewType = 1
    override val payload: Any? get() = item
}
