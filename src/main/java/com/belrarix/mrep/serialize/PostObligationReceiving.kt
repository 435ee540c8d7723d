/*
 * Holds the request body for marking an obligation as received or not, with a signature, notes and
 * an optional image sent as Base64 strings.
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so callers set only the fields they have.
 */
data class PostObligationReceiving(
        @SerializedName("SignatureBase64")
        val signatureBase64: String? = null,
        @SerializedName("ReferenceId")
        val referenceId: String? = null,
        @SerializedName("UserId")
        val userId : Int? = null,
        @SerializedName("Id")
        val id: Int? = null,
        @SerializedName("IsReceive")
        val isReceive: Boolean? = null,
        @SerializedName("Notes")
        val notes: String? = null,
        @SerializedName("ImageBase64")
        val imageBase64: String? = null
)
