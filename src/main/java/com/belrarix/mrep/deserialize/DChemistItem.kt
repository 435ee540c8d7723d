/*
 * Gson model of one row that links a chemist to a distributor, with an address and a brick name as
 * text.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a key missing from the JSON leaves its field
 * null.
 */
data class DChemistItem(
    @SerializedName("DistributorId")
    val distributorId: Int? = null,
    @SerializedName("Address")
    val address: String? = null,
    @SerializedName("DistributorName")
    val distributorName: String? = null,
    @SerializedName("ChemistName")
    val chemistName: String? = null,
    @SerializedName("BrickName")
    val brickName: String? = null,
    @SerializedName("ChemistId")
    val chemistId: Int? = null
)
