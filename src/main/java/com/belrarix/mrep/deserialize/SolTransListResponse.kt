package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

/**
 * Reply of reports/solution/transactions: the status block and one row per invoice. Every field
 * defaults to null, so absent JSON keys yield null; callers must null-check before use.
 */
data class SolTransListResponse(
    @SerializedName("Response")
    val response: Response? = null,

    @SerializedName("Data")
    val data: List<DataItem>? = null
) {
    data class DataItem(
        @SerializedName("InvoiceDate")
        val invoiceDate: String? = null,

        @SerializedName("TerritoryCode")
        val territoryCode: String? = null,

        @SerializedName("NetReceivable")
        val netReceivable: Double? = null,

        @SerializedName("AmountReceived")
        val amountReceived: Double? = null,

        @SerializedName("InvoiceAmount")
        val invoiceAmount: Double? = null,

        @SerializedName("InvoiceNumber")
        val invoiceNumber: String? = null,

        @SerializedName("PaymentTerms")
        val paymentTerms: String? = null,

        @SerializedName("CustomerName")
        val customerName: String? = null,

        @SerializedName("InvoicePath")
        val invoicePath: String? = null
    )
}
