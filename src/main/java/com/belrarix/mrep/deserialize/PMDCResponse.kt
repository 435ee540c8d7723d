/*
 * Holds a registration record that Gson reads from JSON. Dates stay as raw strings, "Active" is a
 * nullable Boolean, and any field whose key is missing stays null.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class PMDCResponse(
    @SerializedName("ExpiryDate") val expiryDate: String? = null,
    @SerializedName("IssueDate") val issueDate: String? = null,
    @SerializedName("Gender") val gender: String? = null,
    @SerializedName("EditBy") val editBy: String? = null,
    @SerializedName("Area") val area: Any? = null,
    @SerializedName("Type") val type: String? = null,
    @SerializedName("Qualification") val qualification: String? = null,
    @SerializedName("Active") val active: Boolean? = null,
    @SerializedName("AddDate") val addDate: String? = null,
    @SerializedName("FullName") val fullName: String? = null,
    @SerializedName("EditOn") val editOn: String? = null,
    @SerializedName("UniversityName") val universityName: String? = null,
    @SerializedName("RegistrationNumber") val registrationNumber: String? = null,
    @SerializedName("FatherName") val fatherName: String? = null
)
