package adapters

/**
 * Brick or chemist row under a distributor; its totals are the sums of its product rows.
 * itemDetail is HTML text shown under the totals.
 */
class BrickChemistSaleItem(
    val header: String?,
    val payloadId: String?,
    val itemDetail: String? = null
) : SaleListItem() {
    var saleValue: Double? = null
    var saleUnits: Double? = null

    val value: Double? get() = saleValue
    val units: Double? get() = saleUnits
    val saleDetail: String? get() = itemDetail

    override val viewType: Int = TYPE

    companion object {
        const val TYPE = 1
    }
}
