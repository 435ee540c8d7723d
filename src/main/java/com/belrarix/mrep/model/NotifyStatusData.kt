/*
 * Carries a colour, a status string and a type string as a Parcelable, with the companion holding
 * short codes for status and type alongside the CREATOR.
 */
package com.belrarix.mrep.model

import android.os.Parcel
import android.os.Parcelable

data class NotifyStatusData(
    val color: Int,
    val status: String,
    val type: String
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them, and the non-null assertions throw if
     * either string in the parcel is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    companion object CREATOR : Parcelable.Creator<NotifyStatusData> {
        const val STATUS_DONE = "D"
        const val STATUS_PENDING = "P"

        const val TYPE_READABLE = "read"
        const val TYPE_ACTIONABLE = "action"

        override fun createFromParcel(parcel: Parcel): NotifyStatusData {
            return NotifyStatusData(parcel)
        }

        override fun newArray(size: Int): Array<NotifyStatusData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(color)
        out.writeString(status)
        out.writeString(type)
    }
}
