/*
 * Holds one doctor activity request as a Gson-mapped data class, with JSON keys taken from the
 * SerializedName annotations, and lets it pass between Android components as a Parcelable.
 * writeToParcel flattens the fields in declaration order. Creator.createFromParcel reads them back
 * by position in that same order to rebuild the object, so the two methods must always change
 * together. The CREATOR field in the companion is where the Android Parcelable mechanism finds
 * Creator.
 */
package com.belrarix.mrep.serialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RequestDoctorActivity (
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("UserId")
    val userId: Int? = null,
    @SerializedName("ActivityTypeId")
    val activityTypeId: Int? = null,
    @SerializedName("ActivityDate")
    val activityDate: String? = null,
    @SerializedName("ActivityAmount")
    val activityAmount: Int? = null,
    @SerializedName("PaymentReference")
    val paymentReference: String? = null,
    @SerializedName("PaymentModeId")
    val paymentModeId: Int? = null,
    @SerializedName("ReferenceId")
    val referenceId: String? = null,
    @SerializedName("LocationId")
    val locationId: Int? = null,
    @SerializedName("PostActivityAddressName")
    val postActivityAddressName: String? = null,
    @SerializedName("PostActivityActualAmount")
    val postActivityActualAmount: Int? = null,
    @SerializedName("PostActivityReferenceNumber")
    val postActivityReferenceNumber: String? = null,
    @SerializedName("PostActivityVendorName")
    val postActivityVendorName: String? = null,
    @SerializedName("ImageBase64")
    val imageBase64 : String? = null,
    @SerializedName("ProductIds")
    val products: List<Int?>? = null,
    @SerializedName("CustomActivityType")
    val customActivityType: String? = null,
): Parcelable {

    /**
     * Returns 0 because writeToParcel writes only ints and strings, never file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable ints and the product list are preceded by a 0/1 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence flag example: id = 7 writes 1 then 7, while id = null writes only 0, so the
        // reader must read the flag before deciding whether a value follows.
        if (id == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(id);
        }
        if (userId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(userId);
        }
        if (activityTypeId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(activityTypeId);
        }
        // Strings are written with no flag because Parcel.writeString encodes null itself and
        // readString gives it back as null.
        out.writeString(activityDate)
        if (activityAmount == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(activityAmount);
        }
        out.writeString(paymentReference)

        if (paymentModeId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(paymentModeId);
        }

        out.writeString(referenceId)

        if (locationId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(locationId);
        }

        out.writeString(postActivityAddressName);

        if (postActivityActualAmount == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(postActivityActualAmount);
        }
        out.writeString(postActivityReferenceNumber)
        out.writeString(postActivityVendorName)

        out.writeString(imageBase64)

        // The list is written as a flag, then the size, then one flag-plus-value group per
        // element. For example, [4, null] becomes 1, 2, 1, 4, 0.
        if (products == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(products.size);
            for (product in products){
                if(product == null){
                    out.writeInt(0);
                }else{
                    out.writeInt(1);
                    out.writeInt(product)
                }
            }
        }
        // This field is written last, so it must stay the final readString in createFromParcel.
        out.writeString(customActivityType)
    }

    /**
     * Reads strictly in write order. Each nullable int uses up a flag, and it reads a value only
     * when the flag is nonzero. The constructor arguments are positional, so their order must
     * match the field order that writeToParcel uses.
     */
    class Creator : Parcelable.Creator<RequestDoctorActivity> {
        override fun createFromParcel(parcel: Parcel): RequestDoctorActivity {
            return RequestDoctorActivity(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else {
                    // Mirrors the writer by reading the count, then a flag and an optional value
                    // for each element. A 0 flag adds a null entry, so the list length and
                    // positions are kept.
                    val productCount = parcel.readInt()
                    val prodList = ArrayList<Int?>(productCount)
                    for (i in 0 until productCount) {
                        if (parcel.readInt() == 0){
                            prodList.add(null)
                        }else{
                            prodList.add(parcel.readInt())
                        }
                    }
                    prodList
                },
                parcel.readString()
            )
        }

        /**
         * Gives an array of all-null slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<RequestDoctorActivity?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Parcelable lookup finds it.
         */
        @JvmField val CREATOR: Parcelable.Creator<RequestDoctorActivity> = Creator()
    }
}
