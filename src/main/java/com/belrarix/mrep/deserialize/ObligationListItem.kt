package com.belrarix.mrep.deserialize

import android.text.TextUtils
import yb.c_2

/**
 * Every field is nullable and defaults to null, so callers must handle null for any value,
 * including status and obligationId.
 */
data class ObligationListItem(
    @c_2("DoctorName") val doctorName: String? = null,
    @c_2("CreationDate") val creationDate: String? = null,
    @c_2("DoctorReferenceId") val doctorReferenceId: String? = null,
    @c_2("ZoneName") val zoneName: String? = null,
    @c_2("ObligationId") val obligationId: Int? = null,
    @c_2("ObligationValue") val obligationValue: Int? = null,
    @c_2("EmployeeId") val employeeId: Int? = null,
    @c_2("ExpectedDate") val expectedDate: String? = null,
    @c_2("LocationName") val locationName: String? = null,
    @c_2("RequestNotes") val requestNotes: String? = null,
    @c_2("ApprovalNotes") val approvalNotes: String? = null,
    @c_2("EmployeeName") val employeeName: String? = null,
    @c_2("DesignationName") val designationName: String? = null,
    @c_2("Status") val status: String? = null
) {
    /**
     * Codes are matched as whole, case-sensitive strings. "AC" and "RE" start like "A" and "R", so
     * a prefix check would mix them up.
     */
    companion object Constant {
        val STATUS_PENDING = "P"
        val STATUS_PENDING_TEXT = "Pending"

        val STATUS_APPROVED = "A"
        val STATUS_APPROVED_TEXT = "Active"

        val STATUS_ACCEPTED = "AC"
        val STATUS_ACCEPTED_TEXT = "Accepted"

        val STATUS_REJECTED = "R"
        val STATUS_REJECTED_TEXT = "Rejected"

        val STATUS_ISSUED = "I"
        val STATUS_ISSUED_TEXT = "Issued"

        val STATUS_RECEIVED = "RE"
        val STATUS_RECEIVED_TEXT = "Received"

        val STATUS_ALL = "ALL"
        val STATUS_ALL_ID = "-1"
    }


    /**
     * TextUtils.equals treats null safely, so a null status gives false. Only the exact code "P"
     * counts as pending.
     */
    fun isPending() : Boolean {
        return TextUtils.equals(status, STATUS_PENDING)
    }
}
