/*
 * Groups the fields of an expense approval request under the JSON names Gson uses from the
 * annotations. Every field is nullable and defaults to null, so any subset can be set.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class RequestExpenseApproval(
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("Month")
    val month: Int? = null,
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("Employee")
    val employee: Int? = null,
    @SerializedName("Year")
    val year: Int? = null,
    @SerializedName("Comments")
    val comments: String? = null,
    @SerializedName("Ids")
    val ids: List<Int>? = null,
    @SerializedName("DesignationLevel")
    val designationLevel: Int? = null
)
