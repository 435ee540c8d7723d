/*
 * Holds one logged patient record whose fields map to JSON keys such as EventKey and PatientName
 * through Gson's SerializedName annotations, and can be passed between Android components as a
 * Parcelable. writeToParcel flattens the fields in declaration order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order to rebuild the object. Strings are
 * written directly, while each nullable Int is preceded by a presence flag so that null survives
 * the round trip.
 */
package com.belrarix.mrep.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoggedPatient(
    @SerializedName("EventKey")
    var eventKey: String? = null,

    @SerializedName("PatientName")
    var patientName: String? = null,

    @SerializedName("PatientStatus")
    var patientStatus: String? = null,

    @SerializedName("Age")
    var age: Int? = null,

    @SerializedName("Gender")
    var gender: Int? = null,

    @SerializedName("ContactNumber")
    var contactNumber: String? = null,

    @SerializedName("Height")
    var height: String? = null,

    @SerializedName("Weight")
    var weight: Int? = null,

    @SerializedName("ProductPrescribed")
    var productPrescribed: Int? = null,

    @SerializedName("Bp")
    var bp: String? = null,

    @SerializedName("Bmi")
    var bmi: String? = null,

    @SerializedName("UricAcid")
    var uricAcid: String? = null,

    @SerializedName("Others")
    var others: String? = null,

    @SerializedName("EventId")
    var eventId: Int? = null
) : Parcelable {

    /**
     * Reads must follow writeToParcel exactly: the third read feeds patientStatus, and each
     * nullable Int consumes a flag first and reads its value only when that flag is nonzero, so
     * reordering either side misaligns every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(eventKey)
        out.writeString(patientName)
        out.writeString(patientStatus)
        // All five Int fields use this presence flag pattern: an age of 42 writes 1 then 42, while
        // a null age writes just 0 and leaves no value slot.
        if (age == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(age!!)
        }
        if (gender == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(gender!!)
        }
        out.writeString(contactNumber)
        out.writeString(height)
        if (weight == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(weight!!)
        }
        if (productPrescribed == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(productPrescribed!!)
        }
        out.writeString(bp)
        out.writeString(bmi)
        out.writeString(uricAcid)
        out.writeString(others)
        if (eventId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(eventId!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild single instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<LoggedPatient> {
        override fun createFromParcel(parcel: Parcel): LoggedPatient {
            return LoggedPatient(parcel)
        }

        override fun newArray(size: Int): Array<LoggedPatient?> {
            return arrayOfNulls(size)
        }
    }
}
