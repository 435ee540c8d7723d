/*
 * Carries suggested locations, a Response and suggested doctors, read by Gson from JSON, and makes
 * them Parcelable so the whole response can be passed through an Android Parcel. Each nested type
 * writes its fields flat, in a fixed order, and its CREATOR reads them back in that same order.
 * The outer writeToParcel writes each list as a count followed by that many element records and
 * places the Response between the two lists. createFromParcel must consume values in exactly that
 * sequence.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PendingDocAndLocResponse(
    @SerializedName("Data")
    val data: List<SuggestedLocation>,
    @SerializedName("Response")
    val response: Response,
    @SerializedName("SuggestedDoctors")
    val suggestedDoctors: List<SuggestedDoctor>
) : Parcelable {
    data class SuggestedDoctor(
        @SerializedName("DoctorName")
        val doctorName: String,
        @SerializedName("Qualification")
        val qualification: String,
        @SerializedName("ReferenceId")
        val referenceId: String,
        @SerializedName("Specialty")
        val specialty: String,
        @SerializedName("SuggestId")
        val suggestId: Int
    ) : Parcelable {
        /**
         * This field order is the parcel layout: createFromParcel reads four strings and then the
         * int, so reordering either side shifts every later value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(doctorName)
            writeString(qualification)
            writeString(referenceId)
            writeString(specialty)
            writeInt(suggestId)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SuggestedDoctor> {
            /**
             * If Gson left any string null, writeString wrote a null and the matching !! here
             * throws NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel): SuggestedDoctor = with(parcel) {
                SuggestedDoctor(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt()

                )

            }

            /**
             * The array starts with every slot null; Parcel fills it when reading Parcelable
             * arrays.
             */
            override fun newArray(size: Int): Array<SuggestedDoctor?> = arrayOfNulls(size)
        }

    }

    data class SuggestedLocation(
        @SerializedName("Address")
        val address: String,
        @SerializedName("Area")
        val area: String,
        @SerializedName("BrickId")
        val brickId: Int,
        @SerializedName("LocationName")
        val locationName: String,
        @SerializedName("SuggestId")
        val suggestId: Int
    ) : Parcelable {
        /**
         * Unlike SuggestedDoctor, an int (brickId) sits between the strings, and the reader
         * mirrors that: string, string, int, string, int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(address)
            writeString(area)
            writeInt(brickId)
            writeString(locationName)
            writeInt(suggestId)
        }

        override fun describeContents(): Int = 0


        companion object CREATOR : Parcelable.Creator<SuggestedLocation> {
            override fun createFromParcel(parcel: Parcel): SuggestedLocation = with(parcel) {
                SuggestedLocation(
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readString()!!,
                    readInt()
                )

            }

            override fun newArray(size: Int): Array<SuggestedLocation?> = arrayOfNulls(size)

        }
    }

    override fun describeContents(): Int = 0

    /**
     * With two locations and one doctor, the parcel holds 2, two location records, the Response,
     * 1, and one doctor record. Items carry no separators, so the counts are the only boundaries
     * between lists.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
        writeParcelable(response, flags)
        writeInt(suggestedDoctors.size)
        suggestedDoctors.forEach { it.writeToParcel(parcel, flags) }
    }


    companion object CREATOR : Parcelable.Creator<PendingDocAndLocResponse> {
        override fun createFromParcel(parcel: Parcel): PendingDocAndLocResponse =

            with(parcel) {
                // MutableList(n) runs its lambda n times in index order, and each call consumes
                // one record, so the count read just before it decides how many records are taken.
                PendingDocAndLocResponse(
                    MutableList(
                        parcel.readInt()
                    ) {
                        // Response is read with this class's class loader, and !! throws if a null
                        // was written in its place.
                        SuggestedLocation.createFromParcel(this)
                    },
                    readParcelable<Response>(PendingDocAndLocResponse::class.java.classLoader)!!,
                    MutableList(
                        parcel.readInt()
                    ) {
                        SuggestedDoctor.createFromParcel(this)
                    }
                )
            }

        override fun newArray(size: Int): Array<PendingDocAndLocResponse?> = arrayOfNulls(size)

    }
}
