/*
 * Holds a request payload with one optional chemist id, sent as "ChemistId".
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

data class ProductSaleItem(
        @SerializedName("ChemistId")
        val chemistId : Int? = null
)
