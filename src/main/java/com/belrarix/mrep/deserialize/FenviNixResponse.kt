/*
 * Gson reply that holds a list of FenviNix grade records plus a Response, and is also Parcelable.
 * writeToParcel writes the record count, then each record's five fields, then the Response. The
 * Parcel constructor must read these back in exactly that order, so a change on one side must be
 * made on the other.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FenviNixResponse(

	@field:SerializedName("Data")
	val data: List<FenviNix>,

	@field:SerializedName("Response")
	val response: Response
) : Parcelable {
	/**
	 * Reads the count, then that many records, so a count of zero gives an empty list. The !!
	 * throws if readParcelable returns null.
	 */
	constructor(parcel: Parcel) : this(
		mutableListOf<FenviNix>().apply {
			repeat(parcel.readInt()){
				add(FenviNix.CREATOR.createFromParcel(parcel))
			}
		},
		parcel.readParcelable<Response>(FenviNixResponse::class.java.classLoader)!!
	)

	/**
	 * Grades go inline with no class header, so the reader calls FenviNix.CREATOR directly.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		with(out){
			// The count must come first so the reader knows how many records follow. For example,
			// two grades write 2 and then two five-field records.
			writeInt(data.size)
			data.forEach { it.writeToParcel(out, flags)}
			writeParcelable(response, flags)
		}
	}

	/**
	 * Returns 0 because neither the records nor the Response are declared to carry special
	 * contents such as file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<FenviNixResponse> {
		override fun createFromParcel(parcel: Parcel): FenviNixResponse {
			return FenviNixResponse(parcel)
		}

		override fun newArray(size: Int): Array<FenviNixResponse?> {
			return arrayOfNulls(size)
		}
	}

	data class FenviNix(

		@field:SerializedName("DoctorReferenceId")
		val doctorReferenceId: String,

		@field:SerializedName("Grade")
		val grade: String,

		@field:SerializedName("GradeId")
		val gradeId: Int,

		@field:SerializedName("ProductName")
		val productName: String,

		@field:SerializedName("ProductReferenceId")
		val productReferenceId: String
	) : Parcelable{
		/**
		 * Reads three strings around one int, matching writeToParcel's order: reference id, grade,
		 * grade id, product name, product reference id. Any null string throws through !!.
		 */
		constructor(parcel: Parcel) : this(
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readInt(),
			parcel.readString()!!,
			parcel.readString()!!
		)

		override fun writeToParcel(out: Parcel, flags: Int) {
			with(out){
				writeString(doctorReferenceId)
				writeString(grade)
				writeInt(gradeId)
				writeString(productName)
				writeString(productReferenceId)
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<FenviNix> {
			override fun createFromParcel(parcel: Parcel): FenviNix {
				return FenviNix(parcel)
			}

			override fun newArray(size: Int): Array<FenviNix?> {
				return arrayOfNulls(size)
			}
		}
	}
}
