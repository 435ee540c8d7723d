/*
 * Maps a JSON sale report onto nested Gson models: the top level holds a Response plus distributor
 * entries, each distributor lists chemist items, and each item lists per-product sale rows. Every
 * field is nullable with a null default, so keys absent from the JSON stay null and callers must
 * null-check at every level.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class BrickSaleResponse(
    @SerializedName("Response")
    val response: Response? = null,
    @SerializedName("Data")
    val data: List<DataItem>? = null
) {

    /**
     * One distributor's block; brickChemistSaleData is null rather than empty when its key is
     * missing from the JSON.
     */
    data class DataItem(
        @SerializedName("DistributorId")
        val distributorId: Int? = null,
        @SerializedName("BrickChemistSaleData")
        val brickChemistSaleData: List<BrickChemistSaleDataItem>? = null,
        @SerializedName("DistributorName")
        val distributorName: String? = null
    ) {

        /**
         * One chemist item under a distributor; its productSaleData elements are
         * ProductSaleDataItem, which is declared beside it in DataItem rather than inside it.
         */
        data class BrickChemistSaleDataItem(
            @SerializedName("ProductSaleData")
            val productSaleData: List<ProductSaleDataItem>? = null,
            @SerializedName("ItemName")
            val itemName: String? = null,
            @SerializedName("ItemId")
            val itemId: String? = null,
            @SerializedName("ItemDetail")
            val itemDetail: String? = null
        )
        /**
         * One product sale row; saleUnits and saleValue are Double, so fractional JSON numbers
         * parse, while teamId is Int.
         */
        data class ProductSaleDataItem(
            @SerializedName("ProductName")
            val productName: String? = null,
            @SerializedName("SaleUnits")
            val saleUnits: Double? = null,
            @SerializedName("TerritoryCode")
            val territoryCode: String? = null,
            @SerializedName("TeamName")
            val teamName: String? = null,
            @SerializedName("TeamId")
            val teamId: Int? = null,
            @SerializedName("SaleValue")
            val saleValue: Double? = null,
            @SerializedName("EmployeeReferenceId")
            val employeeReferenceId: String? = null,
            @SerializedName("EmployeeName")
            val employeeName: String? = null,
            @SerializedName("ProductReferenceId")
            val productReferenceId: String? = null
        )
    }
}
