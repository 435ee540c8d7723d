/*
 * Gson envelope holding a Response status block and one ObligationItem read from the "Data" key.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class ResponseObligationDetails(
    @SerializedName("Response")
    val response: Response? = null,

    @SerializedName("Data")
    val data: ObligationItem? = null,

    )
