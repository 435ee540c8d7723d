package adapters

import app.adapter.ListItem
import com.belrarix.mrep.deserialize.SamplesInventoryResponse

/** The stock figures of one product (or gift). */
class ItemRow(private val item: SamplesInventoryResponse.DataItem?) : ListItem() {
    override val viewType: Int
        get() = 1

    override val payload: Any?
        get() = item
}
