/*
 * Holds one product sale row whose JSON keys Gson maps through the annotations, and writes itself
 * to an Android Parcel by hand. The writer and the Creator must walk the fields in the same order.
 * Strings are written directly. Each nullable number is written as an int flag, 0 for null or 1
 * for present, and the value follows only when the flag is 1. Any change to one side must be
 * mirrored on the other.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductSaleItem(
    @SerializedName("DoctorName")
    val doctorName: String? = null,
    @SerializedName("Month")
    val month: String? = null,
    @SerializedName("DoctorReferenceId")
    val doctorReferenceId: String? = null,
    @SerializedName("ProductName")
    val productName: String? = null,
    @SerializedName("ItemValue")
    val itemValue: Double? = null,
    @SerializedName("ProductId")
    val productId: Int? = null,
    @SerializedName("ChemistName")
    val chemistName: String? = null,
    @SerializedName("ChemistId")
    val chemistId: Int? = null,
    @SerializedName("ItemUnits")
    val itemUnits: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(doctorName)
        parcel.writeString(month)
        parcel.writeString(doctorReferenceId)
        parcel.writeString(productName)
        // For example, itemValue 12.5 writes 1 then 12.5, while null writes only 0, so the reader
        // must test the flag before reading a value.
        if (itemValue == null) parcel.writeInt(0) else {
            parcel.writeInt(1);parcel.writeDouble(itemValue)
        }
        if (productId == null) parcel.writeInt(0) else {
            parcel.writeInt(1);parcel.writeInt(productId)
        }
        parcel.writeString(chemistName)
        if (chemistId == null) parcel.writeInt(0) else {
            parcel.writeInt(1);parcel.writeInt(chemistId)
        }
        if (itemUnits == null) parcel.writeInt(0) else {
            parcel.writeInt(1);parcel.writeInt(itemUnits)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSaleItem> {
        override fun createFromParcel(parcel: Parcel): ProductSaleItem {
            // Arguments are read in exactly the writer's order. Each readInt flag decides whether
            // the next read happens, so a reordered argument would shift every later field.
            return ProductSaleItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProductSaleItem?> {
            return arrayOfNulls(size)
        }
    }
}
