/*
 * Gson filter payload in which team ids and territory codes start as empty lists, while event and
 * sale types default to null.
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

class DashBoardData(

	@field:SerializedName("teamIds")
	val teamIds: ArrayList<Int>? = ArrayList(),

	@field:SerializedName("territoryCodes")
	val territoryCodes: ArrayList<String> = ArrayList(),

	@field:SerializedName("eventTypes")
	val eventIds: List<Int>? = null,

	@field:SerializedName("saleTypes")
	val saleTypes: List<String>? = null
)
