/*
 * Gson model of a sample tracking list: a Response block plus a list of DataItem entries, each
 * giving the status, unit counts, consignment and address for one product. DataItem is Parcelable,
 * so a parsed entry can be put into a Bundle or Intent as is.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class SampleTrackingListResponse(

	@field:SerializedName("Response")
	val response: Response? = null,

	@field:SerializedName("Data")
	val data: List<DataItem>? = null
) {
	@Parcelize
	data class DataItem(

		@field:SerializedName("Status")
		var status: String? = null,

		@field:SerializedName("AssignedUnits")
		val assignedUnits: Int? = null,

		@field:SerializedName("TotalUnits")
		var totalUnits: Int? = null,

		@field:SerializedName("ProductName")
		var productName: String? = null,

		@field:SerializedName("AddedOn")
		var addedOn: String? = null,

		@field:SerializedName("ConsignmentNumber")
		var consignmentNumber: String? = null,

		@field:SerializedName("ShipmentAddress")
		var shipmentAddress: String? = null,

		@field:SerializedName("TerritoryCode")
		val territoryCode: String? = null,

		@field:SerializedName("ProductReferenceId")
		val productReferenceId: String? = null,

		@field:SerializedName("DisplayStatus")
		var displayStatus: String? = null,

		@field:SerializedName("isGift")
		var isGift: Boolean? = false,

		) : Parcelable {
		/**
		 * These are plain vals, not const, so each read goes through the companion's getter.
		 */
		companion object {
			val STATUS_PEDNING = "PENDING"
			val STATUS_CONFIRMED = "CONFIRMED"
			val STATUS_INTRANSIT = "INTRANSIT"

		}
	}
}
