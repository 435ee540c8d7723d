/*
 * Maps the coverage reply, a nullable list of per-doctor flag records plus a Response, from JSON
 * through Gson and flattens it into an Android Parcel and back. Each CoverageData writes its four
 * booleans as ints 1 or 0, around its reference string, in a fixed order. The outer writeToParcel
 * writes a presence int, then the count, then each record inline, then the Response. Both CREATORs
 * read that same sequence, so the write and read orders must change together.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ResponseCoverageApi(

        @field:SerializedName("Data")
        var data: MutableList<CoverageData?>? = null,

        @field:SerializedName("Response")
        val response: Response
) : Parcelable {

    /**
     * Booleans travel as ints, so reading back uses != 0 and any nonzero value counts as true.
     */
    data class CoverageData(

            @field:SerializedName("Covered")
            val covered: Boolean,

            @field:SerializedName("DoctorReferenceId")
            val doctorReferenceId: String,

            @field:SerializedName("Planned")
            val planned: Boolean,

            @field:SerializedName("Uncovered")
            val uncovered: Boolean,

            @field:SerializedName("Unplanned")
            val unplanned: Boolean

    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<CoverageData> = object : Parcelable.Creator<CoverageData> {

                override fun createFromParcel(source: Parcel): CoverageData {
                    // Arguments are read in exactly the order writeToParcel writes them: covered,
                    // reference id, planned, uncovered, unplanned; `!!` throws if the string comes
                    // back null.
                    return CoverageData(source.readInt() != 0, source.readString()!!, source.readInt() != 0, source.readInt() != 0, source.readInt() != 0)
                }

                override fun newArray(size: Int): Array<CoverageData?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This field order is the wire format; swapping two writes without matching
         * createFromParcel shifts every later read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt((if (covered) 1 else 0))
            dest.writeString(doctorReferenceId)
            dest.writeInt((if (planned) 1 else 0))
            dest.writeInt((if (uncovered) 1 else 0))
            dest.writeInt((if (unplanned) 1 else 0))
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ResponseCoverageApi> = object : Parcelable.Creator<ResponseCoverageApi> {

            override fun createFromParcel(source: Parcel): ResponseCoverageApi {
                val data: MutableList<CoverageData?>?
                var size: Int
                // A leading 0 means the list was null; otherwise a count follows, e.g. ints 1, 3
                // then three CoverageData records.
                data = if (source.readInt() == 0) {
                    null
                } else {
                    size = source.readInt()
                    val dataTemp = ArrayList<CoverageData?>(size)
                    while (size > 0) {
                        dataTemp.add(CoverageData.CREATOR.createFromParcel(source))
                        size--
                    }
                    dataTemp
                }
                // The Response is read last because writeToParcel writes it after the list; `!!`
                // throws if it was parcelled as null.
                return ResponseCoverageApi(data, source.readParcelable<Response>(ResponseCoverageApi::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<ResponseCoverageApi?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data!!.size)
            // Records carry no per-item null marker, and `it!!` throws on a null entry.
            data!!.forEach {
                it!!.writeToParcel(dest, flags)
            }
        }
        dest.writeParcelable(this.response, flags)
    }
}
