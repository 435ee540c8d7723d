package com.belrarix.mrep.serialize

import yb.c_2

/**
 * userId, deviceId and chemists are required; locationId may be null but has no default.
 */
data class DCMappingRequest(

	@c_2("UserId")
	val userId: Int,

	@c_2("DeviceId")
	val deviceId: String,

	@c_2("LocationId")
	val locationId: Int?,

	@c_2("Chemists")
	val chemists: List<Int>,

	@c_2("Remarks")
	val remarks: String? = null
)
