package accountreport.items

import com.belrarix.mrep.deserialize.AccountsReportResponse

/**
 * Summary header row of the account report.
 */
class SummaryItem(val summary: AccountsReportResponse.Summary?) : ReportItem() {
    /**
     * Must stay 0 to match the adapter's header view type.
     */
    override val viewType: Int
        get() = 0
}
