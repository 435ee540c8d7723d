package adapters

/**
 * Distributor row of the brick/chemist sale report; BrickSaleFragment sets its totals after
 * adding up the rows below it.
 */
class DistributorSaleItem(val header: String?, val payloadId: String?) : SaleListItem() {
    var saleValue: Double? = null
    var saleUnits: Double? = null

    val value: Double? get() = saleValue
    val units: Double? get() = saleUnits

    override val viewType: Int = TYPE

    companion object {
        const val TYPE = 0
    }
}
