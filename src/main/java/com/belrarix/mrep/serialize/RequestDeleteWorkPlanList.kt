/*
 * Gson JSON model of string keys and an employee id, with lowercase JSON names and mutable var
 * properties.
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

data class RequestDeleteWorkPlanList(

	@field:SerializedName("keys")
	var keys: List<String>? = null,

	@field:SerializedName("employee")
	var employee: Int? = null,
)
