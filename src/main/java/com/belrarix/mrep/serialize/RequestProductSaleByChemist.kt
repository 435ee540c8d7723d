/*
 * Gson request body linking an employee, rep id and doctor to ProductSaleItem entries; keys go out
 * exactly as annotated, lowercase repId included.
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

data class RequestProductSaleByChemist(
    @SerializedName("Employee")
    val employee: Int? = null,
    @SerializedName("repId")
    val repId: Int? = null,
    @SerializedName("Data")
    val `data`: List<ProductSaleItem>? = null,
    @SerializedName("Doctor")
    val doctor: String? = null
)
