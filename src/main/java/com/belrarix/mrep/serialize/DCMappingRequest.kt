/*
 * Immutable Gson request body that links a user, a device and an optional location to chemist ids,
 * with optional remarks.
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

data class DCMappingRequest(

	@SerializedName("UserId")
	val userId: Int,

	@SerializedName("DeviceId")
	val deviceId: String,

	@SerializedName("LocationId")
	val locationId: Int?,

	@SerializedName("Chemists")
	val chemists: List<Int>,

	@SerializedName("Remarks")
	val remarks: String? = null
)
