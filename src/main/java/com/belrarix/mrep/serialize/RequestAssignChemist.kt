package com.belrarix.mrep.serialize

import yb.c_2

/**
 * Every property defaults to null, so callers may set any subset.
 */
data class RequestAssignChemist(

	@field:c_2("ChemistId")
	val chemistId: Int? = null,

	@field:c_2("UserId")
	val userId: Int? = null,

	@field:c_2("Employees")
	val employees: List<Int?>? = null,

	@field:c_2("Latitude")
	val latitude: Double? = null,

	@field:c_2("Longitude")
	val longitude: Double? = null
)
