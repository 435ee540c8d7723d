package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

/**
 * Reply of obligation/GetDoctorActivityExpenseSuggestion: the field-force payments of a month, or
 * the one payment asked for by id.
 */
data class FFExpenseListResponse(
    @field:SerializedName("Response") val response: Response? = null,
    @field:SerializedName("Data") val data: List<DataItem>? = null
) {
    data class DataItem(
        @field:SerializedName("Id") val id: Int? = null,
        @field:SerializedName("PaymentType") val paymentType: String? = null,
        @field:SerializedName("Amount") val amount: Double? = null,
        @field:SerializedName("PaymentDate") val paymentDate: String? = null,
        @field:SerializedName("SenderCode") val senderCode: String? = null,
        @field:SerializedName("SenderName") val senderName: String? = null,
        @field:SerializedName("SenderDesignation") val senderDesignation: String? = null,
        @field:SerializedName("SenderNotes") val senderNotes: String? = null,
        @field:SerializedName("ReceiverName") val receiverName: String? = null,
        @field:SerializedName("IsReceived") val isReceived: Boolean? = null
    )
}
