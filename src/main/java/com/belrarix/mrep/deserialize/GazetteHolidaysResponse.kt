/*
 * Gson model for a holiday list under "Data", beside a "Response" block.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class GazetteHolidaysResponse(

	@field:SerializedName("Response")
	val response: Response? = null,

	@field:SerializedName("Data")
	val data: List<Holiday>? = null
) {

	/**
	 * Every property defaults to null, so missing keys stay null; date stays an unparsed String.
	 */
	data class Holiday(

		@field:SerializedName("Description")
		val description: String? = null,

		@field:SerializedName("Title")
		val title: String? = null,

		@field:SerializedName("Date")
		val date: String? = null
	)
}
