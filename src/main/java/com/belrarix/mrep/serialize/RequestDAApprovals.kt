/*
 * Gson JSON model carrying a status, an employee id, comments and a record id, each nullable and
 * defaulting to null.
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

data class RequestDAApprovals(

	@field:SerializedName("Status")
	val status: String? = null,

	@field:SerializedName("Employee")
	val employee: Int? = null,

	@field:SerializedName("Comments")
	val comments: String? = null,

	@field:SerializedName("Id")
	val id: Int? = null
)
