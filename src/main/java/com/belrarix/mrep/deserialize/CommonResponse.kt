/*
 * Gson model for replies that hold only a "Response" object and no "Data" list.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class CommonResponse(
    @SerializedName("Response")
    val response: Response? = null
)
