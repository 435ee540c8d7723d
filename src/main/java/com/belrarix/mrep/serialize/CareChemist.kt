package com.belrarix.mrep.serialize

import yb.c_2

/**
 * distributorId is a String, while chemistId and share are Int.
 */
data class CareChemist(
	@field:c_2("Share")
	var share: Int? = null,

	@field:c_2("ChemistId")
	var chemistId: Int? = null,

	@field:c_2("DistributorId")
	var distributorId: String? = null
)
