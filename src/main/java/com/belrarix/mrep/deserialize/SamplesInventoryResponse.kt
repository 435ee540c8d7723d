/*
 * Gson model of a sample stock report: a Response block plus per-product DataItem rows with
 * opening balance, received, issued and closing stock counts.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class SamplesInventoryResponse(

	@field:SerializedName("Response")
	val response: Response? = null,

	@field:SerializedName("Data")
	val data: List<DataItem>? = null
) {
	/**
	 * Unlike the tracking DataItem, this class is not Parcelable. Every count is a nullable Int,
	 * so callers must handle a missing value.
	 */
	data class DataItem(

		@field:SerializedName("ReceivedStock")
		var receivedStock: Int? = null,

		@field:SerializedName("ClosingStock")
		var closingStock: Int? = null,

		@field:SerializedName("ProductName")
		var productName: String? = null,

		@field:SerializedName("OpeningBalance")
		var openingBalance: Int? = null,

		@field:SerializedName("IssuedStock")
		var issuedStock: Int? = null,

		@field:SerializedName("ProductId")
		var productId: Int? = null,

		@field:SerializedName("ProductReferenceId")
		val productReferenceId: String? = null,

	)
}
