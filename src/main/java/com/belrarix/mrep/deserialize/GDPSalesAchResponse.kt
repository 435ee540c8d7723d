package com.belrarix.mrep.deserialize

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import yb.c_2

/**
 * Every field is non-null with no default, so both parts must be supplied on construction. Data
 * must stay Parcelable because Parcelize writes it into the parcel.
 */
@Parcelize
data class GDPSalesAchResponse(
    @field:c_2("Data")
    val `data`: Data,
    @field:c_2("Response")
    val response: Response
) : Parcelable {
    /**
     * Scores are kept exactly as given. Nothing here checks their ranges or derives one from
     * another.
     */
    @Parcelize
    data class Data(
        @field:c_2("Achievement")
        val achievement: Double,
        @field:c_2("CallAveragePoints")
        val callAveragePoints: Double,
        @field:c_2("CallCoverage")
        val callCoverage: Double,
        @field:c_2("CustomerCoverage")
        val customerCoverage: Double,
        @field:c_2("CustomerCoveragePoints")
        val customerCoveragePoints: Double,
        @field:c_2("MasterScore")
        val masterScore: Double,
        @field:c_2("PlanDeviationPercentage")
        val planDeviationPercentage: Double,
        @field:c_2("PlanDeviationPoints")
        val planDeviationPoints: Double,
        @field:c_2("SalePoints")
        val salePoints: Double,
        @field:c_2("SaleValue")
        val saleValue: Double,
        @field:c_2("TargetAchievementPoints")
        val targetAchievementPoints: Double,
        @field:c_2("WorkPlanningPercentage")
        val workPlanningPercentage: Double,
        @field:c_2("WorkPlanningPoints")
        val workPlanningPoints: Double
    ) : Parcelable
}
