package com.belrarix.mrep.deserialize

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import yb.c_2

/**
 * Every property has a default, so the class can be built with no arguments, and any value not
 * supplied stays null.
 */
@Parcelize
data class DoctorActivityListResponse(@field:c_2("Response") val response: Response? = null, @field:c_2("Data") val data: List<DataItem>? = null) :
    Parcelable {
    /**
     * Only constructor properties are written to the Parcel. The status flags are not stored; they
     * are recomputed from status after unparceling.
     */
    @Parcelize
    data class DataItem(
        @field:c_2("DoctorName") val doctorName: String? = null,
        @field:c_2("Products") val products: List<ProductsItem>? = null,
        @field:c_2("PaymentReference") val paymentReference: String? = null,
        @field:c_2("PostActivityActualAmount") val postActivityActualAmount: Double? = null,
        @field:c_2("ActivityDate") val activityDate: String? = null,
        @field:c_2("ActivityTypeId") val activityTypeId: Int? = null,
        @field:c_2("EmployeeName") val employeeName: String? = null,
        @field:c_2("TerritoryCode") val territoryCode: String? = null,
        @field:c_2("Designation") val designation: String? = null,
        @field:c_2("PaymentModeId") val paymentModeId: Int? = null,
        @field:c_2("ActivityType") val activityType: String? = null,
        @field:c_2("Status") val status: String? = null,
        @field:c_2("LocationId") val locationId: Int? = null,
        @field:c_2("IsPostActivity") var isPostActivity: Boolean = false,

        @field:c_2("Locations") val locations: List<LocationsItem>? = null,
        @field:c_2("ActivityAmount") val activityAmount: Double? = null,
        @field:c_2("PostActivityAddressName") val postActivityAddressName: String? = null,
        @field:c_2("Comments") val comments: String? = null,
        @field:c_2("DoctorReferenceId") val doctorReferenceId: String? = null,
        @field:c_2("ReferenceId") val referenceId: String? = null,
        @field:c_2("Specialty") val specialty: String? = null,
        @field:c_2("MobileNumber") val mobileNumber: String? = null,
        @field:c_2("UserId") val userId: Int? = null,
        @field:c_2("PostActivityReferenceNumber") val postActivityReferenceNumber: String? = null,
        @field:c_2("ImageId") val imageId: String? = null,
        @field:c_2("ImageUrl") val imageUrl: String? = null,
        @field:c_2("PostActivityVendorName") val postActivityVendorName: String? = null,
        @field:c_2("Id") val id: Int? = null,
        @field:c_2("PaymentMode") val paymentMode: String? = null,
        @field:c_2("CustomDateTime") val customDateTime: String? = null


    ) :
        Parcelable {

        companion object Constant {
            val STATUS_PENDING = "Pending"
            val STATUS_APPROVED = "Approved"
            val STATUS_REJECTED = "Rejected"
            /**
             * Neither "ALL" nor "-1" matches any of the status checks below, so no item ever
             * reports them as its own status.
             */
            val STATUS_ALL = "ALL"
            val STATUS_ALL_ID = "-1"
        }

        // Status checks ignore case, so "pending" and "PENDING" both match. A null or unrecognised
        // status makes all three checks false.
        val isPending: Boolean
            get() = STATUS_PENDING.equals(status, ignoreCase = true)

        val isApproved: Boolean
            get() = STATUS_APPROVED.equals(status, ignoreCase = true)
        val isRejected: Boolean
            get() = STATUS_REJECTED.equals(status, ignoreCase = true)

        @Parcelize
        data class ProductsItem(
            @field:c_2("ProductName") val productName: String? = null,
            @field:c_2("ProductId") val productId: Int? = null


        ) : Parcelable

        @Parcelize
        data class LocationsItem(
            @field:c_2("Address") val address: String? = null,
            @field:c_2("LocationId") val locationId: Int? = null,
            @field:c_2("LocationName") val locationName: String? = null
        ) : Parcelable

    }

}
