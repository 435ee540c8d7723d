/*
 * Holds user, doctor, grade, product, territory and deletion fields under capitalized Gson JSON
 * keys. It also implements Parcelable so it can pass between Android components. CREATOR rebuilds
 * an instance by reading values in the same sequence writeToParcel writes them.
 */
package com.belrarix.mrep.serialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateFenviNix(
    @SerializedName("UserId") val userId: String,
    @SerializedName("DoctorReferenceId") val doctorReferenceId: String,
    @SerializedName("GradeId") val gradeId: Int,
    @SerializedName("Grade") val grade: String,
    @SerializedName("ProductReferenceId") val productReferenceId: String,
    @SerializedName("TerritoryCode") val tCode: String,
    @SerializedName("ProductName") val productName: String,
    @SerializedName("IsDeleted") val isDelete: Boolean = false
): Parcelable{
    /**
     * Reads fields in the same order writeToParcel writes them, so reordering either side alone
     * would put values into the wrong properties.
     */
    companion object CREATOR : Parcelable.Creator<UpdateFenviNix> {
        override fun createFromParcel(parcel: Parcel): UpdateFenviNix {
            return UpdateFenviNix(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UpdateFenviNix?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(userId)
            writeString(doctorReferenceId)
            writeInt(gradeId)
            writeString(grade)
            writeString(productReferenceId)
            writeString(tCode)
            writeString(productName)
            // The Boolean is encoded as an int, 1 for true and 0 for false, for createFromParcel
            // to decode.
            writeInt(if (isDelete) 1 else 0)
        }
    }

}
