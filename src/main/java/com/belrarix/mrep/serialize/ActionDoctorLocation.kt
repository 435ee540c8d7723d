/*
 * Gson model for a status decision with an employee id, a suggest id and a reason; every field is
 * nullable and defaults to null.
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

data class ActionDoctorLocation(
	@SerializedName("Status") val status: String? = null,
	@SerializedName("EmployeeId") val employeeId: Int? = null,
	@SerializedName("SuggestId") val suggestId: Int? = null,
	@SerializedName("Reason") val reason: String? = null
){
	companion object {
		/**
		 * These codes are meant for the Status field.
		 */
		val ACTION_ACCEPT = "A"
		val ACTION_REJECT = "R"
	}
}
