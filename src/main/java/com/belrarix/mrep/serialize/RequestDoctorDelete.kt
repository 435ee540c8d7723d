/*
 * Gson payload with a doctor code, territory, designation level and device id; every field is
 * nullable with a null default, so callers set only what they need.
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

data class RequestDoctorDelete(
    @SerializedName("DoctorCode") val doctorCode: String? = null,
    @SerializedName("SavedBy") val savedBy: String? = null,
    @SerializedName("DesignationLevel") val designationLevel: Int? = null,
    @SerializedName("DeviceId") val deviceId: String? = null,
    @SerializedName("Status") val status: String? = null,
    @SerializedName("SuggestId") val suggestId : Int? = null,
    @SerializedName("TerritoryCode") val territoryCode: String? = null
)
