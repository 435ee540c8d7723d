/*
 * Gson reply that holds a Data summary of call average points, call count and coverage plus a
 * Response, and is also Parcelable. The outer writeToParcel writes Data's three ints inline and
 * then the Response. The Parcel constructor reads Data through Data.CREATOR and the Response
 * through readParcelable, so both sides must keep this order.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GDPCallAvgResponse(

	@field:SerializedName("Data")
	val data: Data,

	@field:SerializedName("Response")
	val response: Response
) : Parcelable {
	/**
	 * Data is written without a class header, so it is read back directly by its CREATOR rather
	 * than by readParcelable. A null Response makes !! throw.
	 */
	constructor(parcel: Parcel) : this(
		Data.CREATOR.createFromParcel(parcel),
		parcel.readParcelable<Response>(GDPCallAvgResponse::class.java.classLoader)!!
		) {
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		with(out){
			data.writeToParcel(this, flags)
			writeParcelable(response, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GDPCallAvgResponse> {
		override fun createFromParcel(parcel: Parcel): GDPCallAvgResponse {
			return GDPCallAvgResponse(parcel)
		}

		override fun newArray(size: Int): Array<GDPCallAvgResponse?> {
			return arrayOfNulls(size)
		}
	}


	data class Data(

		@field:SerializedName("CallAveragePoints")
		val callAveragePoints: Int,

		@field:SerializedName("CallsCount")
		val callsCount: Int,

		@field:SerializedName("Coverage")
		val coverage: Int
	) : Parcelable{
		/**
		 * Reads the three ints in the order writeToParcel writes them: points, count, coverage.
		 * All are plain ints, so a mismatched order would swap values without any error.
		 */
		constructor(parcel: Parcel) : this(
			parcel.readInt(),
			parcel.readInt(),
			parcel.readInt()
		) {
		}

		override fun writeToParcel(out: Parcel, flags: Int) {
			with(out){
				writeInt(callAveragePoints)
				writeInt(callsCount)
				writeInt(coverage)
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<Data> {
			override fun createFromParcel(parcel: Parcel): Data {
				return Data(parcel)
			}

			override fun newArray(size: Int): Array<Data?> {
				return arrayOfNulls(size)
			}
		}
	}
}
