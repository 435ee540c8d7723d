/*
 * Gson-mapped reply for a logged expense, where error detail and message are typed Any, so Gson
 * chooses their runtime type.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

data class ResponseLoggedExpense(
    @SerializedName("ErrorDetail")
    val errorDetail: Any? = null,
    @SerializedName("Response")
    val response: Response? = null,
    @SerializedName("Message")
    val message: Any? = null,
    @SerializedName("Data")
    val data: Data? = null
)
