/*
 * A row of view type 2 that carries a nullable tracking entry, drawn with the footer layout.
 */
package app.tracking.items

import com.belrarix.mrep.deserialize.SampleTrackingListResponse

class FooterItem(
    private var item: SampleTrackingListResponse.DataItem?
) : TrackingItem() {
    override val viewType = 2
    override val payload: Any? get() = item
}
