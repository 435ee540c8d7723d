/*
 * Describes the JSON shape of an employee expense summary reply so that Gson can turn it into
 * objects: a status block plus a list of per-employee rows. Each JSON key is bound to a property
 * through @SerializedName, and every property is nullable or has a default, so a missing key
 * leaves null or that default instead of failing the parse. The classes carry no behaviour beyond
 * the members that data classes generate.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

/**
 * Both parts are optional, so a reply with no Data key gives data == null rather than an empty
 * list, and callers must handle both cases.
 */
data class ResponseEmployeeExpenseSummary(
    @SerializedName("Response")
    val response: Response? = null,
    @SerializedName("Data")
    val data: List<DataItem>? = null
) {
    /**
     * Holds the reply's status details; TotalRecords and IsAllowed stay null when absent, because
     * their defaults are null rather than 0 or false.
     */
    data class Response(
        @SerializedName("Message")
        val message: String? = null,
        @SerializedName("TakenTime")
        val takenTime: String? = null,
        @SerializedName("BaseApiUrl")
        val baseApiUrl: String? = null,
        @SerializedName("EventId")
        val eventId: Int? = null,
        @SerializedName("TotalRecords")
        val totalRecords: Int? = null,
        @SerializedName("IsAllowed")
        val isAllowed: Boolean? = null
    )

    data class DataItem(
        var isSeleted: Boolean = false,
        @SerializedName("TotalRejectedExpense")
        val totalRejectedExpense: Double? = null,
        @SerializedName("ManagerRejectedExpense")
        val managerRejectedExpense: Double? = null,
        @SerializedName("FirstLineManager")
        val firstLineManager: String? = null,
        @SerializedName("SecondLineManager")
        val secondLineManager: String? = null,
        @SerializedName("CallLabel")
        val callLabel: String? = null,
        @SerializedName("TakeAction") val takeAction: Boolean? = false,
        @SerializedName("Designation")
        val designation: String? = null,
        @SerializedName("DesignationId")
        val designationId: Int? = null,
        @SerializedName("TotalDoneCalls")
        val totalDoneCalls: Int? = null,
        @SerializedName("TotalUnHappenedCalls")
        val totalUnHappenedCalls: Int? = null,
        @SerializedName("ShowSmSection")
        val showSmSection: Boolean? = null,
        @SerializedName("OffPlaceCalls")
        val offPlaceCalls: Int? = null,
        @SerializedName("TotalSMApprovedExpense")
        val totalSMApprovedExpense: Double? = null,
        @SerializedName("TotalSMRejectedExpense")
        val totalSMRejectedExpense: Double? = null,
        @SerializedName("EmpCode")
        val empCode: String? = null,
        @SerializedName("ManagerPendingExpense")
        val managerPendingExpense: Double? = null,
        @SerializedName("ManagerApprovedExpense")
        val managerApprovedExpense: Double? = null,
        @SerializedName("TotalApprovedExpense")
        val totalApprovedExpense: Double? = null,
        @SerializedName("UnPlannedDoneCalls")
        val unPlannedDoneCalls: Int? = null,
        @SerializedName("OnPlaceCalls")
        val onPlaceCalls: Int? = null,
        @SerializedName("TerritoryCode")
        val territoryCode: String? = null,
        @SerializedName("TotalPlannedCalls")
        val totalPlannedCalls: Int? = null,
        @SerializedName("TotalPendingAllownceExpense")
        val totalPendingAllownceExpense: Double? = null,
        @SerializedName("Team")
        val team: String? = null,
        @SerializedName("TotalSMPendingExpense")
        val totalSMPendingExpense: Double? = null,
        @SerializedName("EmployeeId")
        val employeeId: Int? = null,
        @SerializedName("EmployeeName")
        val employeeName: String? = null,
        @SerializedName("PlannedDoneCalls")
        val plannedDoneCalls: Int? = null
    )
}
