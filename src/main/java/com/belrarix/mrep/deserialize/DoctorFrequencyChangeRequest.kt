/*
 * Gson request body that pairs a location, territory, employee and macro brick with a new
 * frequency. Every field is nullable and defaults to null, so any of them can be left unset, and
 * the property macroBrickname reads the JSON key MacroBrickName.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class DoctorFrequencyChangeRequest(

	@field:SerializedName("LocationId")
	var locationId: String? = null,

	@field:SerializedName("TerritoryCode")
	var territoryCode: String? = null,

	@field:SerializedName("Frequency")
	var frequency: Int? = null,

	@field:SerializedName("EmployeeId")
	var employeeId: Int? = null,

	@field:SerializedName("MacroBrickId")
	var macroBrickId: Int? = null,

	@field:SerializedName("MacroBrickName")
	var macroBrickname: String? = null
)
