package com.belrarix.mrep.deserialize

import yb.c_2

/**
 * Every field defaults to null, so callers must handle a missing list and date text that has not
 * been parsed.
 */
data class GazetteHolidaysResponse(

	@field:c_2("Response")
	val response: Response? = null,

	@field:c_2("Data")
	val data: List<Holiday>? = null
) {

	data class Holiday(

		@field:c_2("Description")
		val description: String? = null,

		@field:c_2("Title")
		val title: String? = null,

		@field:c_2("Date")
		val date: String? = null
	)
}
