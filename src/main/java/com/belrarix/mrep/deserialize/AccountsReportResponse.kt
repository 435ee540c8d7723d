/*
 * Holds the parsed accounts report as Gson data classes: a shared Response status, one Summary of
 * balances and totals, and a list of DataItem payment rows. Each field is nullable and defaults to
 * null, so a key missing from the JSON leaves null and callers must check before use. Each
 * SerializedName string must match the server key exactly, capitals included.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class AccountsReportResponse (
    @SerializedName("Response")
    val response: Response? = null,

    @SerializedName("Summary")
    val summary: Summary? = null,

    @SerializedName("Data")
    val data: List<DataItem>? = null
){
    /**
     * One payment row under the Data key, linking ids for payment, employee and doctor activity.
     */
    data class DataItem (
        @SerializedName("ActivityName")
        val activityName: String? = null,

        @SerializedName("PaymentSuggestId")
        val paymentSuggestId: Int? = null,

        @SerializedName("PaymentDate")
        val paymentDate: String? = null,

        @SerializedName("Amount")
        val amount: Double? = null,

        @SerializedName("DoctorActivityId")
        val doctorActivityId: Int? = null,

        @SerializedName("Id")
        val id: Int? = null,

        @SerializedName("EmployeeId")
        val employeeId: Int? = null,

        @SerializedName("IsReceived")
        val isReceived: Boolean? = null
    )

    /**
     * Totals for the report; the key string TotalReciepts must stay spelled as the JSON sends it
     * or the value stays null.
     */
    data class Summary (
        @SerializedName("TotalReciepts")
        val totalReciepts: Double? = null,

        @SerializedName("AvailableBalance")
        val availableBalance: Double? = null,

        @SerializedName("OpeningBalance")
        val openingBalance: Double? = null,

        @SerializedName("EmployeeId")
        val employeeId: Int? = null,

        @SerializedName("TotalPayments")
        val totalPayments: Double? = null
    )
}
