/*
 * Gson JSON model listing employee ids, team and distributor strings, and a start and end date
 * kept as plain strings.
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a no-argument instance has all five fields null.
 */
data class RequestBrickSale(

	@field:SerializedName("Employees")
	val employees: List<Int?>? = null,

	@field:SerializedName("Teams")
	val teams: List<String?>? = null,

	@field:SerializedName("Distributors")
	val distributors: List<String?>? = null,

	@field:SerializedName("StartDate")
	val startDate: String? = null,

	@field:SerializedName("EndDate")
	val endDate: String? = null
)
