/*
 * Holds a Gson-mapped expense summary: top-level pending, rejected, approved and claimed totals
 * plus a list of per-entry records. Each entry classifies itself as pending, approved or rejected
 * by comparing its raw status code with the single-letter codes kept in its companion object.
 */
package com.belrarix.mrep.deserialize

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class ResponseExpenseSummary(
    @SerializedName("Response") val response: Response? = null,
    @SerializedName("TotalPending") val totalPending: Double? = null,
    @SerializedName("TotalRejected") val totalRejected: Double? = null,
    @SerializedName("TotalApproved") val totalApproved: Double? = null,
    @SerializedName("TotalClaimedExpenses") val totalAmount: Double? = null,
    @SerializedName("Data") val data: List<DataItem>? = null
) {
    /**
     * Reads totalAmount, which Gson fills from the TotalClaimedExpenses key, through a non-null
     * assertion, so it needs that key to have been present; a null value throws
     * NullPointerException.
     */
    val gradeTotal: Double
        get() = totalAmount!! + 0.0

    /**
     * One record from the Data array. Only isSeleted has no SerializedName and is a var, so it can
     * be toggled after parsing; approvedAmount is read from the TotalAmount key, not an
     * approved-named one.
     */
    data class DataItem(
            var isSeleted: Boolean = false,
            @SerializedName("StartDate") val startDate: String? = null,
            @SerializedName("Status") val status: String? = null,
            @SerializedName("Comments") val comments: String? = null,
            @SerializedName("Days") val days: Int? = null,
            @SerializedName("CallLabel") val callLabel: String? = null,
            @SerializedName("TakeAction") val TakeAction: Boolean? = false,
            @SerializedName("Coverage") val coverage: String? = null,
            @SerializedName("ClaimedAmount") val claimedAmount: Double? = null,
            @SerializedName("TotalAmount") val approvedAmount: Double? = null,
            @SerializedName("LogId") val logId: Int? = null,
            @SerializedName("EndDate") val endDate: String? = null,
            @SerializedName("Notes") val notes: String? = null,
            @SerializedName("EmployeeName") val employeeName: String? = null,
            @SerializedName("EmployeeId") val EmployeeId: Int? = null,
            @SerializedName("Towns") val towns: String? = null,
            @SerializedName("DesignationName") val designationName: String? = null,
            @SerializedName("TerritoryCode") val territoryCode: String? = null,
            @SerializedName("ClosedBy") val closedBy: String? = null,
            @SerializedName("TotalPlannedCalls") val totalPlannedCalls: Int? = null,
            @SerializedName("TotalUnHappenedCalls") val totalUnHappenedCalls: Int? = null,
            @SerializedName("TotalDoneCalls") val totalDoneCalls: Int? = null,
            @SerializedName("PlannedDoneCalls") val plannedDoneCalls: Int? = null,
            @SerializedName("UnPlannedDoneCalls") val unPlannedDoneCalls: Int? = null,
            @SerializedName("OnPlaceCalls") val onPlaceCalls: Int? = null,
            @SerializedName("OffPlaceCalls") val offPlaceCalls: Int? = null
    ) {
        // TextUtils.equals treats two nulls as equal, but the constants are never null, so a
        // missing status makes this and the two checks below return false; status A gives
        // isApproved true and the other two false.
        fun isPending(): Boolean {
            return TextUtils.equals(status, Constant.STATUS_PENDING)
        }

        fun isApproved(): Boolean {
            return TextUtils.equals(status, Constant.STATUS_APPROVED)
        }

        fun isRejected(): Boolean {
            return TextUtils.equals(status, Constant.STATUS_REJECTED)
        }

        // The codes P, A and R are what status is compared against; the text and ALL values are
        // not used by the checks in this class.
        companion object Constant {
            val STATUS_PENDING = "P"
            val STATUS_PENDING_TEXT = "Pending"
            val STATUS_APPROVED = "A"
            val STATUS_APPROVED_COMPLETE = "Approved"
            val STATUS_APPROVED_TEXT = "Active"
            val STATUS_REJECTED = "R"
            val STATUS_REJECTED_TEXT = "Rejected"
            val STATUS_ALL = "ALL"
            val STATUS_ALL_ID = "-1"
        }
    }
}
