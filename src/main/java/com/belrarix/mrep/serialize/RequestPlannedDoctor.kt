/*
 * Carries request filters (a date, one employee or a list of them, a page, a team id and a timing)
 * that Gson serializes under the capitalized keys. It also travels between Android components as a
 * Parcelable, so writeToParcel and Creator.createFromParcel must handle the same fields in the
 * same order.
 */
package com.belrarix.mrep.serialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RequestPlannedDoctor(
    @SerializedName("Date")
    val `date`: String? = null,
    @SerializedName("Employee")
    val employee: Int? = null,
    @SerializedName("Employees")
    val employees: List<Int>? = null,
    @SerializedName("Page")
    val page: Int? = null,
    @SerializedName("TeamId")
    val teamId: String? = null,
    @SerializedName("Timing")
    val timing: String? = null
) : Parcelable {

    // Nullable values are preceded by a 0 (null) or 1 (present) marker.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel.writeString stores null itself, so strings need no presence marker.
        out.writeString(date)
        if (employee == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(employee)
        }
        if (employees == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size precedes the elements so the reader knows how many ints follow; [4, 9]
            // writes 1, 2, 4, 9.
            out.writeInt(employees.size)
            for (n in employees) {
                out.writeInt(n)
            }
        }
        if (page == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(page)
        }
        out.writeString(teamId)
        out.writeString(timing)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RequestPlannedDoctor> {
        override fun createFromParcel(parcel: Parcel): RequestPlannedDoctor {
            val date = parcel.readString()
            // The marker is consumed first; only when it is nonzero is the value int read.
            val employee = if (parcel.readInt() == 0) null else parcel.readInt()
            val employees: ArrayList<Int>?
            if (parcel.readInt() == 0) {
                employees = null
            } else {
                val size = parcel.readInt()
                employees = ArrayList(size)
                for (i in 0 until size) {
                    employees.add(parcel.readInt())
                }
            }
            // Reads follow exactly the write order; any change in writeToParcel must be mirrored
            // here.
            val page = if (parcel.readInt() == 0) null else parcel.readInt()
            val teamId = parcel.readString()
            val timing = parcel.readString()
            return RequestPlannedDoctor(date, employee, employees, page, teamId, timing)
        }

        override fun newArray(size: Int): Array<RequestPlannedDoctor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestPlannedDoctor> = Creator()
    }
}
