/*
 * Mutable Gson model holding a share, a chemist id and a text distributor id; every field is
 * nullable.
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

data class CareChemist(
	@field:SerializedName("Share")
	var share: Int? = null,

	@field:SerializedName("ChemistId")
	var chemistId: Int? = null,

	@field:SerializedName("DistributorId")
	var distributorId: String? = null
)
