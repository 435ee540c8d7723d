/*
 * Gson model pairing the "Response" object with a "Data" list of DistributorItem entries.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class CareDistributorsResponse(
    @SerializedName("Response")
    val response: Response? = null,
    @SerializedName("Data")
    val data: List<DistributorItem?>? = null
)
