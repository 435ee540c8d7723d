package adapter

import com.belrarix.mrep.deserialize.FFExpenseListResponse

/** One field-force payment in ExpenseListAdapter. */
open class ExpenseRow(val item: FFExpenseListResponse.DataItem)

/** The last payment of the list; bound like the others. */
class ExpenseLastRow(item: FFExpenseListResponse.DataItem) : ExpenseRow(item)
