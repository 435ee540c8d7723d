/*
 * Gson model for per-month counts of doctor visits. It wraps a response status and a list of
 * items, each keyed by doctor reference, month and year.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat

data class DoctorFreWorkingResponse(

    @field:SerializedName("Response")
    val response: Response? = null,

    @field:SerializedName("Data")
    val data: List<DataItem>? = null
) {
    /**
     * Each item counts planned, unplanned and planned-executed visits. Nothing checks that the
     * counts are consistent with each other.
     */
    data class DataItem(

        @field:SerializedName("Month")
        val month: Int? = null,

        @field:SerializedName("PlannedCount")
        val plannedCount: Int? = null,

        @field:SerializedName("DoctorReferenceId")
        val doctorReferenceId: String? = null,

        @field:SerializedName("Year")
        val year: Int? = null,

        @field:SerializedName("UnplannedCount")
        val unplannedCount: Int? = null,

        @field:SerializedName("PlannedExecutedCount")
        val plannedExecutedCount: Int? = null
    ) {
        // Two-digit month followed by the year, e.g. "032024"
        fun getFormattedDate(): String {
            // The pattern "00" pads a month to two digits: month 7 becomes "07", and month 11
            // stays "11".
            val formatter = DecimalFormat("00")
            // Month must be set, because DecimalFormat rejects a null argument. The year is
            // appended as plain text, so month 11 and year 2023 give "112023".
            return formatter.format(month) + year
        }
    }
}
