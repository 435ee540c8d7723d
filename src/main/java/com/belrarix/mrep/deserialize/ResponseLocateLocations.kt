/*
 * Holds a Gson-mapped reply that lists located people, and lets the whole reply be passed between
 * Android components as a Parcelable, with parcel code generated by the parcelize plugin. Gson
 * matches JSON keys to fields by the serialized names, and every field is nullable, so readers
 * must allow for missing values at each level.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so an absent Data key leaves an empty list, while an explicit
 * JSON null leaves it null; the items themselves may also be null.
 */
@Parcelize
data class ResponseLocateLocations(
    @SerializedName("Response")
    val response: Response? = null,
    @SerializedName("Data")
    val data: MutableList<DataItem?>? = mutableListOf()
) : Parcelable {

    /**
     * Status block of the reply; TotalRecords is an independent count and is not derived from the
     * list size.
     */
    @Parcelize
    data class Response(
        @SerializedName("Message")
        val message: String? = null,
        @SerializedName("TakenTime")
        val takenTime: String? = null,
        @SerializedName("EventId")
        val eventId: Int? = null,
        @SerializedName("TotalRecords")
        val totalRecords: Int? = null,
        @SerializedName("IsAllowed")
        val isAllowed: Boolean? = null
    ) : Parcelable

    /**
     * One located entry, with its coordinates held as nullable Doubles; color is the only var, so
     * it can be set after parsing.
     */
    @Parcelize
    data class DataItem(
        @SerializedName("Designation")
        val designation: String? = null,
        @SerializedName("ActivityDate")
        val activityDate: String? = null,
        @SerializedName("Activity")
        val activity: String? = null,
        @SerializedName("Team")
        val team: String? = null,
        @SerializedName("Latitude")
        val latitude: Double? = null,
        @SerializedName("Id")
        val id: Int? = null,
        @SerializedName("EmployeeName")
        val employeeName: String? = null,
        @SerializedName("EmployeeReferenceId")
        val employeeReferenceId: String? = null,
        @SerializedName("Longitude")
        val longitude: Double? = null,
        // Set locally; not read from JSON and not written to the parcel
        @IgnoredOnParcel
        var color: Float? = null,
        @SerializedName("Level")
        val mLevel: Int? = null
    ) : Parcelable
}
