/*
 * Gson model pairing the "Response" object with a "Data" list of DChemistItem rows.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class DCMappingResponse(
    @SerializedName("Response")
    val response: Response? = null,
    @SerializedName("Data")
    val data: List<DChemistItem?>? = null
)
