/*
 * Represents a payment acknowledgement request that Gson can serialize and Android can pass
 * through a Parcel. writeToParcel and the private Parcel constructor must handle the same fields
 * in the same order: employee, id, comments, isReceived. Each nullable number or boolean is
 * preceded by a 0/1 presence flag.
 */
package com.belrarix.mrep.serialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RequestAckPayments(
        @SerializedName("Employee")
        val employee: Int? = null,
        @SerializedName("Id")
        val id: Int? = null,
        @SerializedName("Comments")
        val comments: String? = null,
        @SerializedName("IsReceived")
        val isReceived: Boolean? = null
) : Parcelable {
    /**
     * Android's Parcelable mechanism finds this companion through its CREATOR name. newArray
     * returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<RequestAckPayments> {
        override fun createFromParcel(parcel: Parcel): RequestAckPayments {
            return RequestAckPayments(parcel)
        }

        override fun newArray(size: Int): Array<RequestAckPayments?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The condition reads the flag before the value. A sequence of 1, 42 yields 42, while a 0
     * yields null and consumes no value int.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * isReceived is written as 1 or 0 after its flag, so true becomes 1,1, false becomes 1,0, and
     * null becomes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (employee == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(employee)
            }
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(comments)
            if (isReceived == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isReceived) 1 else 0)
            }
        }
    }
}
