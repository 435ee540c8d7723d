/*
 * Gson reply that pairs a Response with a list of doctor reference ids and their frequencies. The
 * list, its items and every field may be null.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class DoctorFrequencyResponse(

	@field:SerializedName("Response")
	val response: Response? = null,

	@field:SerializedName("Data")
	val data: List<DataItem?>? = null
) {
	data class DataItem(

		@field:SerializedName("DoctorReferenceId")
		val doctorReferenceId: String? = null,

		@field:SerializedName("Frequency")
		val frequency: Int? = null
	)
}
