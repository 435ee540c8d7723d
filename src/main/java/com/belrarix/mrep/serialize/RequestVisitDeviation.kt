/*
 * Gson request body with optional start and end date strings and an optional list of employee
 * strings.
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

data class RequestVisitDeviation(
    @SerializedName("StartDate") val startDate: String? = null,
    @SerializedName("EndDate") val endDate: String? = null,
    @SerializedName("Employees")  val employees: List<String>? = null
)
