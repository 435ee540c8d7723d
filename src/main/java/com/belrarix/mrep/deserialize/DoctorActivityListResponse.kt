/*
 * Maps a JSON reply listing doctor activities into Parcelable models through Gson field names, so
 * the parsed list can be passed between Android components in Bundles or Intents. The outer class
 * pairs a Response object with a list of DataItem entries. Each entry carries nested product and
 * location lists and works out its approval state from the raw status string. Every field except
 * isPostActivity is nullable with a null default, so JSON keys that are absent keep those defaults
 * instead of failing the parse.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Top-level reply wrapper; both Response and Data may be null when the JSON omits them, so callers
 * must check before iterating the list.
 */
@Parcelize
data class DoctorActivityListResponse(@field:SerializedName("Response") val response: Response? = null, @field:SerializedName("Data") val data: List<DataItem>? = null) :
    Parcelable {
    /**
     * One activity record; amounts arrive as Doubles and ids as Ints, while ActivityDate and
     * CustomDateTime stay raw strings that are not parsed here.
     */
    @Parcelize
    data class DataItem(
        @field:SerializedName("DoctorName") val doctorName: String? = null,
        @field:SerializedName("Products") val products: List<ProductsItem>? = null,
        @field:SerializedName("PaymentReference") val paymentReference: String? = null,
        @field:SerializedName("PostActivityActualAmount") val postActivityActualAmount: Double? = null,
        @field:SerializedName("ActivityDate") val activityDate: String? = null,
        @field:SerializedName("ActivityTypeId") val activityTypeId: Int? = null,
        @field:SerializedName("EmployeeName") val employeeName: String? = null,
        @field:SerializedName("TerritoryCode") val territoryCode: String? = null,
        @field:SerializedName("Designation") val designation: String? = null,
        @field:SerializedName("PaymentModeId") val paymentModeId: Int? = null,
        @field:SerializedName("ActivityType") val activityType: String? = null,
        @field:SerializedName("Status") val status: String? = null,
        @field:SerializedName("LocationId") val locationId: Int? = null,
        @field:SerializedName("IsPostActivity") var isPostActivity: Boolean = false,

        @field:SerializedName("Locations") val locations: List<LocationsItem>? = null,
        @field:SerializedName("ActivityAmount") val activityAmount: Double? = null,
        @field:SerializedName("PostActivityAddressName") val postActivityAddressName: String? = null,
        @field:SerializedName("Comments") val comments: String? = null,
        @field:SerializedName("DoctorReferenceId") val doctorReferenceId: String? = null,
        @field:SerializedName("ReferenceId") val referenceId: String? = null,
        @field:SerializedName("Specialty") val specialty: String? = null,
        @field:SerializedName("MobileNumber") val mobileNumber: String? = null,
        @field:SerializedName("UserId") val userId: Int? = null,
        @field:SerializedName("PostActivityReferenceNumber") val postActivityReferenceNumber: String? = null,
        @field:SerializedName("ImageId") val imageId: String? = null,
        @field:SerializedName("ImageUrl") val imageUrl: String? = null,
        @field:SerializedName("PostActivityVendorName") val postActivityVendorName: String? = null,
        @field:SerializedName("Id") val id: Int? = null,
        @field:SerializedName("PaymentMode") val paymentMode: String? = null,
        @field:SerializedName("CustomDateTime") val customDateTime: String? = null


    ) :
        Parcelable {

        // The first three constants are the status texts that the getters below compare against.
        companion object Constant {
            val STATUS_PENDING = "Pending"
            val STATUS_APPROVED = "Approved"
            val STATUS_REJECTED = "Rejected"
            val STATUS_ALL = "ALL"
            val STATUS_ALL_ID = "-1"
        }

        // Case-insensitive match, so "PENDING" or "pending" both give true; a null status makes
        // this and the other two getters false, because equals with a null argument returns false.
        val isPending: Boolean
            get() = STATUS_PENDING.equals(status, ignoreCase = true)

        val isApproved: Boolean
            get() = STATUS_APPROVED.equals(status, ignoreCase = true)
        val isRejected: Boolean
            get() = STATUS_REJECTED.equals(status, ignoreCase = true)

        // Product tied to an activity, nested so it can be parcelled along with its DataItem.
        @Parcelize
        data class ProductsItem(
            @field:SerializedName("ProductName") val productName: String? = null,
            @field:SerializedName("ProductId") val productId: Int? = null


        ) : Parcelable

        // Address entry for an activity; its LocationId is kept separately from the record's own
        // LocationId field.
        @Parcelize
        data class LocationsItem(
            @field:SerializedName("Address") val address: String? = null,
            @field:SerializedName("LocationId") val locationId: Int? = null,
            @field:SerializedName("LocationName") val locationName: String? = null
        ) : Parcelable

    }

}
