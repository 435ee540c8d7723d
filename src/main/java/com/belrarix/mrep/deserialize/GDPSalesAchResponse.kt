/*
 * Maps a JSON object with "Data" and "Response" keys into immutable values that Gson fills by
 * reflection, and makes the whole tree Parcelable for passing between Android components. The
 * @field: target puts each SerializedName on the backing field, which Gson reads.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelize writes only primary-constructor properties, so every property type, Data included,
 * must itself be Parcelable.
 */
@Parcelize
data class GDPSalesAchResponse(
    @field:SerializedName("Data")
    val `data`: Data,
    @field:SerializedName("Response")
    val response: Response
) : Parcelable {
    /**
     * Each metric is a non-null Kotlin Double, stored as a primitive double, so a key absent from
     * the JSON reads as 0.0.
     */
    @Parcelize
    data class Data(
        @field:SerializedName("Achievement")
        val achievement: Double,
        @field:SerializedName("CallAveragePoints")
        val callAveragePoints: Double,
        @field:SerializedName("CallCoverage")
        val callCoverage: Double,
        @field:SerializedName("CustomerCoverage")
        val customerCoverage: Double,
        @field:SerializedName("CustomerCoveragePoints")
        val customerCoveragePoints: Double,
        @field:SerializedName("MasterScore")
        val masterScore: Double,
        @field:SerializedName("PlanDeviationPercentage")
        val planDeviationPercentage: Double,
        @field:SerializedName("PlanDeviationPoints")
        val planDeviationPoints: Double,
        @field:SerializedName("SalePoints")
        val salePoints: Double,
        @field:SerializedName("SaleValue")
        val saleValue: Double,
        @field:SerializedName("TargetAchievementPoints")
        val targetAchievementPoints: Double,
        @field:SerializedName("WorkPlanningPercentage")
        val workPlanningPercentage: Double,
        @field:SerializedName("WorkPlanningPoints")
        val workPlanningPoints: Double
    ) : Parcelable
}
