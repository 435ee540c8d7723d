/*
 * Gson model of a record sent or received as JSON, with each property bound to a capitalised JSON
 * key through its field annotation. Missing keys stay null, and the dates are kept as raw strings
 * rather than parsed.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so callers may build partial instances and
 * nothing here checks that the fields are present or agree with each other.
 */
data class Data(

    @field:SerializedName("StartDate")
    val startDate: String? = null,

    @field:SerializedName("Type")
    val type: Int? = null,

    @field:SerializedName("Towns")
    val towns: List<TownsItem>? = null,

    @field:SerializedName("DeviceId")
    val deviceId: String? = null,

    @field:SerializedName("Comments")
    val comments: String? = null,

    @field:SerializedName("Allowances")
    val allowances: List<AllowancesItem>? = null,

    @field:SerializedName("Coverage")
    val coverage: String? = null,

    @field:SerializedName("GradeId")
    val gradeId: Int? = null,

    @field:SerializedName("EmployeeId")
    val employeeId: Int? = null,

    @field:SerializedName("EndDate")
    val endDate: String? = null,

    @field:SerializedName("ExpensePurpose")
    val expensePurpose: String? = null
)
