/*
 * Gson models for date-wise meetings, also Parcelable via @Parcelize so a parsed result can be
 * passed in a Bundle or Intent.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class CallEventDateWiseWorkingResponse(
    @SerializedName("Response")
    val response: Response? = null,
    @SerializedName("Data")
    val data: List<DataItem?>? = null
) : Parcelable {

    /**
     * One meeting entry; visitType is read from the JSON key VisitTypee, and entries in the Data
     * list may themselves be null.
     */
    @Parcelize
    data class DataItem(
        @SerializedName("MeetingDate")
        val meetingDate: String? = null,
        @SerializedName("EmployeeId")
        val employeeId: Int? = null,
        @SerializedName("EmployeeName")
        val employeeName: String? = null,
        @SerializedName("VisitTypee")
        val visitType: String? = null
    ) : Parcelable
}
