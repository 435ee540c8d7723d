/*
 * Groups a consignment confirmation for Gson. The property reasonNotes is sent under the JSON key
 * Reason, and isRejected stays null unless it is set.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class RequestSampleConfirm(
    @SerializedName("DeviceId")
    val deviceId: String? = null,
    @SerializedName("ConsignmentNumber")
    val consignmentNumber: String? = null,
    @SerializedName("TerritoryCode")
    val territoryCode: String? = null,
    @SerializedName("EmployeeId")
    val employeeId: Int? = null,
    @SerializedName("Reason")
    val reasonNotes: String? = null,
    @SerializedName("isRejected")
    val isRejected: Boolean? = null
)
