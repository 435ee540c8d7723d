/*
 * Holds a year label with its month entries, mapped by Gson and passed between Android components
 * as a Parcelable. writeToParcel writes the label, a flag for whether the list is present, the
 * list size, then a flag before each item. Creator.createFromParcel reads these back in the same
 * order, so both methods must change together.
 */
package com.belrarix.mrep.serialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataItem(

	@field:SerializedName("YearLabel")
	var yearLabel: String? = null,

	@field:SerializedName("Months")
	var months: List<MonthsItem?>? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(yearLabel)
		if(months == null){
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(months?.size!!)
			months?.forEach{
				if(it == null){
					dest.writeInt(0)
				} else {
					dest.writeInt(1)
					it.writeToParcel(dest, flags)
				}
			}
		}
	}

	class Creator : Parcelable.Creator<DataItem> {
		override fun createFromParcel(parcel: Parcel): DataItem {
			var yearLabel = parcel.readString()
			var months: ArrayList<MonthsItem?>? = null
			var monthsIsNull = parcel.readInt() == 0
			if(!monthsIsNull){
				var listSize = parcel.readInt()
				months = ArrayList<MonthsItem?>(listSize)
				for(i in 0 until listSize) {
					// A 0 flag restores a null entry, so a list [m, null] comes back with size 2
					// and its null kept.
					months.add(if(parcel.readInt() == 0) null else MonthsItem.CREATOR.createFromParcel(parcel))
				}
			}

			return DataItem(
				yearLabel = yearLabel,
				months = months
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
}
