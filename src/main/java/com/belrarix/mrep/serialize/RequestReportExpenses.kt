/*
 * Gson request body filtering expense reports by a start and end date and by lists of status and
 * employee strings.
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

data class RequestReportExpenses(
    @SerializedName("StartDate")
    val startDate: String? = null,
    @SerializedName("ExpenseStatuses")
    val expenseStatuses: List<String>? = null,
    @SerializedName("Employees")
    val employees: List<String>? = null,
    @SerializedName("EndDate")
    val endDate: String? = null
)
