package accountreport.items

import com.belrarix.mrep.deserialize.AccountsReportResponse

/**
 * Report row for a single account entry.
 */
open class ExpenseItem(val item: AccountsReportResponse.DataItem) : ReportItem() {
    /**
     * Any non-zero type is bound with the entry row layout.
     */
    override val viewType: Int
        get() = 1
}
