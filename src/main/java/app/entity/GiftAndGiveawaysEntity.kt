/*
 * Carries a gift item's stock figures and passes them between Android components as a Parcelable.
 * writeToParcel writes the fields in constructor order. CREATOR.createFromParcel reads them back
 * in that same order, passing each value to the constructor by position. Adding, removing or
 * reordering a field therefore means changing both sides together. closingStock and issuedStock
 * are var and can change after construction, while the other fields are fixed.
 */
package app.entity

import android.os.Parcel
import android.os.Parcelable

data class GiftAndGiveawaysEntity(
        val id: Int? = null,
        val giftId: Int? = null,
        val giftName: String? = null,
        val giftDescription: String? = null,
        val unitValue: Double? = null,
        val brandId: Int? = null,
        val quantity: Int? = null,
        val stockReceived: Int? = null,
        var closingStock: Int? = null,
        val openingBalance: Int? = null,
        var issuedStock: Int? = null
) : Parcelable {

    /**
     * Zero marks that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    // Nullable numbers are written as a presence flag (0 or 1) followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        if (giftId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(giftId)
        }
        // Strings get no presence flag, because Parcel.writeString records null itself and
        // readString gives it back as null.
        out.writeString(giftName)
        out.writeString(giftDescription)
        // unitValue is the only Double, so the slot after its flag must be written with
        // writeDouble and read back with readDouble.
        if (unitValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(unitValue)
        }
        if (brandId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(brandId)
        }
        if (quantity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(quantity)
        }
        if (stockReceived == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(stockReceived)
        }
        // closingStock is a var, so Kotlin cannot smart-cast the property to Int after the null
        // check; copying it into a local val lets the non-null branch compile and writes the exact
        // value that was checked.
        val closingStock = closingStock
        if (closingStock == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(closingStock)
        }
        if (openingBalance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(openingBalance)
        }
        // Same local copy as for closingStock, since issuedStock is also a var.
        val issuedStock = issuedStock
        if (issuedStock == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(issuedStock)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when it
         * rebuilds this type from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GiftAndGiveawaysEntity> = object : Parcelable.Creator<GiftAndGiveawaysEntity> {
            // Each nullable number takes the flag and then, only when the flag is nonzero, the
            // value. For example, a null id is read as a single 0, and the next readInt lands on
            // giftId's flag. Arguments are evaluated left to right, which matches the write order.
            override fun createFromParcel(parcel: Parcel): GiftAndGiveawaysEntity = GiftAndGiveawaysEntity(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )

            // Returns an array of the requested size with every slot null, for reading many of
            // these at once.
            override fun newArray(size: Int): Array<GiftAndGiveawaysEntity?> = arrayOfNulls(size)
        }
    }
}
