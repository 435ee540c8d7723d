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

    /** Drops the stored location suggestion once the server has settled it. */
    @JvmStatic
    fun delete(suggestId: Int): Int = AppDb.getInstance().openHelper.writableDatabase
        .delete("DoctorLocationPendingSuggest", "SuggestId = ?", arrayOf(suggestId.toString()))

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
