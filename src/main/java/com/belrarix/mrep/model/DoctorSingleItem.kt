package com.belrarix.mrep.model

/**
 * Only ReferenceId is non-null; every other property accepts null, with no defaults.
 */
data class DoctorSingleItem(
        var ReferenceId: String,
        var DoctorName: String?,
        var Specialization: String?,
        var LocationId: Int?,
        var LocationName: String?,
        var LocationAddress:String?)
