package com.belrarix.mrep.deserialize

import yb.c_2

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor. Callers
 * must null-check each level of the nesting.
 */
data class BrickSaleResponse(
    @c_2("Response")
    val response: Response? = null,
    @c_2("Data")
    val data: List<DataItem>? = null
) {

    /**
     * Nesting runs distributor, then item, then product rows. Both the list and its elements can
     * be absent.
     */
    data class DataItem(
        @c_2("DistributorId")
        val distributorId: Int? = null,
        @c_2("BrickChemistSaleData")
        val brickChemistSaleData: List<BrickChemistSaleDataItem>? = null,
        @c_2("DistributorName")
        val distributorName: String? = null
    ) {

        /**
         * itemId is a String, while distributorId is an Int.
         */
        data class BrickChemistSaleDataItem(
            @c_2("ProductSaleData")
            val productSaleData: List<ProductSaleDataItem>? = null,
            @c_2("ItemName")
            val itemName: String? = null,
            @c_2("ItemId")
            val itemId: String? = null,
            @c_2("ItemDetail")
            val itemDetail: String? = null
        )
        /**
         * A null saleUnits or saleValue means the value is absent, which is not the same as 0.0.
         */
        data class ProductSaleDataItem(
            @c_2("ProductName")
            val productName: String? = null,
            @c_2("SaleUnits")
            val saleUnits: Double? = null,
            @c_2("TerritoryCode")
            val territoryCode: String? = null,
            @c_2("TeamName")
            val teamName: String? = null,
            @c_2("TeamId")
            val teamId: Int? = null,
            @c_2("SaleValue")
            val saleValue: Double? = null,
            @c_2("EmployeeReferenceId")
            val employeeReferenceId: String? = null,
            @c_2("EmployeeName")
            val employeeName: String? = null,
            @c_2("ProductReferenceId")
            val productReferenceId: String? = null
        )
    }
}
