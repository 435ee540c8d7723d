/*
 * Payment payload that Gson maps to capitalized JSON keys and that Android can pass between
 * components as a Parcelable. The parcel constructor and writeToParcel must handle the six fields
 * in the same order (addedBy, employee, paymentDate, amount, paymentType, notes), or each read
 * lands on the wrong value.
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

data class RequestFFPayment(
    @SerializedName("AddedBy") val addedBy: Int? = null,
    @SerializedName("Employee") val employee: String? = null,
    @SerializedName("PaymentDate") val paymentDate: String? = null,
    @SerializedName("Amount") val amount: Int? = null,
    @SerializedName("PaymentType") val paymentType: Int? = null,
    @SerializedName("Notes") val notes: String? = null
) : android.os.Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: android.os.Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // A lone 0 marks null; for example, addedBy = 7 writes 1 then 7, and the constructor reads
        // the 1 before taking 7.
        if (addedBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(addedBy)
        }
        parcel.writeString(employee)
        parcel.writeString(paymentDate)
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
        if (paymentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentType)
        }
        parcel.writeString(notes)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR because Parcelable unmarshalling looks up a static field of that name to
     * rebuild instances.
     */
    companion object CREATOR : android.os.Parcelable.Creator<RequestFFPayment> {
        override fun createFromParcel(parcel: android.os.Parcel): RequestFFPayment = RequestFFPayment(parcel)

        /**
         * Every slot starts null.
         */
        override fun newArray(size: Int): Array<RequestFFPayment?> = arrayOfNulls(size)
    }
}
