/*
 * Gson maps a notification reply onto this class: a Response header, a Counter integer and a list
 * of Notification records. Any missing key stays null.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName
import com.belrarix.mrep.model.Notification

data class NotificationCounterResponse (
    @SerializedName("Response") val response: Response? = null,
    @SerializedName("Counter") val counter: Int? = null,
    @SerializedName("Data") val data: List<Notification>? = null
)
