/*
 * Holds overall totals, visited and non-visited counts and a coverage figure, plus the same
 * figures per grade. Gson fills these from the SerializedName keys, and @Parcelize generates the
 * Parcelable code.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Summary(

    @field:SerializedName("Coverage")
    val coverage: Double? = null,

    @field:SerializedName("GradeSummary")
    val gradeSummary: List<GradeSummary>? = null,

    @field:SerializedName("NonVisited")
    val nonVisited: Int? = null,

    @field:SerializedName("TotalDoctors")
    val totalDoctors: Int? = null,

    @field:SerializedName("Visited")
    val visited: Int? = null
) : Parcelable {

    @Parcelize
    data class GradeSummary(

        @field:SerializedName("Coverage")
        val coverage: Double? = null,

        @field:SerializedName("Grade")
        val grade: String? = null,

        @field:SerializedName("NonVisited")
        val nonVisited: Int? = null,

        @field:SerializedName("TotalDoctors")
        val totalDoctors: Int? = null,

        @field:SerializedName("Visited")
        val visited: Int? = null
    ) : Parcelable
}
