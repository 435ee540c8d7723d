/*
 * A JSON server reply, mapped field by field through Gson annotations, that can also travel
 * through an Android Parcel. writeToParcel writes every property in declaration order and hands
 * the nested event block to EventsInformation. Creator.createFromParcel reads the values back in
 * that same order, so the two sequences must always change together. The nine non-null strings are
 * asserted non-null on read, so a parcel holding null in any of those positions throws.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("DoctorReferenceId")
    val doctorReferenceId: String,
    @SerializedName("Message")
    val message: String,
    @SerializedName("ErrorDetail")
    val errorDetail: String,
    @SerializedName("EventsInformation")
    val eventsInformation: EventsInformation,
    @SerializedName("Locations")
    val locations: List<Int>,
    @SerializedName("SuggestId")
    val suggestId: String,
    @SerializedName("TakenTime")
    val takenTime: String,
    @SerializedName("TotalRecords")
    val totalRecords: String,
    @SerializedName("UploadedFile")
    val uploadedFile: String,
    @SerializedName("PracticePlaceId")
    val practicePlaceId: Int = 0,
    @SerializedName("LocationId")
    val locationId: Int = 0,
    @SerializedName("IsAllowed")
    val isAllowed: Boolean = false,
    @SerializedName("SuccessFlag")
    val successFlag: Boolean = false,
    @SerializedName("Area")
    val area: String? = null,
    @SerializedName("ActionKey")
    val actionKey: String? = null
) : Parcelable {
    /**
     * Zero is the Parcelable flag value meaning the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(doctorReferenceId)
        out.writeString(message)
        out.writeString(errorDetail)
        // The nested object is written inline, with no class name or null marker before it. The
        // reader must therefore call EventsInformation.CREATOR directly at this exact position.
        eventsInformation.writeToParcel(out, flags)
        // The size goes first so the reader knows how many ints follow; for example, locations [4,
        // 9] is written as 2, 4, 9.
        out.writeInt(locations.size)
        for (v in locations) out.writeInt(v)
        out.writeString(suggestId)
        out.writeString(takenTime)
        out.writeString(totalRecords)
        out.writeString(uploadedFile)
        out.writeInt(practicePlaceId)
        out.writeInt(locationId)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isAllowed) 1 else 0)
        out.writeInt(if (successFlag) 1 else 0)
        // area and actionKey are the only nullable strings; the reader passes them through without
        // a non-null assertion.
        out.writeString(area)
        out.writeString(actionKey)
    }

    /**
     * Event id triple, parceled as one string followed by two ints, in that order.
     */
    data class EventsInformation(
        @SerializedName("DoctorReferenceId")
        val doctorReferenceId: String,
        @SerializedName("LocalEventId")
        val localEventId: Int,
        @SerializedName("ServerEventId")
        val serverEventId: Int
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(doctorReferenceId)
            out.writeInt(localEventId)
            out.writeInt(serverEventId)
        }

        class Creator : Parcelable.Creator<EventsInformation> {
            override fun createFromParcel(parcel: Parcel): EventsInformation {
                return EventsInformation(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<EventsInformation?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EventsInformation> = Creator()
        }
    }

    class Creator : Parcelable.Creator<Response> {
        override fun createFromParcel(parcel: Parcel): Response {
            val doctorReferenceId = parcel.readString()
            val message = parcel.readString()
            val errorDetail = parcel.readString()
            // This call reads exactly one string and two ints, which leaves the parcel positioned
            // at the locations count.
            val eventsInformation = EventsInformation.CREATOR.createFromParcel(parcel)
            val locationsSize = parcel.readInt()
            // The capacity comes from the stored count; a count of zero gives an empty list and
            // reads no ints.
            val locations = ArrayList<Int>(locationsSize)
            for (i in 0 until locationsSize) {
                locations.add(parcel.readInt())
            }
            val suggestId = parcel.readString()
            val takenTime = parcel.readString()
            val totalRecords = parcel.readString()
            val uploadedFile = parcel.readString()
            val practicePlaceId = parcel.readInt()
            val locationId = parcel.readInt()
            val isAllowed = parcel.readInt() != 0
            val successFlag = parcel.readInt() != 0
            val area = parcel.readString()
            val actionKey = parcel.readString()

            // Each !! throws NullPointerException if the parcel held null for that required
            // string.
            return Response(
                doctorReferenceId!!,
                message!!,
                errorDetail!!,
                eventsInformation,
                locations,
                suggestId!!,
                takenTime!!,
                totalRecords!!,
                uploadedFile!!,
                practicePlaceId,
                locationId,
                isAllowed,
                successFlag,
                area,
                actionKey
            )
        }

        /**
         * The framework fills the null array slots itself after creating it.
         */
        override fun newArray(size: Int): Array<Response?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Same static-field requirement as EventsInformation.CREATOR, but for the outer Response
         * type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Response> = Creator()
    }
}
