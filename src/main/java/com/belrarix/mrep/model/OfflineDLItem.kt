/*
 * Describes one offline item with an optional Id, a doctor name, a location name and a creation
 * text, parcelled so it can move between Android components, and CREATOR rebuilds it through the
 * Parcel constructor.
 */
package com.belrarix.mrep.model

import android.os.Parcel
import android.os.Parcelable

data class OfflineDLItem(
    val Id: Int? = null,
    var doctorName: String? = null,
    var locationName: String? = null,
    var created: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Id is written as a presence flag, either 1 followed by the value or 0 alone when null, and
     * the constructor reads that flag first, then the three strings in this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (Id == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(Id!!)
        }
        out.writeString(doctorName)
        out.writeString(locationName)
        out.writeString(created)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfflineDLItem> {
        override fun createFromParcel(parcel: Parcel): OfflineDLItem {
            return OfflineDLItem(parcel)
        }

        override fun newArray(size: Int): Array<OfflineDLItem?> {
            return arrayOfNulls(size)
        }
    }
}
