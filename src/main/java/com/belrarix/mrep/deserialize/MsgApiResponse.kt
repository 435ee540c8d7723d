/*
 * Holds a message API reply that Gson fills from JSON: a Response header plus a list of DataItem
 * records. It can also move between Android components as a Parcelable. Each writeToParcel writes
 * its fields in a fixed order and puts an int flag (0 for null, 1 for present) before every
 * nullable non-String value. The matching CREATOR reads the fields back in exactly that order. The
 * outer object hands off to the nested types' writeToParcel and CREATOR. Adding or reordering a
 * field in one writer needs the same change in its reader, or every later read shifts and misreads
 * the stream.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MsgApiResponse (
    @SerializedName("Response") var response: Response? = null,
    @SerializedName("Data") var data: ArrayList<DataItem?>? = null
) : Parcelable
{
    // No file descriptors are written, so no special content flags are reported.
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {

        // The 0/1 flag before the nested Response tells createFromParcel whether to call
        // Response.CREATOR. A null writes only the flag.
        if (response == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            response!!.writeToParcel(out, flags)
        }

        // The list is written as a presence flag, then the element count, then a 0/1 flag per
        // element followed by that item's fields. For example, [item, null] writes 1, 2, 1, <item
        // fields>, 0.
        if (data == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(data!!.size)
            for (index in data!!.indices) {
                if (data!![index] == null) {
                    out.writeInt(0)
                }
                else {
                    out.writeInt(1)
                    data!![index]!!.writeToParcel(out, flags)
                }
            }
        }

    }
    // The companion is named CREATOR so the Android framework can find it when unparcelling this
    // type.
    companion object CREATOR : Parcelable.Creator<MsgApiResponse> {
        override fun createFromParcel(parcel: Parcel): MsgApiResponse {

            var nResponse: Response? = null
            // This mirrors writeToParcel: the presence int decides whether the Response fields
            // that follow are read.
            val responsePresence = parcel.readInt()
            if (responsePresence != 0) {
                nResponse = Response.CREATOR.createFromParcel(parcel)
            }

            var nData: ArrayList<DataItem?>? = null

            val dataPresence = parcel.readInt()
            if (dataPresence != 0) {
                val nDataCount = parcel.readInt()
                // The list is sized to the written count. Null elements are added back as null, so
                // indices match the sender's list.
                nData = ArrayList<DataItem?>(nDataCount)
                for (i in 0 until nDataCount) {
                    val nItem = parcel.readInt()
                    if(nItem == 0) {
                        nData.add(null)
                    }
                    else{
                        nData.add(DataItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            return MsgApiResponse(
                nResponse,
                nData
            )
        }

        override fun newArray(size: Int): Array<MsgApiResponse?> {
            return arrayOfNulls(size)
        }
    }

    data class Response (
        @SerializedName("Message") val message: String? = null,
        @SerializedName("TakenTime") val takenTime: String? = null,
        @SerializedName("EventId") val eventId: Int? = null,
        @SerializedName("TotalRecords") val totalRecords: Int? = null,
        @SerializedName("IsAllowed") val isAllowed: Boolean? = null
    ) : Parcelable
    {
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Strings carry no flag because Parcel.writeString encodes null itself and readString
            // returns it.
            out.writeString(message)
            out.writeString(takenTime)

            if (eventId == null) {
                out.writeInt(0)
            }
            else {
                out.writeInt(1)
                out.writeInt(eventId)
            }

            if (totalRecords == null) {
                out.writeInt(0)
            }
            else {
                out.writeInt(1)
                out.writeInt(totalRecords)
            }

            if (isAllowed == null) {
                out.writeInt(0)
            }
            else {
                out.writeInt(1)
                // The Boolean is stored as an int after its flag. A present false writes 1, 0, and
                // a null writes only 0.
                out.writeInt(if (isAllowed) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {

                // Kotlin evaluates arguments left to right, so each flag read is followed at once
                // by its value read. This matches the write order: message, takenTime, eventId,
                // totalRecords, isAllowed.
                return Response(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )
            }
            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class DataItem (
        @SerializedName("Description") val description: String? = null,
        @SerializedName("ImageId") val imageId: String? = null,
        @SerializedName("Title") val title: String? = null,
        @SerializedName("ImageUrl") val imageUrl: String? = null,
        @SerializedName("FromDate") val fromDate: String? = null,
        @SerializedName("ToDate") val toDate: String? = null,
        @SerializedName("EmployeeId") val employeeId: Int? = null,
        @SerializedName("AddedBy") val addedBy: Int? = null,
        @SerializedName("EmployeeName") val employeeName: String? = null,
        @SerializedName("MessageId") val messageId: Int? = null,
        @SerializedName("MessageDetailId") var messageDetailId: Int? = null,
        @SerializedName("IsReaded") var isReaded: Boolean? = null
    ) : Parcelable
    {
        override fun describeContents(): Int {
            return 0
        }
        // This field order must match the constructor argument order in createFromParcel: six
        // strings, employeeId, addedBy, employeeName, messageId, messageDetailId, isReaded.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(description)
            out.writeString(imageId)
            out.writeString(title)
            out.writeString(imageUrl)
            out.writeString(fromDate)
            out.writeString(toDate)

            if (employeeId == null) {
                out.writeInt(0)
            }
            else {
                out.writeInt(1)
                out.writeInt(employeeId)
            }

            if (addedBy == null) {
                out.writeInt(0)
            }
            else {
                out.writeInt(1)
                out.writeInt(addedBy)
            }

            out.writeString(employeeName)

            if (messageId == null) {
                out.writeInt(0)
            }
            else {
                out.writeInt(1)
                out.writeInt(messageId)
            }

            if (messageDetailId == null) {
                out.writeInt(0)
            }
            else {
                out.writeInt(1)
                // The !! is needed because messageDetailId is a mutable var, so Kotlin does not
                // smart-cast it after the null check.
                out.writeInt(messageDetailId!!)
            }

            if (isReaded == null) {
                out.writeInt(0)
            }
            else {
                out.writeInt(1)
                out.writeInt(if (isReaded!!) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<DataItem> {
            override fun createFromParcel(parcel: Parcel): DataItem {

                // Each conditional reads the flag first and then the value. A flag of 0 reads
                // nothing more for that field, so the next read starts the following field.
                return DataItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )
            }
            override fun newArray(size: Int): Array<DataItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
