/*
 * Gson model of lookup categories: each "Data" entry holds a category id, its name and a list of
 * Value/Name pairs.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class CommonLookUpsResponse(
    @SerializedName("Response")
    val response: Response? = null,
    @SerializedName("Data")
    val data: List<DataItem?>? = null
) {
    data class DataItem(
        @SerializedName("CategoryId")
        val categoryId: Int? = null,
        @SerializedName("CategoryName")
        val categoryName: String? = null,
        @SerializedName("LookupValues")
        val lookupValues: List<LookupValuesItem?>? = null
    )

    /**
     * One option in a category; Value and Name are both read as strings, and either stays null
     * when its key is absent.
     */
    data class LookupValuesItem(
        @SerializedName("Value")
        val value: String? = null,
        @SerializedName("Name")
        val name: String? = null
    )
}
