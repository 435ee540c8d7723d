/*
 * Gson envelope that pairs a response status with a MainDL payload.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class DoctorAndLocationResponse(

    @field:SerializedName("Response")
    val response: Response? = null,

    @field:SerializedName("Data")
    val data: MainDL? = null
)
