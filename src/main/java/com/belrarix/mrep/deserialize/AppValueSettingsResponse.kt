package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

/**
 * Reply of the validation host's auth/settings?company=: the company's value settings. sync.AppSettings
 * keeps it as JSON under "app.valueSettings"; screens read their flags from there. Every value may be
 * absent, so all are nullable.
 */
data class AppValueSettingsResponse(
    @SerializedName("Response") val response: Response? = null,
    @SerializedName("Data") val data: Data? = null
) {
    data class Data(
        @SerializedName("PopUpRadiusRestriction") val popUpRadiusRestriction: Int? = null,
        @SerializedName("SyncAfterInMinutes") val syncAfterInMinutes: Int? = null,
        @SerializedName("EnableUpdateInfoPopup") val enableUpdateInfoPopup: Boolean? = null,
        @SerializedName("EnableUpdateMandatory") val enableUpdateMandatory: Boolean? = null,
        @SerializedName("UpdatedServiceUrl") val updatedServiceUrl: String? = null,
        @SerializedName("SslHash") val sslHash: String? = null,
        @SerializedName("CallLogRadius") val callLogRadius: Int? = null,
        @SerializedName("RestrictCurrentLocation") val restrictCurrentLocation: Boolean? = null,
        @SerializedName("RestrictPracticePlaceLocation") val restrictPracticePlaceLocation: Boolean? = null,
        @SerializedName("PracticePlaceRadiusRestriction") val practicePlaceRadiusRestriction: Boolean? = null,
        @SerializedName("RestrictSyncEvent") val restrictSyncEvent: String? = null,
        @SerializedName("ManualMileageAllowed") val manualMileageAllowed: Boolean? = null,
        @SerializedName("PmdcSearchAllowed") val pmdcSearchAllowed: Int? = null,
        @SerializedName("DoctorAdditionAllowed") val doctorAdditionAllowed: Int? = null,
        @SerializedName("EnableCoachingModule") val enableCoachingModule: Boolean? = null,
        @SerializedName("EnableAddDoctors") val enableAddDoctors: Boolean? = null,
        @SerializedName("AddDoctorsMinVersion") val addDoctorsMinVersion: Int? = null,
        @SerializedName("EnableAddWorkPlan") val enableAddWorkPlan: Boolean? = null,
        @SerializedName("AddWorkPlanMinVersion") val addWorkPlanMinVersion: Int? = null,
        @SerializedName("EnableAddExpenses") val enableAddExpenses: Boolean? = null,
        @SerializedName("AddExpensesMinVersion") val addExpensesMinVersion: Int? = null,
        @SerializedName("TrackLocation") val trackLocation: Boolean? = null
    )
}
