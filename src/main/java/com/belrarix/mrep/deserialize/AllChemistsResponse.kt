/*
 * Gson model pairing the shared Response status with a nullable list of AllChemistEntity rows read
 * from the Data key.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName
import app.entity.AllChemistEntity

data class AllChemistsResponse (
    @SerializedName("Response")
    val response: Response? = null,

    @SerializedName("Data")
    val data: List<AllChemistEntity>? = null
)
