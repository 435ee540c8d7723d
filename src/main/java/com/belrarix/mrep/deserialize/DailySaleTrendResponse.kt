/*
 * Holds a daily sales trend reply that Gson fills from the JSON keys named in the SerializedName
 * annotations, and lets the whole tree travel through Android Parcels. The outer object holds an
 * optional totals block and a list of per-team items, and each item may wrap a sale record. Each
 * class writes its fields in a fixed order, and its CREATOR reads them back in that same order, so
 * both sides must change together. A nullable number goes out as a presence flag (1 or 0),
 * followed by the value only when the flag is 1, while nullable strings rely on Parcel's own null
 * handling.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so JSON keys that are absent leave their properties null. The
 * parcel code keeps null apart from zero and from an empty list.
 */
data class DailySaleTrendResponse(
    @SerializedName("Response") val response: Response? = null,
    @SerializedName("Totals") val totals: Totals? = null,
    @SerializedName("Data") val data: List<DataItem>? = null
):Parcelable{
    /**
     * Summary figures for the whole reply, made of five nullable ints and two strings.
     */
    data class Totals(
        @SerializedName("TargetValue") val targetValue: Int? = null,
        @SerializedName("Achievment") val achievment: Int? = null,
        @SerializedName("Days") val days: String? = null,
        @SerializedName("SaleTrend") val saleTrend: Int? = null,
        @SerializedName("NetValue") val netValue: Int? = null,
        @SerializedName("DailySale") val dailySale: Int? = null,
        @SerializedName("Dated") val dated: String? = null
    ):Parcelable{
        companion object CREATOR : Parcelable.Creator<Totals> {
            override fun createFromParcel(parcel: Parcel): Totals {
                // Arguments are read in constructor order, which matches writeToParcel. A flag of
                // 0 yields null and reads no value, so a targetValue of 500 takes two ints (1,
                // 500) while a null takes only the single 0.
                return Totals(
                    if (parcel.readInt()==0) null else  parcel.readInt(),
                    if (parcel.readInt()==0) null else  parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt()==0) null else  parcel.readInt(),
                    if (parcel.readInt()==0) null else  parcel.readInt(),
                    if (parcel.readInt()==0) null else  parcel.readInt(),
                    parcel.readString()
                )
            }

            /**
             * Lets the framework allocate typed arrays when these objects are parcelled in arrays,
             * and every slot starts as null.
             */
            override fun newArray(size: Int): Array<Totals?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the exact sequence that createFromParcel reads: two ints for each present number,
         * one int for each missing one, and strings inline. Moving a line here without moving the
         * matching read shifts every later field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            targetValue?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)

            achievment?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)

            parcel.writeString(days)

            saleTrend?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)

            netValue?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)

            dailySale?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)

            parcel.writeString(dated)
        }
    }

    /**
     * One team's entry, holding an optional sale record and the team name.
     */
    data class DataItem(
        @SerializedName("SaleData") val saleData: SaleData? = null,
        @SerializedName("TeamName") val teamName: String? = null
    ):Parcelable{
        companion object CREATOR : Parcelable.Creator<DataItem> {
            /**
             * The leading flag says whether a SaleData body follows. The body is read through
             * SaleData's creator directly because writeToParcel writes it inline, with no class
             * name in the stream.
             */
            override fun createFromParcel(parcel: Parcel): DataItem {
                return DataItem(
                    if(parcel.readInt()==0) null else  SaleData.createFromParcel(parcel),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DataItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Parcelled with the same flag scheme as Totals, across fifteen fields, eight of which are
         * strings written without flags.
         */
        data class SaleData(
            @SerializedName("TargetValue") val targetValue: Int? = null,
            @SerializedName("Company") val company: String? = null,
            @SerializedName("SaleTrend") val saleTrend: Int? = null,
            @SerializedName("TeamGroup") val teamGroup: String? = null,
            @SerializedName("DailySale") val dailySale: Int? = null,
            @SerializedName("Title") val title: String? = null,
            @SerializedName("TeamId") val teamId: Int? = null,
            @SerializedName("Differnece") val differnece: Int? = null,
            @SerializedName("PrintedDateTime") val printedDateTime: String? = null,
            @SerializedName("Days") val days: String? = null,
            @SerializedName("NetValue") val netValue: Int? = null,
            @SerializedName("Team") val team: String? = null,
            @SerializedName("Dated") val dated: String? = null,
            @SerializedName("Achievement") val achievement: Double? = null,
            @SerializedName("PrintedBy") val printedBy: String? = null
        ):Parcelable{
            companion object CREATOR : Parcelable.Creator<SaleData> {
                override fun createFromParcel(parcel: Parcel): SaleData {
                    // Alternates flag checks and string reads exactly as writeToParcel writes
                    // them. A missing achievement reads only its flag int.
                    return SaleData(
                        if(parcel.readInt()==0) null else   parcel.readInt(),
                        parcel.readString(),
                        if(parcel.readInt()==0) null else   parcel.readInt(),
                        parcel.readString(),
                        if(parcel.readInt()==0) null else   parcel.readInt(),
                        parcel.readString(),
                        if(parcel.readInt()==0) null else   parcel.readInt(),
                        if(parcel.readInt()==0) null else   parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        if(parcel.readInt()==0) null else   parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        if(parcel.readInt()==0) null else   parcel.readDouble(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<SaleData?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Each write here must stay at the same position as its read in createFromParcel.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                targetValue?.let {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } ?: parcel.writeInt(0)

                parcel.writeString(company)

                saleTrend?.let {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } ?: parcel.writeInt(0)

                parcel.writeString(teamGroup)

                dailySale?.let {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } ?: parcel.writeInt(0)

                parcel.writeString(title)

                teamId?.let {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } ?: parcel.writeInt(0)

                differnece?.let {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } ?: parcel.writeInt(0)

                parcel.writeString(printedDateTime)

                parcel.writeString(days)

                netValue?.let {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } ?: parcel.writeInt(0)

                parcel.writeString(team)

                parcel.writeString(dated)

                // The flag is an int even though the value is a double, and the reader checks it
                // with readInt before it calls readDouble.
                achievement?.let {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                } ?: parcel.writeInt(0)

                parcel.writeString(printedBy)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Calls SaleData.writeToParcel instead of writeParcelable, so the record is nested without
         * type information and can only be read back through SaleData.createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            saleData?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel,flags)
            } ?: parcel.writeInt(0)
            parcel.writeString(teamName)
        }
    }

    /**
     * Rebuilds the reply in the order writeToParcel uses: response, then totals, then data.
     */
    companion object CREATOR : Parcelable.Creator<DailySaleTrendResponse> {
        override fun createFromParcel(parcel: Parcel): DailySaleTrendResponse {
            return DailySaleTrendResponse(
                parcel.readParcelable(DailySaleTrendResponse::class.java.classLoader),
                if (parcel.readInt()==0) null else  Totals.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else {
                    // Items are stored back to back after their count, without per-item markers
                    val size = parcel.readInt()
                    // A size of 0 rebuilds an empty list, which stays distinct from a null list
                    // because a null list was written as a single 0 flag.
                    val list = ArrayList<DataItem>(size)
                    for (index in 0 until size) {
                        list.add(DataItem.CREATOR.createFromParcel(parcel))
                    }
                    list
                })
        }

        override fun newArray(size: Int): Array<DailySaleTrendResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No special objects such as file descriptors are carried in the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For a data list of two items, the tail of the stream is 1, 2, followed by each item's own
     * flag-and-field sequence back to back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(response,flags)
        totals?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // The list size is written after the presence flag so the reader can preallocate and loop
        // the exact number of times.
        data?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }
}
