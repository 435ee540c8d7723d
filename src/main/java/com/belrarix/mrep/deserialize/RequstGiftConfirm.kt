/*
 * Request body whose properties Gson maps to the JSON keys in the annotations, carrying device,
 * territory, employee and record ids, a reason and an integer rejection flag, all nullable and
 * defaulting to null.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class RequstGiftConfirm(
    @SerializedName("DeviceId")
    val deviceId: String? = null,
    @SerializedName("TerritoryCode")
    val territoryCode: String? = null,
    @SerializedName("EmployeeId")
    val employeeId: Int? = null,
    @SerializedName("Reason")
    val reasonNotes: String? = null,
    @SerializedName("isRejected")
    val isRejected: Int? = null,
    @SerializedName("Id")
    val id: Int? = null
)
