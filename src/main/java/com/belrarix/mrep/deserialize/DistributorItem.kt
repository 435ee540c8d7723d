/*
 * Gson model for one distributor and the chemists listed under it.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

/**
 * Chemists reuse the item type nested in ObligationHistoryListResponse.
 */
data class DistributorItem(

    @field:SerializedName("DistributorId")
    val distributorId: String? = null,

    @field:SerializedName("DistributorName")
    val distributorName: String? = null,

    @field:SerializedName("Chemists")
    val chemists: List<ObligationHistoryListResponse.ChemistsItem>? = null
)
