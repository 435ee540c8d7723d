/*
 * Gson fills this model from a JSON body with "Response" and "Data" keys, and each Data element
 * becomes a DataItem. DataItem also implements Parcelable: writeToParcel writes its eight fields
 * in declaration order, and Creator.createFromParcel reads them back in exactly that order. Any
 * field that is added, removed or reordered must therefore change both methods together.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GiftsTrackingListResponse(

    @SerializedName("Response")
    val response: Response? = null,

    @SerializedName("Data")
    val data: List<DataItem>? = null
) {
    data class DataItem(

        @SerializedName("Status")
        val status: String? = null,

        @SerializedName("DisplayStatus")
        val displayStatus: String? = null,

        @SerializedName("GiftId")
        val giftId: Int? = null,

        @SerializedName("Quantity")
        val quantity: Int? = null,

        @SerializedName("GiftName")
        val giftName: String? = null,

        @SerializedName("AddedOn")
        var addedOn: String? = null,

        @SerializedName("GiftDescription")
        var giftDescription: String? = null,

        @SerializedName("TerritoryName")
        val territoryName: String? = null
    ) : Parcelable {

        companion object {
            /**
             * These are plain vals rather than const, so Java code reaches them through getters on
             * DataItem.Companion, not as static fields.
             */
            val STATUS_INTRANSIT: String = "INTRANSIT"
            val STATUS_CONFIRMED: String = "CONFIRMED"
            val STATUS_PEDNING: String = "PENDING"

            @JvmField
            val CREATOR: Parcelable.Creator<DataItem> = Creator()
        }

        class Creator : Parcelable.Creator<DataItem> {
            override fun createFromParcel(parcel: Parcel): DataItem {
                // Nullable ints are preceded by a presence flag (0 = null)
                return DataItem(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DataItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, i: Int) {
            out.writeString(status)
            out.writeString(displayStatus)

            // For example, a giftId of 42 writes 1 and then 42, while null writes only 0, which
            // matches the paired reads in createFromParcel.
            if (giftId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(giftId)
            }

            if (quantity == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(quantity)
            }

            out.writeString(giftName)
            out.writeString(addedOn)
            out.writeString(giftDescription)
            out.writeString(territoryName)
        }

        /**
         * Returning 0 means the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }
    }
}
