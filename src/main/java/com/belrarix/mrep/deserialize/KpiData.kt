package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

/**
 * Key Performance Indicator (KPI) metrics returned from the server.
 *
 * Every value is nullable and defaults to `null` when it is missing
 * from the response.
 */
data class KpiData(
    @SerializedName("GolmValue") val golmValue: Int? = null,
    @SerializedName("TargetOfTheMonth") val targetOfTheMonth: Int? = null,
    @SerializedName("TotalDone") val totalDone: Int? = null,
    @SerializedName("TargetAchievement") val targetAchievement: Double? = null,
    @SerializedName("NotHappened") val notHappened: Int? = null,
    @SerializedName("AverageCallsPerDay") val averageCallsPerDay: Int? = null,
    @SerializedName("SaleDate") val saleDate: String? = null,
    @SerializedName("PlannedDone") val plannedDone: Int? = null,
    @SerializedName("SaleOfTheMonth") val saleOfTheMonth: Int? = null,
    @SerializedName("TotalPlanned") val totalPlanned: Int? = null,
    @SerializedName("AverageFieldDays") val averageFieldDays: Int? = null,
    @SerializedName("UnplannedDone") val unplannedDone: Int? = null,
    @SerializedName("AbsentDays") val absentDays: Int? = null,
    @SerializedName("GolyValue") val golyValue: Int? = null,
    @SerializedName("TargetDoctors") val targetDoctors: Int? = null,
    @SerializedName("PlannedDoctors") val plannedDoctors: Int? = null,
    @SerializedName("CoveredDoctors") val coveredDoctors: Int? = null,
    @SerializedName("UncoveredDoctors") val uncoveredDoctors: Int? = null,
    @SerializedName("Coverage") val doctorCoverage: Int? = null,
    @SerializedName("ISaleOfTheMonth") val iSaleOfTheMonth: Long? = null,
    @SerializedName("ITargetOfTheMonth") val iTargetOfTheMonth: Long? = null,
    @SerializedName("IMtdTargetValue") val iMtdTargetValue: Long? = null,
    @SerializedName("MtdTargetValue") val mtdTargetValue: Long? = null,
    @SerializedName("ITargetAchievement") val iTargetAchievement: Double? = null,
    @SerializedName("IMtdTargetAchievement") val iMtdTargetAchievement: Double? = null,
    @SerializedName("MtdTargetAchievement") val mtdTargetAchievement: Double? = null,
    @SerializedName("IGolmValue") val iGolmValue: Long? = null,
    @SerializedName("IGolyValue") val iGolyValue: Long? = null,
    @SerializedName("TimeGone") val timeGone: String? = null
)
