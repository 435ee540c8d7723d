/*
 * Holds a sampling stock row and lets Android pass it inside a Parcel. Each nullable Int is
 * written as a 0/1 presence flag followed by the value only when present, and each String is
 * written directly. The Parcel constructor reads in the same sequence, so both must follow
 * declaration order: id, referenceId, receivedStock, closingStock, productName, openingBalance,
 * issuedStock, productId.
 */
package app.entity

import android.os.Parcel
import android.os.Parcelable

data class SamplingInventoryEntity(

        var id: Int? = null,
        var referenceId: String? = null,


        val receivedStock: Int? = null,

        var closingStock: Int? = null,

        val productName: String? = null,


        val openingBalance: Int? = null,

        var issuedStock: Int? = null,

        var productId: Int? = null






) : Parcelable {

    /**
     * Each Int field consumes a flag and, only for a non-zero flag, a second Int: the pair 1,7
     * gives 7, while a lone 0 gives null and the next read belongs to the following field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun toString(): String =
        "SamplingInventoryEntity(id=$id, referenceId=$referenceId, receivedStock=$receivedStock, closingStock=$closingStock, productName=$productName, openingBalance=$openingBalance, issuedStock=$issuedStock, productId=$productId)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The var fields need !! after their null check because a mutable property gets no smart
        // cast, while the val fields cast without it.
        parcel.apply {
            if (id != null) {
                writeInt(1)
                writeInt(id!!)
            } else {
                writeInt(0)
            }
            writeString(referenceId)

            if (receivedStock != null) {
                writeInt(1)
                writeInt(receivedStock)
            } else {
                writeInt(0)
            }

            if (closingStock != null) {
                writeInt(1)
                writeInt(closingStock!!)
            } else {
                writeInt(0)
            }
            writeString(productName)

            if (openingBalance != null) {
                writeInt(1)
                writeInt(openingBalance)
            } else {
                writeInt(0)
            }

            if (issuedStock != null) {
                writeInt(1)
                writeInt(issuedStock!!)
            } else {
                writeInt(0)
            }
            if (productId != null) {
                writeInt(1)
                writeInt(productId!!)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SamplingInventoryEntity> {
        override fun createFromParcel(parcel: Parcel): SamplingInventoryEntity {
            return SamplingInventoryEntity(parcel)
        }

        override fun newArray(size: Int): Array<SamplingInventoryEntity?> {
            return arrayOfNulls(size)
        }
    }

}
