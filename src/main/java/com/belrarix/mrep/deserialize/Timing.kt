/*
 * Holds a weekday with opening and closing time strings and a location id, filled by Gson from
 * SerializedName keys. The CREATOR companion rebuilds instances by passing the Parcel to the
 * secondary constructor.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Timing(
    @SerializedName("WeekDay") var weekDay: String? = null,
    @SerializedName("OpenTime") var openTime: String? = "",
    @SerializedName("CloseTime") var closeTime: String? = "",
    @SerializedName("LocationId") var locationId: Int? = 0
) : Parcelable {
    // Only locationId takes its default here; the times start out null
    constructor() : this(null, null, null)

    /**
     * Reads the fields in declaration order, so whatever writes the Parcel must use that order. A
     * stored value that is not an Int becomes null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        TODO("Not yet implemented")
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Timing> {
        override fun createFromParcel(parcel: Parcel): Timing {
            return Timing(parcel)
        }

        override fun newArray(size: Int): Array<Timing?> {
            return arrayOfNulls(size)
        }
    }
}
