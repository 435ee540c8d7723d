package com.belrarix.mrep.serialize

import yb.c_2

/**
 * All filters default to null; dates are plain strings with no format enforced.
 */
data class RequestBrickSale(

	@field:c_2("Employees")
	val employees: List<Int?>? = null,

	@field:c_2("Teams")
	val teams: List<String?>? = null,

	@field:c_2("Distributors")
	val distributors: List<String?>? = null,

	@field:c_2("StartDate")
	val startDate: String? = null,

	@field:c_2("EndDate")
	val endDate: String? = null
)
