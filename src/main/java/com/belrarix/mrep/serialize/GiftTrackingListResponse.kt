/*
 * Models a gift-tracking list reply whose JSON keys Gson maps through the SerializedName
 * annotations, and lets the whole tree travel between Android components in a Parcel. The outer
 * object holds one Response status block and a list of DataItem entries, and each DataItem may
 * carry its own list of GiftsItem records. Every class writes its fields in a fixed order in
 * writeToParcel, and its Creator reads them back in exactly that order, so the two must be changed
 * together. Nested objects are written inline through the child's writeToParcel and read back
 * through the child's CREATOR.
 */
package com.belrarix.mrep.serialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Both properties may be null, and the list may also hold null entries; the parcel format below
 * keeps each of these cases distinct.
 */
data class GiftTrackingListResponse(

    @field:SerializedName("Response")
    val response: Response? = null,

    @field:SerializedName("Data")
    val data: List<DataItem?>? = null
) : Parcelable {

    // Nullable values are written with a leading presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Response has no null encoding of its own, so Creator reads this int first and only then
        // decides whether to call Response.CREATOR.
        parcel.writeInt(if (response == null) 0 else 1)
        response?.writeToParcel(parcel,flags)
        parcel.writeInt(if (data  == null) 0 else 1)
        // List layout is size, then for each element a 0/1 flag followed by that element's fields;
        // for example data = [null, item] writes 1, 2, 0, 1 and then item's fields.
        data?.let {data->
            parcel.writeInt(data.size)
            for (d in data) {
                if (d == null){
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    d.writeToParcel(parcel,flags)
                }
            }
        }
    }

    /**
     * Zero means no file descriptors or other special objects are carried in this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * One gift record inside a DataItem; giftName is a var, so it can be changed after parsing
     * while the other fields stay fixed.
     */
    data class GiftsItem(

        @field:SerializedName("Status")
        val status: String? = null,

        @field:SerializedName("AddedOn")
        val addedOn: String? = null,

        @field:SerializedName("Quantity")
        val quantity: Int? = null,

        @field:SerializedName("DisplayStatus")
        val displayStatus: String? = null,

        @field:SerializedName("Id")
        val id: Int? = null,

        @field:SerializedName("GiftName")
        var giftName: String? = null,

        @field:SerializedName("ActionDate")
        val actionDate: String? = null
    ) : Parcelable {

        /**
         * writeString encodes null itself, so only the Int fields need a presence flag. For
         * example quantity = null writes a single 0, while quantity = 3 writes 1 and then 3.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(status)
            parcel.writeString(addedOn)
            parcel.writeInt(if (quantity == null) 0 else 1)
            quantity?.let { parcel.writeInt(it) }
            parcel.writeString(displayStatus)
            parcel.writeInt(if (id == null) 0 else 1)
            id?.let { parcel.writeInt(it) }
            parcel.writeString(giftName)
            parcel.writeString(actionDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reads fields by position in the order writeToParcel wrote them; each let block reads the
         * flag and consumes a second int only when the flag is non-zero.
         */
        class Creator : Parcelable.Creator<GiftsItem> {
            override fun createFromParcel(parcel: Parcel): GiftsItem {
                return GiftsItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<GiftsItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GiftsItem> = Creator()
        }
    }

    /**
     * Status block of the reply, with counts and flags that may each be null.
     */
    data class Response(

        @field:SerializedName("Message")
        val message: String? = null,

        @field:SerializedName("TakenTime")
        val takenTime: String? = null,

        @field:SerializedName("SuccessFlag")
        val successFlag: Boolean? = null,

        @field:SerializedName("BaseApiUrl")
        val baseApiUrl: String? = null,

        @field:SerializedName("EventId")
        val eventId: Int? = null,

        @field:SerializedName("TotalRecords")
        val totalRecords: Int? = null,

        @field:SerializedName("TotalLeaveRecords")
        val totalLeaveRecords: Int? = null,

        @field:SerializedName("IsAllowed")
        val isAllowed: Boolean? = null
    ) : Parcelable {

        /**
         * Booleans use two ints: the presence flag, then 1 for true or 0 for false. For example
         * successFlag = false writes 1, 0, while isAllowed = null writes only 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
            parcel.writeString(takenTime)
            parcel.writeInt(if (successFlag == null) 0 else 1)
            successFlag?.let { parcel.writeInt(if (it) 1 else 0) }
            parcel.writeString(baseApiUrl)
            parcel.writeInt(if (eventId == null) 0 else 1)
            eventId?.let { parcel.writeInt(it) }
            parcel.writeInt(if (totalRecords == null) 0 else 1)
            totalRecords?.let { parcel.writeInt(it) }
            parcel.writeInt(if (totalLeaveRecords == null) 0 else 1)
            totalLeaveRecords?.let { parcel.writeInt(it) }
            parcel.writeInt(if (isAllowed == null) 0 else 1)
            isAllowed?.let { parcel.writeInt(if (it) 1 else 0) }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                // Arguments follow the constructor order: message, takenTime, successFlag,
                // baseApiUrl, eventId, totalRecords, totalLeaveRecords, isAllowed. Any non-zero
                // value after a set flag reads back as true.
                return Response(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 })
            }

            /**
             * Returns an array of the requested length filled with nulls, as Parcelable.Creator
             * requires for typed array reads.
             */
            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Response> = Creator()
        }
    }

    /**
     * One list entry; isExpend defaults to false and is a var, so it can be toggled after the
     * object is built.
     */
    data class DataItem(

        @field:SerializedName("TerritoryName")
        val territoryName: String? = null,

        @field:SerializedName("TotalPending")
        val totalPending: Int? = null,

        @field:SerializedName("TotalApproved")
        val totalApproved: Int? = null,

        @field:SerializedName("GiftId")
        val giftId: Int? = null,

        @field:SerializedName("GiftDescription")
        val giftDescription: String? = null,

        @field:SerializedName("Gifts")
        val gifts: List<GiftsItem?>? = null,

        @field:SerializedName("GiftName")
        val giftName: String? = null,

        @field:SerializedName("JsonData")
        val jsonData: String? = null,

        @field:SerializedName("TotalRejected")
        val totalRejected: Int? = null,

        @field:SerializedName("isExpend")
        var isExpend: Boolean? = false
    ) : Parcelable {

        class Creator : Parcelable.Creator<DataItem> {
            override fun createFromParcel(parcel: Parcel): DataItem {
                return DataItem(
                    parcel.readString(),
                    parcel.readInt().let{if (it == 0) null else parcel.readInt()},
                    parcel.readInt().let{if (it == 0) null else parcel.readInt()},
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() } ,
                    parcel.readString(),
                    parcel.readInt().let {
                        // The gifts list uses the same layout as the outer data list. Each present
                        // GiftsItem is rebuilt by GiftsItem.CREATOR, which consumes exactly the
                        // ints and strings its writeToParcel produced, leaving the parcel
                        // positioned at giftName.
                        if (it == 0) null else {
                            val size = parcel.readInt()
                            // The size read here only sets the initial capacity; a negative value
                            // would make ArrayList throw IllegalArgumentException.
                            val list = ArrayList<GiftsItem?>(size)
                            repeat(size) {
                                list.add(if (parcel.readInt() == 0) null else GiftsItem.CREATOR.createFromParcel(parcel))
                            }
                            list
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else (if (parcel.readInt() != 0) true else false) }
                )
            }

            override fun newArray(size: Int): Array<DataItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataItem> = Creator()
        }


        /**
         * This write order is the contract for Creator: territoryName, totalPending,
         * totalApproved, giftId, giftDescription, gifts, giftName, jsonData, totalRejected,
         * isExpend. Adding a field means inserting its write and its read at the same position in
         * both.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(territoryName)
            parcel.writeInt(if (totalPending  == null) 0 else 1)
            totalPending?.let { parcel.writeInt(it) }
            parcel.writeInt(if (totalApproved == null) 0 else 1)
            totalApproved?.let { parcel.writeInt(it) }
            parcel.writeInt(if (giftId == null) 0 else 1)
            giftId?.let { parcel.writeInt(it) }
            parcel.writeString(giftDescription)
            parcel.writeInt(if (gifts == null) 0 else 1)
            gifts?.let { gifts ->
                parcel.writeInt(gifts.size)
                for (g in gifts) {
                    if (g == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        g.writeToParcel(parcel, flags)
                    }
                }
            }
            parcel.writeString(giftName)
            parcel.writeString(jsonData)
            parcel.writeInt(if (totalRejected == null) 0 else 1)
            totalRejected?.let { parcel.writeInt(it) }
            // isExpend starts as false, but it is nullable and mutable, so the null case still
            // needs its own flag.
            parcel.writeInt(if (isExpend == null) 0 else 1)
            isExpend?.let { parcel.writeInt(if (it) 1 else 0) }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Mirrors the outer writeToParcel: an optional Response, then an optional DataItem list with a
     * null flag for each element.
     */
    class Creator : Parcelable.Creator<GiftTrackingListResponse> {
        override fun createFromParcel(parcel: Parcel): GiftTrackingListResponse {
            val response = if (parcel.readInt() == 0) null else Response.CREATOR.createFromParcel(parcel)
            var list: ArrayList<DataItem?>? = null
            // A zero flag leaves list null, so a null list and an empty list (flag 1, size 0) come
            // back as different values.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    list.add(if (parcel.readInt() == 0) null else DataItem.CREATOR.createFromParcel(parcel))
                }
            }
            return GiftTrackingListResponse(response, list)
        }

        override fun newArray(size: Int): Array<GiftTrackingListResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Entry point for reading the whole tree; the nested classes' CREATOR objects are called from
     * here in turn.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftTrackingListResponse> = Creator()
    }

}
