/*
 * Models a server response, mapped by Gson field names, that holds suggested locations, a Response
 * object and suggested doctors, and lets Android pass it between components as a Parcelable. When
 * written, each list becomes a count followed by its elements' fields inline, with no class names.
 * The private parcel constructors read the values back in exactly the order writeToParcel wrote
 * them. Response goes through writeParcelable, so it is read back by class name. Every String is
 * read with !!, so writing a null string makes reading fail.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Top-level response. The list elements are written through their own writeToParcel and read back
 * through their own CREATOR, not as generic Parcelables.
 */
data class DLSuggestionResponse(

	@field:SerializedName("Data")
	val data: List<SuggestedLocation>,

	@field:SerializedName("Response")
	val response: Response,

	@field:SerializedName("SuggestedDoctors")
	val suggestedDoctors: List<SuggestedDoctor>
): Parcelable {
	/**
	 * Zero means no special contents, such as file descriptors, are flattened.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {

			// The count comes first so the constructor knows how many elements to read. For
			// example, 3 locations are written as the int 3 and then 3 × 16 field values.
			writeInt(data.size)

			for (datum in data) {
				// Each element is written inline without a class name, so the reader must know the
				// element type. It does, and calls SuggestedLocation.createFromParcel.
				datum.writeToParcel(this, flags)
			}

			// Unlike the lists, this writes Response's class name before its contents, which is
			// why the read uses a class loader. If response were null it would be written as null,
			// and the read's !! would throw.
			writeParcelable(response, flags)

			writeInt(suggestedDoctors.size)
			for (doctor in suggestedDoctors) {
				doctor.writeToParcel(this, flags)
			}
		}

	}

	/**
	 * Reads in the same order writeToParcel wrote: location count and elements, then the Response,
	 * then doctor count and elements.
	 */
	private constructor(parcel: Parcel) : this(
		mutableListOf<SuggestedLocation>().apply {

			// A count of 0 yields an empty list without reading any element.
			repeat(parcel.readInt()) {
				add(SuggestedLocation.createFromParcel(parcel))
			}

		},
		parcel.readParcelable<Response?>(DLSuggestionResponse::class.java.classLoader)!!,
		mutableListOf<SuggestedDoctor>().apply {
			repeat(parcel.readInt()) {
				add(SuggestedDoctor.createFromParcel(parcel))
			}
		}
	)

	/**
	 * Parcelable.Creator that Android uses to rebuild instances; newArray returns an array of
	 * nulls for the caller to fill.
	 */
	companion object CREATOR : Parcelable.Creator<DLSuggestionResponse> {
		override fun createFromParcel(parcel: Parcel): DLSuggestionResponse {
			return DLSuggestionResponse(parcel)
		}

		override fun newArray(size: Int): Array<DLSuggestionResponse?> {
			return arrayOfNulls(size)
		}
	}


	data class SuggestedLocation(

		@field:SerializedName("Address")
		val address: String,

		@field:SerializedName("Area")
		val area: String,

		@field:SerializedName("BrickId")
		val brickId: Int,

		@field:SerializedName("Date")
		val date: String,

		@field:SerializedName("DateTime")
		val dateTime: String,

		@field:SerializedName("EmployeeName")
		val employeeName: String,

		@field:SerializedName("EmployeeReferenceId")
		val employeeReferenceId: String,

		@field:SerializedName("FinalApprovalDone")
		val finalApprovalDone: Boolean,

		@field:SerializedName("LocationId")
		val locationId: Int,

		@field:SerializedName("LocationName")
		val locationName: String,

		@field:SerializedName("RepName")
		val repName: String,

		@field:SerializedName("Status")
		val status: String,

		@field:SerializedName("DoctorName")
		val doctorName: String,

		@field:SerializedName("DoctorReferenceId")
		val doctorReferenceId: String,

		@field:SerializedName("Remarks")
		val remarks: String,

		@field:SerializedName("SuggestId")
		val suggestId: Int
	): Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {

			dest.apply {

				writeString(address)
				writeString(area)
				writeInt(brickId)
				writeString(date)
				writeString(dateTime)
				writeString(employeeName)
				writeString(employeeReferenceId)
				// A Boolean is stored as the int 1 or 0. Reading maps any nonzero value to true.
				writeInt(if (finalApprovalDone) 1 else 0)
				writeInt(locationId)
				writeString(locationName)
				writeString(repName)
				writeString(status)
				writeString(doctorName)
				writeString(doctorReferenceId)
				writeString(remarks)
				writeInt(suggestId)
			}
		}

		/**
		 * Reads 16 values in write order, with Strings and Ints interleaved. Reordering a field on
		 * one side only would shift every later read.
		 */
		private constructor(parcel: Parcel) : this(
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readInt(),
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readInt() != 0,
			parcel.readInt(),
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readInt()
		)

		companion object CREATOR : Parcelable.Creator<SuggestedLocation> {
			override fun createFromParcel(parcel: Parcel): SuggestedLocation {
				return SuggestedLocation(parcel)
			}

			override fun newArray(size: Int): Array<SuggestedLocation?> {
				return arrayOfNulls(size)
			}
		}
	}


	/**
	 * Same pattern as SuggestedLocation but with 13 values, including qualification, specialty and
	 * referenceId.
	 */
	data class SuggestedDoctor(

		@field:SerializedName("Date")
		val date: String,

		@field:SerializedName("DateTime")
		val dateTime: String,

		@field:SerializedName("DoctorName")
		val doctorName: String,

		@field:SerializedName("EmployeeName")
		val employeeName: String,

		@field:SerializedName("EmployeeReferenceId")
		val employeeReferenceId: String,

		@field:SerializedName("FinalApprovalDone")
		val finalApprovalDone: Boolean,

		@field:SerializedName("Qualification")
		val qualification: String,

		@field:SerializedName("ReferenceId")
		val referenceId: String,

		@field:SerializedName("RepName")
		val repName: String,

		@field:SerializedName("Specialty")
		val specialty: String,

		@field:SerializedName("Status")
		val status: String,

		@field:SerializedName("Remarks")
		val remarks: String,

		@field:SerializedName("SuggestId")
		val suggestId: Int
	): Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.apply {
				writeString(date)
				writeString(dateTime)
				writeString(doctorName)
				writeString(employeeName)
				writeString(employeeReferenceId)
				writeInt(if (finalApprovalDone) 1 else 0)
				writeString(qualification)
				writeString(referenceId)
				writeString(repName)
				writeString(specialty)
				writeString(status)
				writeString(remarks)
				writeInt(suggestId)
			}
		}

		/**
		 * Reads 13 values in the order writeToParcel writes them. Its 6th value is the Boolean
		 * stored as an int.
		 */
		private constructor(parcel: Parcel) : this(
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readInt() != 0,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readInt()
		)

		companion object CREATOR : Parcelable.Creator<SuggestedDoctor> {
			override fun createFromParcel(parcel: Parcel): SuggestedDoctor {
				return SuggestedDoctor(parcel)
			}

			override fun newArray(size: Int): Array<SuggestedDoctor?> {
				return arrayOfNulls(size)
			}
		}
	}
}
