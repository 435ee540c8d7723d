/*
 * Gson-mapped monthly KPI reply that pairs a status block with its KPI payload.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class ResponseMonthKpi(
    @SerializedName("Response")
    val response: Response? = null,
    @SerializedName("Data")
    val data: KpiData? = null
)
