package app.base

import app.adapter.ListItem
import com.belrarix.mrep.deserialize.DChemistItem

/** A mapped chemist row of ChemistListAdapter; the first and last rows have their own types. */
open class ChemistItem(private val item: DChemistItem) : ListItem() {
    override val viewType: Int
        get() = 1

    override val payload: Any?
        get() = item
}

class ChemistFirstItem(item: DChemistItem) : ChemistItem(item) {
    override val viewType: Int
        get() = 0
}

class ChemistLastItem(item: DChemistItem) : ChemistItem(item) {
    override val viewType: Int
        get() = 2
}
