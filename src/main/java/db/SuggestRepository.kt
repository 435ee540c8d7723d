package db

import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.SuggestData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Stored suggestions keep the doctors a location is tagged with as a JSON list of ids.
 */
object SuggestRepository {

    /** The Gson type of that list, List<Integer>. */
    @JvmStatic
    fun typeToken(): Type = object : TypeToken<List<Int>>() {}.type

    /** Drops the stored added-location suggestion (the one [getSuggestion] reads) once the server has settled it. */
    @JvmStatic
    fun delete(suggestId: Int): Int = AppDb.getInstance().openHelper.writableDatabase
        .delete("DoctorLocationAddedSuggest", "SuggestId = ?", arrayOf(suggestId.toString()))

    /**
     * The stored added-location suggestion with this SuggestId, or null when there is none. The
     * TaggedWith column holds the JSON list read with [typeToken].
     */
    @JvmStatic
    fun getSuggestion(suggestId: Int): SuggestData? {
        AppDb.getInstance().query("SELECT * FROM DoctorLocationAddedSuggest WHERE SuggestId = ?", arrayOf(suggestId)).use { c ->
            if (!c.moveToFirst()) return null
            fun str(col: String): String? = c.getString(c.getColumnIndexOrThrow(col))
            fun num(col: String): Int = c.getInt(c.getColumnIndexOrThrow(col))
            val s = SuggestData()
            s.suggestId = num("SuggestId")
            s.locationId = num("LocationId")
            s.practicePlaceId = num("PracticePlaceId")
            s.brickId = num("BrickId")
            s.latitude = c.getDouble(c.getColumnIndexOrThrow("Latitude"))
            s.longitude = c.getDouble(c.getColumnIndexOrThrow("Longitude"))
            s.localityId = num("LocalityId")
            s.area = str("Area")
            s.locationTypeId = num("LocalityTypeId")
            s.locationType = str("LocalityType")
            s.locationName = str("LocationName")
            s.address = str("Address")
            s.mobileNumber = str("MobileNumber")
            s.landLineNumber = str("LandLineNumber")
            s.editBy = str("EditBy")
            s.editById = str("EditById")
            s.editDate = str("EditDate")
            s.deviceId = str("DeviceId")
            s.imageUrl = str("ImageUrl")
            s.doctorReferenceId = str("ReferenceId")
            s.status = str("Status")
            s.patientsCount = num("PatientsCount")
            s.monOpening = str("MonOpening"); s.monClosing = str("MonClosing")
            s.tueOpening = str("TueOpening"); s.tueClosing = str("TueClosing")
            s.wedOpening = str("WedOpening"); s.wedClosing = str("WedClosing")
            s.thuOpening = str("ThuOpening"); s.thuClosing = str("ThuClosing")
            s.friOpening = str("FriOpening"); s.friClosing = str("FriClosing")
            s.satOpening = str("SatOpening"); s.satClosing = str("SatClosing")
            s.sunOpening = str("SunOpening"); s.sunClosing = str("SunClosing")
            s.taggingWith = str("TaggedWith")?.let { Gson().fromJson<List<Int>>(it, typeToken()) }
            return s
        }
    }
}
