package com.belrarix.mrep.serialize

import yb.c_2

/**
 * All properties default to null; status is free text, not a fixed set.
 */
data class RequestDAApprovals(

	@field:c_2("Status")
	val status: String? = null,

	@field:c_2("Employee")
	val employee: Int? = null,

	@field:c_2("Comments")
	val comments: String? = null,

	@field:c_2("Id")
	val id: Int? = null
)
