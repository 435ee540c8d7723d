/*
 * Holds one allowance or expense line from a JSON payload, read through Gson's SerializedName
 * keys, and works out the value a user claimed for it. getClaim picks between the claimed units
 * and the claimed amount based on the allowance type name.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, and the claim, amount, unit and expense fields
 * are var so they can be changed after reading.
 */
data class AllowancesItem(
    @SerializedName("MaxLimitCriteriaName")
    val maxLimitCriteriaName: String? = null,
    @SerializedName("MaxLimitCriteria")
    val maxLimitCriteria: Double? = null,
    @SerializedName("AmountPerUnit")
    var amountPerUnit: Double? = null,
    @SerializedName("ExpenseId")
    var expenseId:Int? = null,
    @SerializedName("ExpenseCode")
    var expenseCode:Int? = null,
    @SerializedName("TownId")
    val townId: Int? = null,
    @SerializedName("Amount")
    var amount: Double? = null,
    @SerializedName("ClaimedAmount")
    var claimedAmount: Double? = null,
    @SerializedName("TownName")
    val townName: String? = null,
    @SerializedName("ImageUrl")
    val imageUrl: String? = null,
    @SerializedName("AttachmentBase64")
    val attachmentBase64: Any? = null,
    @SerializedName("MeasurementUnitName")
    val measurementUnitName: String? = null,
    @SerializedName("AllowanceTypeName")
    val allowanceTypeName: String? = null,
    @SerializedName("Units")
    var units: Double? = null,
    @SerializedName("ClaimedUnits")
    var claimedUnits: Double? = null,
    @SerializedName("ClaimedReason")
    var claimedReason: String? = null,
    @SerializedName("PlaceName")
    val placeName: String? = null,
    @SerializedName("AllowanceTypeId")
    val allowanceTypeId: Int? = null,
    @SerializedName("Type")
    val type: String? = null,

    @SerializedName("ExpenseType")
    var ExpenseType:Int? = null,
    @SerializedName("ExpenseName")
    var expenseName:String? = null,
    @SerializedName("MaxAllowed")
    val maxAllowed: Double? = null,
    @SerializedName("MeasurementUnitId")
    val measurementUnitId: Int? = null

) {
    // Fixed allowances are claimed by units, all others by amount.
    fun getClaim():Double?{
        var claim:Double? = null
        // A null allowanceTypeName throws NullPointerException here; the match is case-sensitive,
        // so "Fixed Daily" with claimedUnits 3.0 returns 3.0, while "fixed daily" falls to the
        // amount branch.
        if(allowanceTypeName!!.startsWith("Fixed")){
            // When claimedUnits is null, claim stays null. Units are returned as the claim, not
            // multiplied by amountPerUnit.
            claimedUnits?.toDouble()?.let { claim = it }
        }
        else{
            // claimedAmount is returned unchanged, including null, without checking maxAllowed or
            // maxLimitCriteria.
            claim = claimedAmount
        }
        return claim
    }
}
