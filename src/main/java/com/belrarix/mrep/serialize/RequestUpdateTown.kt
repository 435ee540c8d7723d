/*
 * Gson request body carrying a user id with a location id and base town id, all integers that
 * default to null.
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

data class RequestUpdateTown(
    @SerializedName("UserId")
    val userId: Int? = null,
    @SerializedName("LocationId")
    val locationId: Int? = null,
    @SerializedName("BaseTownId")
    val baseTownId: Int? = null
)
