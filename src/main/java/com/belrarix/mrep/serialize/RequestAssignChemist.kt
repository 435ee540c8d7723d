/*
 * Gson JSON model holding a chemist id, a user id, a list of employee ids and a latitude/longitude
 * pair.
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

data class RequestAssignChemist(

	@field:SerializedName("ChemistId")
	val chemistId: Int? = null,

	@field:SerializedName("UserId")
	val userId: Int? = null,

	@field:SerializedName("Employees")
	val employees: List<Int?>? = null,

	@field:SerializedName("Latitude")
	val latitude: Double? = null,

	@field:SerializedName("Longitude")
	val longitude: Double? = null
)
