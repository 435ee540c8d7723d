/*
 * Holds one obligation record as Gson builds it from JSON, mapping each server key to a nullable
 * property that defaults to null, except type, which defaults to 0. The nested product, chemist
 * and competitor lists reuse item types from ObligationHistoryListResponse. Only products and
 * competitors are var, so they can be reassigned after parsing. isPending derives the record's
 * state from the status string alone.
 */
package com.belrarix.mrep.deserialize

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys: durationType reads "DurationTypeName" and
 * paymentMode reads "PaymentModeName", so searches by key must use the annotation values.
 */
data class ObligationItem(
    @SerializedName("DoctorName")
        val doctorName: String? = null,
    @SerializedName("CreationDate")
        val creationDate: String? = null,
    @SerializedName("DoctorReferenceId")
        val doctorReferenceId: String? = null,
    @SerializedName("ObligationType")
        val obligationType: String? = null,
    @SerializedName("DurationTypeName")
        val durationType: String? = null,
    @SerializedName("PaymentModeName")
        val paymentMode: String? = null,
    @SerializedName("FromDate")
        val fromDate: String? = null,
    @SerializedName("ToDate")
        val toDate: String? = null,
    @SerializedName("Type")
        val type: Int? = 0,
    @SerializedName("Products")
        var products: List<ObligationHistoryListResponse.ProductsItem>? = null,
    @SerializedName("Chemists")
        val chemists: List<ObligationHistoryListResponse.ChemistsItem>? = null,
    @SerializedName("Competitors")
        var competitors: List<ObligationHistoryListResponse.CompetitorProductsItem>? = null,
    @SerializedName("ObligationValue")
        val obligationValue: Double? = null,
    @SerializedName("EmployeeId")
        val employeeId: Int? = null,
    @SerializedName("BusinessObjective")
        val businessObjective: String? = null,
    @SerializedName("ExpectedDate")
        val expectedDate: String? = null,
    @SerializedName("LocationName")
        val locationName: String? = null,
    @SerializedName("RequestNotes")
        val requestNotes: String? = null,
    @SerializedName("Remarks")
        val remarks: String? = null,
    @SerializedName("EnableReceiving")
        val enableReceiving: Boolean? = null,
    @SerializedName("Status")
        val status: String? = null,
    @SerializedName("RepEmployeeId")
        val repEmployeeId: Int? = null,
    @SerializedName("ChequeReferenceName")
        val chequeReferenceName: String? = null,
    @SerializedName("RepEmployeeName")
        val repEmployeeName: String? = null,
    @SerializedName("Attachment1")
        val attachment1: String? = null,
    @SerializedName("Attachment2")
        val attachment2: String? = null
) {


    fun isPending(): Boolean {
        // TextUtils.equals compares without throwing on a null status, so a record with no status
        // is reported as not pending whenever the constant is non-null.
        return TextUtils.equals(status, ObligationListItem.Constant.STATUS_PENDING)
    }

}
