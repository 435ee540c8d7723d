package accountreport.items

/**
 * Base class for the rows shown in the account report list.
 */
abstract class ReportItem {
    /**
     * Selects the row layout in AccountReportAdapter, where 0 means header.
     */
    abstract val viewType: Int

    companion object
}
