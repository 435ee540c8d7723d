/*
 * Holds one obligation record that Gson reads from JSON keys such as "ObligationId" and "Status".
 * Every field is nullable and defaults to null, so a missing key leaves its field null. Short
 * status codes sit in the companion beside their display text, and isPending checks the stored
 * code against the pending one.
 */
package com.belrarix.mrep.deserialize

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class ObligationListItem(
    @SerializedName("DoctorName") val doctorName: String? = null,
    @SerializedName("CreationDate") val creationDate: String? = null,
    @SerializedName("DoctorReferenceId") val doctorReferenceId: String? = null,
    @SerializedName("ZoneName") val zoneName: String? = null,
    @SerializedName("ObligationId") val obligationId: Int? = null,
    @SerializedName("ObligationValue") val obligationValue: Int? = null,
    @SerializedName("EmployeeId") val employeeId: Int? = null,
    @SerializedName("ExpectedDate") val expectedDate: String? = null,
    @SerializedName("LocationName") val locationName: String? = null,
    @SerializedName("RequestNotes") val requestNotes: String? = null,
    @SerializedName("ApprovalNotes") val approvalNotes: String? = null,
    @SerializedName("EmployeeName") val employeeName: String? = null,
    @SerializedName("DesignationName") val designationName: String? = null,
    @SerializedName("Status") val status: String? = null
) {
    companion object Constant {
        val STATUS_PENDING = "P"
        val STATUS_PENDING_TEXT = "Pending"

        val STATUS_APPROVED = "A"
        /**
         * The code "A" pairs with the display text "Active".
         */
        val STATUS_APPROVED_TEXT = "Active"

        /**
         * "AC" and "RE" begin with the same letters as "A" and "R", so codes must be compared
         * whole, not by prefix.
         */
        val STATUS_ACCEPTED = "AC"
        val STATUS_ACCEPTED_TEXT = "Accepted"

        val STATUS_REJECTED = "R"
        val STATUS_REJECTED_TEXT = "Rejected"

        val STATUS_ISSUED = "I"
        val STATUS_ISSUED_TEXT = "Issued"

        val STATUS_RECEIVED = "RE"
        val STATUS_RECEIVED_TEXT = "Received"

        /**
         * An "ALL" label with the id "-1", set apart from the one- and two-letter record codes
         * above.
         */
        val STATUS_ALL = "ALL"
        val STATUS_ALL_ID = "-1"
    }


    fun isPending() : Boolean {
        // TextUtils.equals accepts null, so a null status gives false; the match is
        // case-sensitive, so "p" also gives false.
        return TextUtils.equals(status, STATUS_PENDING)
    }
}
