/*
 * Gson model for one town entry: each SerializedName key maps to a nullable field that defaults to
 * null, including a nested AllowancesItem list. Unlike its neighbours, it is not Parcelable.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class TownsItem(

    @field:SerializedName("Type")
    val type: String? = null,

    @field:SerializedName("ArrivalDate")
    val arrivalDate: String? = null,

    @field:SerializedName("TownId")
    val townId: Int? = null,

    @field:SerializedName("TownName")
    val townName: String? = null,

    @field:SerializedName("Allowances")
    val allowances: List<AllowancesItem>? = null,

    @field:SerializedName("SelectionIndex")
    val selectionIndex: Int? = null
)
