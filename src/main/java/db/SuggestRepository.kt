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
            // DoctorLocationUpdate.copyValues reads the id through getSuggestionId
            s.suggestionId = num("SuggestId")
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

    /** Drops every stored added-location suggestion. */
    @JvmStatic
    fun clearPendingLocations(db: androidx.sqlite.db.SupportSQLiteDatabase): Int =
        db.delete("DoctorLocationAddedSuggest", null, null)

    /**
     * Stores the added-location suggestions, one row per SuggestId (a stored row with the same id
     * is replaced), TaggedWith as the JSON list of [typeToken]. Returns how many rows went in.
     */
    @JvmStatic
    fun savePendingLocations(locations: List<SuggestData>, db: androidx.sqlite.db.SupportSQLiteDatabase): Long {
        var added = 0L
        for (s in locations) {
            db.delete("DoctorLocationAddedSuggest", "SuggestId = ?", arrayOf<Any?>(s.suggestId))
            val cv = android.content.ContentValues()
            cv.put("SuggestId", s.suggestId)
            cv.put("LocationId", s.locationId)
            cv.put("PracticePlaceId", s.practicePlaceId)
            cv.put("BrickId", s.brickId)
            cv.put("Latitude", s.latitude)
            cv.put("Longitude", s.longitude)
            cv.put("LocalityId", s.localityId)
            cv.put("Area", s.area)
            cv.put("LocalityTypeId", s.locationTypeId)
            cv.put("LocalityType", s.locationType)
            cv.put("LocationName", s.locationName)
            cv.put("Address", s.address)
            cv.put("MobileNumber", s.mobileNumber)
            cv.put("LandLineNumber", s.landLineNumber)
            cv.put("EditBy", s.editBy)
            cv.put("EditById", s.editById)
            cv.put("EditDate", s.editDate)
            cv.put("DeviceId", s.deviceId)
            cv.put("ImageUrl", s.imageUrl)
            cv.put("ReferenceId", s.doctorReferenceId)
            cv.put("Status", s.status)
            cv.put("PatientsCount", s.patientsCount)
            cv.put("MonOpening", s.monOpening); cv.put("MonClosing", s.monClosing)
            cv.put("TueOpening", s.tueOpening); cv.put("TueClosing", s.tueClosing)
            cv.put("WedOpening", s.wedOpening); cv.put("WedClosing", s.wedClosing)
            cv.put("ThuOpening", s.thuOpening); cv.put("ThuClosing", s.thuClosing)
            cv.put("FriOpening", s.friOpening); cv.put("FriClosing", s.friClosing)
            cv.put("SatOpening", s.satOpening); cv.put("SatClosing", s.satClosing)
            cv.put("SunOpening", s.sunOpening); cv.put("SunClosing", s.sunClosing)
            cv.put("TaggedWith", s.taggingWith?.let { Gson().toJson(it, typeToken()) })
            if (db.insert("DoctorLocationAddedSuggest", android.database.sqlite.SQLiteDatabase.CONFLICT_NONE, cv) != -1L) added++
        }
        return added
    }
}
