package com.belrarix.mrep.serialize

import yb.c_2

data class ActionDoctorLocation(
	@c_2("Status") val status: String? = null,
	@c_2("EmployeeId") val employeeId: Int? = null,
	@c_2("SuggestId") val suggestId: Int? = null,
	@c_2("Reason") val reason: String? = null
){
	/**
	 * These are plain vals, not const, so Java reaches them through Companion getters.
	 */
	companion object {
		val ACTION_ACCEPT = "A"
		val ACTION_REJECT = "R"
	}
}
