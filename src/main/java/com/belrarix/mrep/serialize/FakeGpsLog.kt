package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null, and id alone carries no SerializedName annotation.
 */
data class FakeGpsLog(
    val id: Int,
    @field:SerializedName("EmployeeId")
    val employeeId: Int,
    @field:SerializedName("Latitude")
    val lat: Double,
    @field:SerializedName("Longitude")
    val lng: Double,
    @field:SerializedName("CreateDate")
    val dateTime: String,
)
