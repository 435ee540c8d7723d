package com.belrarix.mrep.serialize

import yb.c_2

/**
 * All fields default to null, so a request can carry only the fields a caller sets.
 */
data class RequestDoctorDelete(
    @c_2("DoctorCode") val doctorCode: String? = null,
    @c_2("SavedBy") val savedBy: String? = null,
    @c_2("DesignationLevel") val designationLevel: Int? = null,
    @c_2("DeviceId") val deviceId: String? = null,
    @c_2("Status") val status: String? = null,
    @c_2("SuggestId") val suggestId : Int? = null,
    @c_2("TerritoryCode") val territoryCode: String? = null
)
