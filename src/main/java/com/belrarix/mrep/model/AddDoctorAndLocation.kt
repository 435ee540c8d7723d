/*
 * Gson payload that pairs a user id and doctor details with an optional location under the
 * annotated JSON names.
 */
package com.belrarix.mrep.model

import com.google.gson.annotations.SerializedName
import com.belrarix.mrep.deserialize.DoctorLocationUpdate

/**
 * userId defaults to 0 and mLocation to null, so only doctor is required.
 */
data class AddDoctorAndLocation(
    @SerializedName("UserId")
    val userId: Int = 0,
    @SerializedName("Doctor")
    val doctor: DoctorAddEditSuggestApiModel.Doctor,
    @SerializedName("Location")
    var mLocation: DoctorLocationUpdate? = null

)
