/*
 * Holds product sales by chemist as read by Gson: a Response and a list of sale items that may be
 * null.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class ProductSaleByChemistResponse(
    @SerializedName("Response")
    val response: Response,
    @SerializedName("Data")
    val data: List<ProductSaleItem>? = null
)
