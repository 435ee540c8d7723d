package com.belrarix.mrep.serialize

import yb.c_2

/**
 * This is not a data class, so it has no generated equals or copy. eventIds carries the annotation
 * string "eventTypes".
 */
class DashBoardData(

	@field:c_2("teamIds")
	val teamIds: ArrayList<Int>? = ArrayList(),

	@field:c_2("territoryCodes")
	val territoryCodes: ArrayList<String> = ArrayList(),

	@field:c_2("eventTypes")
	val eventIds: List<Int>? = null,

	@field:c_2("saleTypes")
	val saleTypes: List<String>? = null
)
