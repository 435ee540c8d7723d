/*
 * A row of view type 2 that otherwise behaves like SolTransItem.
 */
package com.belrarix.mrep.adapters.reports

import com.belrarix.mrep.deserialize.SolTransListResponse

class SolTransGroupItem(expenseData: SolTransListResponse.DataItem) : SolTransItem(expenseData) {

  override fun getViewType(): Int {
    return 2
  }
}
