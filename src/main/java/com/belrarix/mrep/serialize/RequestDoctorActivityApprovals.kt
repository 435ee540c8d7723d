/*
 * Gson-mapped approval record for a doctor activity, in which every field is nullable with a null
 * default.
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

data class RequestDoctorActivityApprovals (

    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("Employee")
    val employee: Int? = null,
    @SerializedName("Comments")
    val comments: String? = null,
    @SerializedName("Id")
    val id: Int? = null
)
