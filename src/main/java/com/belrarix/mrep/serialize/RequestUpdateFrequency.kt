/*
 * Gson request body carrying a user id, territory code, doctor reference id and an integer
 * frequency, all optional with null defaults.
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

data class RequestUpdateFrequency(
    @SerializedName("UserId")
    val userId: Int? = null,
    @SerializedName("TerritoryCode")
    val territoryCode: String? = null,
    @SerializedName("Frequency")
    val frequency: Int? = null,
    @SerializedName("DoctorRerenceId")
    val doctorRerenceId: String? = null
)
