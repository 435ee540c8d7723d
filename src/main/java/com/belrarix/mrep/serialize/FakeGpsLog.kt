package com.belrarix.mrep.serialize

import yb.c_2

/**
 * Every field is non-null, and id alone carries no c_2 annotation.
 */
data class FakeGpsLog(
    val id: Int,
    @field:c_2("EmployeeId")
    val employeeId: Int,
    @field:c_2("Latitude")
    val lat: Double,
    @field:c_2("Longitude")
    val lng: Double,
    @field:c_2("CreateDate")
    val dateTime: String,
)
