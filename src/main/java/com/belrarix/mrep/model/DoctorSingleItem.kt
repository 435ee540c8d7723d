/*
 * Flat doctor entry with a single location, where only referenceId is non-null.
 */
package com.belrarix.mrep.model

data class DoctorSingleItem(
        var referenceId: String,
        var doctorName: String?,
        var specialization: String?,
        var locationId: Int?,
        var locationName: String?,
        var locationAddress:String?)
