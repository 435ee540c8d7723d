/*
 * Holds one doctor-location record whose nullable fields Gson maps from JSON keys and which
 * Android can pass between components in a Parcel. The parcel layout is an Int presence flag for
 * Id, then the Id only when the flag is 1, then the four strings in declaration order.
 * writeToParcel and the Parcel constructor must keep this exact order, or reads shift onto the
 * wrong fields.
 */
package app.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfflineDoctorLocationEntity(

    @field:SerializedName(value = "_Id")
    val Id: Int? = null,

    @SerializedName(value = "DoctorName")
    var doctorName: String? = null,

    @SerializedName(value = "LocationName")
    var locationName: String? = null,

    @SerializedName(value = "Data")
    var data: String? = null,

    @SerializedName(value = "Created")
    var created: String? = null

) : Parcelable {

    /**
     * Reads the flag first: 0 yields null without consuming another Int, otherwise the next Int is
     * the Id; the strings follow in write order.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun toString(): String {
        return "OfflineDoctorLocationEntity(Id=$Id, doctorName=$doctorName, " +
            "locationName=$locationName, data=$data, created=$created)"
    }

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        // Presence flag, followed by the value only when it is set
        if (Id == null) {
            parcelOut.writeInt(0)
        } else {
            parcelOut.writeInt(1)
            parcelOut.writeInt(Id)
        }
        parcelOut.writeString(doctorName)
        parcelOut.writeString(locationName)
        parcelOut.writeString(data)
        parcelOut.writeString(created)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OfflineDoctorLocationEntity> {
        override fun createFromParcel(parcel: Parcel): OfflineDoctorLocationEntity =
            OfflineDoctorLocationEntity(parcel)

        override fun newArray(size: Int): Array<OfflineDoctorLocationEntity?> =
            arrayOfNulls(size)
    }
}
