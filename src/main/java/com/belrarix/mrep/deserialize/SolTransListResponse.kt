package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

/** Reply of reports/solution/transactions: the invoices of a date range with what was received. */
data class SolTransListResponse(
    @field:SerializedName("Response") val response: Response? = null,
    @field:SerializedName("Data") val data: List<DataItem>? = null
) {
    data class DataItem(
        @field:SerializedName("CustomerName") val customerName: String? = null,
        @field:SerializedName("TerritoryCode") val territoryCode: String? = null,
        @field:SerializedName("InvoiceNumber") val invoiceNumber: String? = null,
        @field:SerializedName("InvoiceDate") val invoiceDate: String? = null,
        @field:SerializedName("InvoiceAmount") val invoiceAmount: Double? = null,
        @field:SerializedName("NetReceivable") val netReceivable: Double? = null,
        @field:SerializedName("AmountReceived") val amountReceived: Double? = null,
        @field:SerializedName("PaymentTerms") val paymentTerms: String? = null,
        @field:SerializedName("InvoicePath") val invoicePath: String? = null
    )
}
