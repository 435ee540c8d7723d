/*
 * Holds a Gson-read report response: the Response may be null, and the list holds employee call
 * records from ReportsApiModel.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName
import com.belrarix.mrep.model.ReportsApiModel

data class PlannedDoctorResponse(
    @SerializedName("Response")
    val response: Response? = null,
    @SerializedName("Data")
    val data: List<ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData>
)
