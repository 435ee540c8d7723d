package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

/**
 * Answer of the team-wise quantitative sale (dashboard/quantative/sale/teamWise): one sale summary
 * per team. Missing numbers stay null; TeamSaleDetail turns them into 0.
 */
data class TeamWiseNewResponse(
    @field:SerializedName("Response")
    val response: Response? = null,
    @field:SerializedName("TeamWiseSales")
    val teamWiseSales: List<TeamWiseSale?>? = null
) {
    data class TeamWiseSale(
        @field:SerializedName("TeamId")
        val teamId: Int? = null,
        @field:SerializedName("TeamName")
        val teamName: String? = null,
        @field:SerializedName("SaleValue")
        val saleValue: Double? = null,
        @field:SerializedName("SaleUnits")
        val saleUnits: Double? = null,
        @field:SerializedName("TargetValue")
        val targetValue: Double? = null,
        @field:SerializedName("TargetUnits")
        val targetUnits: Double? = null,
        @field:SerializedName("Achievement")
        val achievement: Double? = null,
        @field:SerializedName("Golm")
        val golm: Double? = null,
        @field:SerializedName("Goly")
        val goly: Double? = null
    )
}
