/*
 * Gson request body carrying a user id, a doctor reference id and a grade; every field is
 * optional.
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

data class RequestUpdateFenviNix(
    @SerializedName("DoctorReferenceId")
    val doctorReferenceId: String? = null,
    @SerializedName("UserId")
    val userId: Int? = null,
    @SerializedName("Grade")
    val grade: String? = null
)
