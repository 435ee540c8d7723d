/*
 * Holds a Response header and a list of DataItem entries, which Gson fills from the keys
 * "Response" and "Data", and copies both through a Parcel. The list is written as a presence flag
 * and a size. Each element then gets its own presence flag and DataItem's own writeToParcel
 * output. createFromParcel reads everything back in that same order.
 */
package com.belrarix.mrep.serialize

import android.os.Parcel
import android.os.Parcelable
import com.belrarix.mrep.deserialize.Response
import com.google.gson.annotations.SerializedName

data class GetFiscalYearsResponse(

	@field:SerializedName("Response")
	val response: Response? = null,

	@field:SerializedName("Data")
	val data: List<DataItem?>? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Response must itself be Parcelable. It is read back with this class's class loader.
		parcel.writeParcelable(response, flags)
		// A null list writes only 0. An empty list writes 1 and then size 0, so the two stay
		// distinct after reading.
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(data.size)
			data.forEach {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GetFiscalYearsResponse> = object : Parcelable.Creator<GetFiscalYearsResponse> {
			override fun createFromParcel(parcel: Parcel): GetFiscalYearsResponse {
				val response: Response? = parcel.readParcelable(GetFiscalYearsResponse::class.java.classLoader)
				var list: ArrayList<DataItem?>? = null
				if (parcel.readInt() != 0) {
					val size = parcel.readInt()
					// The size read from the parcel presizes the list before the elements are
					// added one by one.
					list = ArrayList(size)
					for (index in 0 until size) {
						// Each element is preceded by a presence flag
						list.add(if (parcel.readInt() == 0) null else DataItem.CREATOR.createFromParcel(parcel))
					}
				}
				return GetFiscalYearsResponse(response, list)
			}

			override fun newArray(size: Int): Array<GetFiscalYearsResponse?> {
				return arrayOfNulls(size)
			}
		}
	}

}
