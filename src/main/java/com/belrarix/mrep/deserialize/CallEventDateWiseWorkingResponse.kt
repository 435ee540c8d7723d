package com.belrarix.mrep.deserialize

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import yb.c_2

@Parcelize
data class CallEventDateWiseWorkingResponse(
    @c_2("Response")
    val response: Response? = null,
    @c_2("Data")
    val data: List<DataItem?>? = null
) : Parcelable {

    @Parcelize
    data class DataItem(
        @c_2("MeetingDate")
        val meetingDate: String? = null,
        @c_2("EmployeeId")
        val employeeId: Int? = null,
        @c_2("EmployeeName")
        val employeeName: String? = null,
        @c_2("VisitTypee")
        val visitType: String? = null
    ) : Parcelable
}
