/*
 * Holds a lookup entry made of an id, name, type, value and cPStatus, and passes it between
 * Android components as a Parcelable. The two Int fields sit at either end behind presence flags,
 * with the three Strings between them. CREATOR reads the parcel back in that same order.
 */
package app.entity

import android.os.Parcel
import android.os.Parcelable

data class LookUpEntity(
        val id: Int? = null,

        var name: String? = null,

        var type: String? = null,

        var value: String? = null,

        val cPStatus: Int? = null

) : Parcelable {

    override fun describeContents() = 0

    // Nullable numbers are written as a presence flag (0 or 1) followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(name)
        out.writeString(type)
        out.writeString(value)
        // cPStatus is written last, so the final constructor argument in CREATOR reads it.
        if (cPStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cPStatus)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LookUpEntity> = object : Parcelable.Creator<LookUpEntity> {
            // A null id uses a single 0, so the following readString starts right after it, on
            // name.
            override fun createFromParcel(parcel: Parcel): LookUpEntity = LookUpEntity(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<LookUpEntity?> = arrayOfNulls(size)
        }
    }
}
