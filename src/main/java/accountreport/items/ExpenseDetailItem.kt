package accountreport.items

import com.belrarix.mrep.deserialize.AccountsReportResponse

/**
 * Detailed report row for a single account entry.
 */
class ExpenseDetailItem(expenseData: AccountsReportResponse.DataItem) : ExpenseItem(expenseData) {
    /**
     * This is a distinct type, but the adapter still binds it with the entry layout.
     */
    override val viewType: Int
        get() = 2
}
