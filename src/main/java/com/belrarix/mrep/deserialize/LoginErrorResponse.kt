/*
 * Holds an error code and its description, which Gson fills from the "error" and
 * "error_description" keys, and carries them through a Parcel as two strings in a fixed order.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginErrorResponse(
    @SerializedName("error") val error: String,
    @SerializedName("error_description") val errorDescription: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(error)
        dest.writeString(errorDescription)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginErrorResponse> {
            override fun createFromParcel(parcel: Parcel): LoginErrorResponse {
                // Both strings are read in the order writeToParcel wrote them, and each is forced
                // non-null with !!, so a parcel holding a null string here makes this throw.
                return LoginErrorResponse(
                    error = parcel.readString()!!,
                    errorDescription = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LoginErrorResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
