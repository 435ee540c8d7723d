/*
 * Gson target for one suggestion record: an id, a status and optional doctor and location data,
 * each left null when its key is absent.
 */
package com.belrarix.mrep.deserialize

import com.belrarix.mrep.model.PendingEditSuggest
import com.belrarix.mrep.model.SuggestData
import com.google.gson.annotations.SerializedName

data class MainDL(
    @SerializedName("SuggestId") val suggestId: Int? = null,
    @SerializedName("Status") val status: String? = null,
    @SerializedName("Doctor") val doctor: PendingEditSuggest.Doctor.SuggestData? = null,
    @SerializedName("Location") val location: SuggestData? = null
)
