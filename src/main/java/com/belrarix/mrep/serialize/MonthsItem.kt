/*
 * Holds one month entry's quarter, year and month numbers and labels, its start and end date
 * strings, Id and Active flag as read by Gson, and copies them through a Parcel. Strings are
 * written directly. Each nullable Int or Boolean is preceded by a 0/1 presence flag.
 * createFromParcel reads all eleven fields in the order they are written.
 */
package com.belrarix.mrep.serialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MonthsItem(

	@field:SerializedName("Quarter")
	val quarter: Int? = null,

	@field:SerializedName("StartDate")
	val startDate: String? = null,

	@field:SerializedName("Month")
	val month: Int? = null,

	@field:SerializedName("Active")
	val active: Boolean? = null,

	@field:SerializedName("QuarterLabel")
	val quarterLabel: String? = null,

	@field:SerializedName("Year")
	val year: Int? = null,

	@field:SerializedName("YearLabel")
	val yearLabel: String? = null,

	@field:SerializedName("Id")
	val id: Int? = null,

	@field:SerializedName("EndDate")
	val endDate: String? = null,

	@field:SerializedName("MonthNumber")
	val monthNumber: Int? = null,

	@field:SerializedName("MonthLabel")
	val monthLabel: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (quarter == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(quarter)
		}
		// Strings need no separate flag, because writeString and readString carry null themselves.
		parcel.writeString(startDate)
		if (month == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(month)
		}
		// After the presence flag, a Boolean is stored as an Int: null gives 0, false gives 1 then
		// 0, and true gives 1 then 1.
		if (active == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (active) 1 else 0)
		}
		parcel.writeString(quarterLabel)
		if (year == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(year)
		}
		parcel.writeString(yearLabel)
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(endDate)
		if (monthNumber == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(monthNumber)
		}
		// monthLabel is written last. A new field must be written and read at the same position on
		// both sides.
		parcel.writeString(monthLabel)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MonthsItem> = object : Parcelable.Creator<MonthsItem> {
			override fun createFromParcel(parcel: Parcel): MonthsItem {
				// Arguments evaluate left to right, so each flag read is immediately followed by
				// its value read. In the active slot, the second Int becomes a Boolean by
				// comparing it with zero.
				return MonthsItem(
						if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),
						if (parcel.readInt() == 0) null else parcel.readInt(),
						if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readString(),
						if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),
						if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),
						if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<MonthsItem?> {
				return arrayOfNulls(size)
			}
		}
	}

}
