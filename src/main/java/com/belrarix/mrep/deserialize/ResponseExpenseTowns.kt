/*
 * Maps a reply listing towns, plus a Response, from JSON through Gson and makes it Parcelable for
 * passing between Android components. Town tags its kind with a type string matched
 * case-insensitively, and its companion checks whether a selected SingleItem carries the
 * overnight-travel sentinel id. Nullable Ints are parcelled as a presence int followed by the
 * value. The outer object writes the Response first, then a list presence int, the count, and a
 * per-entry presence int before each Town. Its CREATOR reads that same order back.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.belrarix.mrep.model.SingleItem
import java.util.ArrayList

data class ResponseExpenseTowns(

        @field:SerializedName("Response")
        val response: Response? = null,

        @field:SerializedName("Data")
        val data: List<Town?>? = null

) : Parcelable {

    data class Town(

            @field:SerializedName("Type")
            val type: String? = null,

            @field:SerializedName("TownId")
            val townId: Int? = 0,

            @field:SerializedName("TownName")
            val townName: String? = null,

            @field:SerializedName("SameDayVisits")
            val sameDayVisits: Int? = -1

    ) : Parcelable {
        companion object {

            const val TYPE_INITIAL: String = "INITIAL"
            const val TYPE_CALL: String = "CALL"

            const val OVER_NIGHT_TRAVELLING_ID = -1

            /**
             * A null item or null value gives false; otherwise true only when the value equals
             * OVER_NIGHT_TRAVELLING_ID.
             */
            fun haveOverNightDestination(selectedDestination: SingleItem?): Boolean {
                return if (selectedDestination?.value != null) {
                    selectedDestination.value == OVER_NIGHT_TRAVELLING_ID
                } else {
                    false
                }
            }
            @JvmField
            val CREATOR: Parcelable.Creator<Town> = object : Parcelable.Creator<Town> {

                override fun createFromParcel(source: Parcel): Town {
                    // Reads type, then townId as a presence int plus value, then townName, then
                    // sameDayVisits the same way; e.g. ints 1, 42 give townId 42, while a lone 0
                    // gives null and consumes no value int.
                    return Town(source.readString(), if (source.readInt() == 0) null
                    else source.readInt(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt())
                } override fun newArray(size: Int): Array<Town?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Ignoring case lets "initial" or "Initial" count as a base town; a null type is neither a
         * base nor a call town.
         */
        fun isBaseTown():Boolean{
            return  (type != null && type.equals(TYPE_INITIAL, true))
        }
        fun isCallTown():Boolean{
            return  (type != null && type.equals(TYPE_CALL, true))
        }
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            // The presence int lets a null townId survive the round trip instead of coming back as
            // the default 0.
            if (townId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(townId)
            }
            dest.writeString(townName)
            if (sameDayVisits == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(sameDayVisits)
            }
        }
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ResponseExpenseTowns> = object : Parcelable.Creator<ResponseExpenseTowns> {

            override fun createFromParcel(source: Parcel): ResponseExpenseTowns {

                // Each entry has its own presence int, so null towns in the list are rebuilt as
                // nulls rather than breaking the read.
                return ResponseExpenseTowns(source.readParcelable<Response>(ResponseExpenseTowns::class.java.classLoader), if (source.readInt() == 0) null else source.readInt().let { size ->
                    val _dataTemp = ArrayList<Town?>(size)
                    var _dataLen = size
                    while (_dataLen > 0) {
                        _dataTemp.add(if (source.readInt() == 0) null else Town.CREATOR.createFromParcel(source))
                        _dataLen--
                    }
                    _dataTemp
                })

            }

            override fun newArray(size: Int): Array<ResponseExpenseTowns?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {

        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(response, flags)
        // The elvis branch runs only when data is null, because let here returns Unit; it writes
        // the single 0 that createFromParcel reads as a null list.
        data?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { _data ->
                if (_data == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    _data.writeToParcel(dest, flags)

                }
            }
        } ?: dest.writeInt(0)

    }
}
