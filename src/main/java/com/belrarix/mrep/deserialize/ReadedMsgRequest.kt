/*
 * Groups a date, an employee id and message detail ids under the annotated JSON names. Parcelize
 * generates the Parcel code from these constructor properties.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReadedMsgRequest(
    @SerializedName("ReadedDate")
    var readedDate: String? = null,
    @SerializedName("EmployeeId")
    var employeeId: Int? = null,
    @SerializedName("MessageDetailId")
    var messageDetailId: List<Int>? = null
) : Parcelable
