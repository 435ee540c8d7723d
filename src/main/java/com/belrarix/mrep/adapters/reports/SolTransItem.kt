/*
 * Holds one response data item and reports view type 1, which subclasses override to mark other
 * row kinds.
 */
package com.belrarix.mrep.adapters.reports

import com.belrarix.mrep.deserialize.SolTransListResponse

/**
 * Wraps row data.
 */
open class SolTransItem(private val expenseData: SolTransListResponse.DataItem) : SolTransItemBase() {

  fun getExpenseData(): SolTransListResponse.DataItem {
    return expenseData
  }

  open fun getViewType(): Int {
    return 1
  }

}
