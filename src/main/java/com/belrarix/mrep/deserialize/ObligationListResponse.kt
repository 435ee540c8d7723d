/*
 * Pairs a "Response" object with the "Data" list of obligation items; either may be null.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class ObligationListResponse(
    @SerializedName("Response") val response: Response? = null,
    @SerializedName("Data") val data: List<ObligationListItem>? = null
)
