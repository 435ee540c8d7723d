package com.belrarix.mrep.serialize

import yb.c_2

/**
 * Properties are mutable vars here, and keys cannot hold null entries.
 */
data class RequestDeleteWorkPlanList(

	@field:c_2("keys")
	var keys: List<String>? = null,

	@field:c_2("employee")
	var employee: Int? = null,
)
