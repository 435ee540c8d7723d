package com.belrarix.mrep.deserialize

import yb.c_2

/**
 * All fields are nullable, and dates stay raw strings, so any parsing or format check is up to the
 * caller.
 */
data class PMDCResponse(
    @c_2("ExpiryDate") val expiryDate: String? = null,
    @c_2("IssueDate") val issueDate: String? = null,
    @c_2("Gender") val gender: String? = null,
    @c_2("EditBy") val editBy: String? = null,
    @c_2("Area") val area: Any? = null,
    @c_2("Type") val type: String? = null,
    @c_2("Qualification") val qualification: String? = null,
    @c_2("Active") val active: Boolean? = null,
    @c_2("AddDate") val addDate: String? = null,
    @c_2("FullName") val fullName: String? = null,
    @c_2("EditOn") val editOn: String? = null,
    @c_2("UniversityName") val universityName: String? = null,
    @c_2("RegistrationNumber") val registrationNumber: String? = null,
    @c_2("FatherName") val fatherName: String? = null
)
