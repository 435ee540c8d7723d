/*
 * Carries an approval payload whose fields Gson maps to JSON keys such as "Status", "Level" and
 * "MasterIds", and copies it through a Parcel. writeToParcel and CREATOR.createFromParcel must
 * keep one field order: status, comments, level, masterIds, employee.
 */
package com.belrarix.mrep.serialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExpenceApprovelRequest(

	@field:SerializedName("Status")
	val status: String? = null,

	@field:SerializedName("Comments")
	val comments: String? = null,

	@field:SerializedName("Level")
	val level: Int? = null,

	@field:SerializedName("MasterIds")
	val masterIds: List<String>? = null,

	@field:SerializedName("employee")
	val employee: Int? = null
) : Parcelable{
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(status)
		parcel.writeString(comments)
		// A nullable Int is written as a presence flag, then the value. Null writes only 0, and
		// level 3 writes 1 then 3. The reader takes the flag first and reads a second Int only
		// when the flag is nonzero.
		if (level == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(level)
		}
		parcel.writeStringList(masterIds)
		if (employee == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(employee)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ExpenceApprovelRequest> = object : Parcelable.Creator<ExpenceApprovelRequest> {
			override fun createFromParcel(parcel: Parcel): ExpenceApprovelRequest {
				// Kotlin evaluates arguments left to right, so these reads follow the write order.
				// Reordering the constructor parameters would misalign every later field.
				return ExpenceApprovelRequest(parcel.readString(), parcel.readString(),
						if (parcel.readInt() == 0) null else parcel.readInt(), parcel.createStringArrayList(),
						if (parcel.readInt() == 0) null else parcel.readInt()
				)
			}

			override fun newArray(size: Int): Array<ExpenceApprovelRequest?> {
				return arrayOfNulls(size)
			}
		}
	}


}
