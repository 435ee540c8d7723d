/*
 * Holds a response code, body text and an optional refresh flag.
 */
package com.belrarix.mrep.deserialize

data class InternalResponse(
    val responseCode: Int,
    var response: String,
    val refresh: Boolean? = null
)
