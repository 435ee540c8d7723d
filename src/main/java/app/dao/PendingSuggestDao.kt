/*
 * Caches location edit suggestions in DoctorLocationPendingSuggest, one row per suggestion. Each
 * row holds coordinates, contact numbers, editor, patient count and an opening and closing time
 * for each weekday. Inserts and updates are written column by column through the writable SQLite
 * handle, with Status passed through AppConstants.toPendingFlag except in the Int status overload.
 * Reads pick the newest row per location by EditDate. The insert and update methods log failures
 * through ErrorLogger and return what they had counted so far instead of throwing.
 */
package app.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.Dao
import androidx.room.Query
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.SuggestData
import com.belrarix.mrep.util.AppConstants
import logging.ErrorLogger

/**
 * Room DAO for offline suggestion caching by location ID.
 */
@Dao
abstract class PendingSuggestDao {
    /**
     * Orders by EditDate descending with limit 1, which selects the same row get_latest_suggest
     * reads.
     */
    @Query("SELECT * FROM DoctorLocationPendingSuggest WHERE LocationId = :locationId order by EditDate desc limit 1")
    abstract fun hasSuggest(locationId: Int): Boolean

    /**
     * Removes every cached suggestion, for all locations, and returns the number removed.
     */
    @Query("DELETE FROM DoctorLocationPendingSuggest")
    abstract fun clearSuggests(): Int

    /**
     * With clearExisting, the table is emptied before the insert, so only the new list remains.
     * The result is the row-ID sum from insertSuggests. An exception from clearSuggests is not
     * caught here.
     */
    fun replace_suggests(suggestions: List<SuggestData>, clearExisting: Boolean): Long {
        if (clearExisting) {
            clearSuggests()
        }
        return insertSuggests(suggestions)
    }

    /**
     * Returns the result of hasSuggest unchanged.
     */
    fun has_suggest(locationId: Int): Boolean = hasSuggest(locationId)

    /**
     * Builds a SuggestData from the newest row for the location, ordered by EditDate as stored.
     * Returns null only when no row exists. If reading fails midway, the exception is logged and
     * the partly filled object is returned, so callers get non-null data with the unread fields as
     * SuggestData left them.
     */
    fun get_latest_suggest(locationId: Int): SuggestData? {
        // Created before the query so the catch path can still return it.
        val suggest = SuggestData()
        try {
            var cursor: Cursor
            val db: AppDb = AppDb.getInstance()
            val queryStmnt =
                "SELECT * FROM DoctorLocationPendingSuggest WHERE LocationId = ? order by EditDate desc limit 1"
            val args = arrayOf<Any?>(locationId)
            cursor = db.openHelper.readableDatabase.query(queryStmnt, args)
            if (!cursor.moveToFirst()) {
                cursor.close()
                return null
            }
            // getColumnIndex gives -1 for a column missing from the result, and reading at that
            // index then throws, which the catch below logs.
            suggest.locationId = cursor.getInt(cursor.getColumnIndex("LocationId"))
            suggest.latitude = cursor.getDouble(cursor.getColumnIndex("Latitude"))
            suggest.longitude = cursor.getDouble(cursor.getColumnIndex("Longitude"))
            suggest.imageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"))
            suggest.localityId = cursor.getInt(cursor.getColumnIndex("LocalityId"))
            suggest.area = cursor.getString(cursor.getColumnIndex("Area"))
            // Location type id and name are read from the LocalityTypeId and LocalityType columns,
            // the same ones insertSuggests writes them to.
            suggest.locationTypeId = cursor.getInt(cursor.getColumnIndex("LocalityTypeId"))
            suggest.locationType = cursor.getString(cursor.getColumnIndex("LocalityType"))
            suggest.locationName = cursor.getString(cursor.getColumnIndex("LocationName"))
            suggest.address = cursor.getString(cursor.getColumnIndex("Address"))
            suggest.mobileNumber = cursor.getString(cursor.getColumnIndex("MobileNumber"))
            suggest.landLineNumber = cursor.getString(cursor.getColumnIndex("LandLineNumber"))
            suggest.editBy = cursor.getString(cursor.getColumnIndex("EditBy"))
            suggest.editById = cursor.getString(cursor.getColumnIndex("EditById"))
            suggest.editDate = cursor.getString(cursor.getColumnIndex("EditDate"))
            suggest.deviceId = cursor.getString(cursor.getColumnIndex("DeviceId"))
            suggest.suggestId = cursor.getInt(cursor.getColumnIndex("SuggestId"))
            suggest.monOpening = cursor.getString(cursor.getColumnIndex("MonOpening"))
            suggest.monClosing = cursor.getString(cursor.getColumnIndex("MonClosing"))
            suggest.tueOpening = cursor.getString(cursor.getColumnIndex("TueOpening"))
            suggest.tueClosing = cursor.getString(cursor.getColumnIndex("TueClosing"))
            suggest.wedOpening = cursor.getString(cursor.getColumnIndex("WedOpening"))
            suggest.wedClosing = cursor.getString(cursor.getColumnIndex("WedClosing"))
            suggest.thuOpening = cursor.getString(cursor.getColumnIndex("ThuOpening"))
            suggest.thuClosing = cursor.getString(cursor.getColumnIndex("ThuClosing"))
            suggest.friOpening = cursor.getString(cursor.getColumnIndex("FriOpening"))
            suggest.friClosing = cursor.getString(cursor.getColumnIndex("FriClosing"))
            suggest.satOpening = cursor.getString(cursor.getColumnIndex("SatOpening"))
            suggest.satClosing = cursor.getString(cursor.getColumnIndex("SatClosing"))
            suggest.sunOpening = cursor.getString(cursor.getColumnIndex("SunOpening"))
            suggest.sunClosing = cursor.getString(cursor.getColumnIndex("SunClosing"))
            suggest.patientsCount = cursor.getInt(cursor.getColumnIndex("PatientsCount"))
            cursor.close()
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }

        return suggest

    }

    /**
     * This overload stores status as given, while the String overload maps it through
     * AppConstants.toPendingFlag. Every row for the location is changed, and failures are only
     * logged.
     */
    fun update_suggest_status(locationId: Int, status: Int) {
        try {
            val db: AppDb = AppDb.getInstance()
            val dbW: SupportSQLiteDatabase = db.openHelper.writableDatabase
            val values = ContentValues()
            values.put("Status", status)
            // The id is bound as an Int argument, while the String overload binds its text form.
            val sArgs = listOf(locationId).toTypedArray()
            // CONFLICT_IGNORE makes a constraint conflict skip the change instead of failing. The
            // count of changed rows is discarded, so callers cannot tell whether any row matched.
            dbW.update(
                "DoctorLocationPendingSuggest",
                SQLiteDatabase.CONFLICT_IGNORE,
                values,
                "LocationId = ?",
                sArgs
            )
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    /**
     * Inserts one row per suggestion and returns the sum of the new row IDs, with each ignored
     * conflict adding -1: IDs 7 and 8 give 15. An exception stops the loop and is logged. Rows
     * inserted before it stay in place, and the sum so far is returned. SuggestId is written here
     * but not in update_suggest_by_location.
     */
    fun insertSuggests(suggestions: List<SuggestData>): Long {
        var suggestRowID: Long = 0
        try {
            val db: AppDb = AppDb.getInstance()
            val dbW: SupportSQLiteDatabase = db.openHelper.writableDatabase
            for (suggestData in suggestions) {
                val values = ContentValues()
                values.put("LocationId", suggestData.locationId)
                values.put("Latitude", suggestData.latitude)
                values.put("Longitude", suggestData.longitude)
                values.put("ImageUrl", suggestData.imageUrl)
                values.put("LocalityId", suggestData.localityId)
                values.put("Area", suggestData.area)
                values.put("LocalityTypeId", suggestData.locationTypeId)
                values.put("LocalityType", suggestData.locationType)
                values.put("LocationName", suggestData.locationName)
                values.put("Address", suggestData.address)
                values.put("MobileNumber", suggestData.mobileNumber)
                values.put("LandLineNumber", suggestData.landLineNumber)
                values.put("EditBy", suggestData.editBy)
                values.put("EditById", suggestData.editById)
                values.put("EditDate", suggestData.editDate)
                values.put("DeviceId", suggestData.deviceId)
                values.put("SuggestId", suggestData.suggestId)
                // Status is passed through AppConstants.toPendingFlag rather than stored as
                // given.
                values.put("Status", AppConstants.toPendingFlag(suggestData.status))
                values.put("PatientsCount", suggestData.patientsCount)
                values.put("MonOpening", suggestData.monOpening)
                values.put("MonClosing", suggestData.monClosing)
                values.put("TueOpening", suggestData.tueOpening)
                values.put("TueClosing", suggestData.tueClosing)
                values.put("WedOpening", suggestData.wedOpening)
                values.put("WedClosing", suggestData.wedClosing)
                values.put("ThuOpening", suggestData.thuOpening)
                values.put("ThuClosing", suggestData.thuClosing)
                values.put("FriOpening", suggestData.friOpening)
                values.put("FriClosing", suggestData.friClosing)
                values.put("SatOpening", suggestData.satOpening)
                values.put("SatClosing", suggestData.satClosing)
                values.put("SunOpening", suggestData.sunOpening)
                values.put("SunClosing", suggestData.sunClosing)
                suggestRowID += dbW.insert(
                    "DoctorLocationPendingSuggest",
                    SQLiteDatabase.CONFLICT_IGNORE,
                    values
                )
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }

        return suggestRowID

    }

    /**
     * Returns the number of rows changed for the location, or 0 when none match or the update
     * throws. Every row with that LocationId gets the mapped flag.
     */
    fun update_suggest_status(locationId: Int, status: String): Int {
        var suggestRowID = 0
        try {
            // The id is bound as its decimal text, for example "12" for location 12.
            val sArgs = arrayOf<String>(locationId.toString() + "")

            val db: AppDb = AppDb.getInstance()
            val dbW: SupportSQLiteDatabase = db.openHelper.writableDatabase
            val values = ContentValues()
            values.put("Status", AppConstants.toPendingFlag(status))
            suggestRowID = dbW.update(
                "DoctorLocationPendingSuggest",
                SQLiteDatabase.CONFLICT_IGNORE,
                values,
                "LocationId=?",
                sArgs
            )
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }

        return suggestRowID
    }

    /**
     * Overwrites the cached rows of each suggestion's location with its fields and returns the
     * total rows changed: two suggestions matching one row each give 2. A suggestion with no
     * stored row for its location changes nothing and is not inserted. SuggestId is not in the
     * written set, so the stored value is kept.
     */
    fun update_suggest_by_location(suggestions: List<SuggestData>): Long {
        var suggestRowID: Long = 0
        try {
            val db: AppDb = AppDb.getInstance()
            val dbW: SupportSQLiteDatabase = db.openHelper.writableDatabase
            for (suggestData in suggestions) {
                val sArgs = arrayOf(suggestData.locationId.toString() + "")
                val values = ContentValues()
                values.put("LocationId", suggestData.locationId)
                values.put("Latitude", suggestData.latitude)
                values.put("Longitude", suggestData.longitude)
                values.put("ImageUrl", suggestData.imageUrl)
                values.put("LocalityId", suggestData.localityId)
                values.put("Area", suggestData.area)
                values.put("LocalityTypeId", suggestData.locationTypeId)
                values.put("LocalityType", suggestData.locationType)
                values.put("LocationName", suggestData.locationName)
                values.put("Address", suggestData.address)
                values.put("MobileNumber", suggestData.mobileNumber)
                values.put("LandLineNumber", suggestData.landLineNumber)
                values.put("EditBy", suggestData.editBy)
                values.put("EditById", suggestData.editById)
                values.put("EditDate", suggestData.editDate)
                values.put("DeviceId", suggestData.deviceId)
                // Status is mapped through toPendingFlag exactly as insertSuggests does.
                values.put("Status", AppConstants.toPendingFlag(suggestData.status))
                values.put("PatientsCount", suggestData.patientsCount)
                values.put("MonOpening", suggestData.monOpening)
                values.put("MonClosing", suggestData.monClosing)
                values.put("TueOpening", suggestData.tueOpening)
                values.put("TueClosing", suggestData.tueClosing)
                values.put("WedOpening", suggestData.wedOpening)
                values.put("WedClosing", suggestData.wedClosing)
                values.put("ThuOpening", suggestData.thuOpening)
                values.put("ThuClosing", suggestData.thuClosing)
                values.put("FriOpening", suggestData.friOpening)
                values.put("FriClosing", suggestData.friClosing)
                values.put("SatOpening", suggestData.satOpening)
                values.put("SatClosing", suggestData.satClosing)
                values.put("SunOpening", suggestData.sunOpening)
                values.put("SunClosing", suggestData.sunClosing)
                val updatedRows = dbW.update(
                    "DoctorLocationPendingSuggest",
                    SQLiteDatabase.CONFLICT_IGNORE,
                    values,
                    "LocationId=?",
                    sArgs
                )
                // One update can change several rows when the table holds more than one row for a
                // location, and all of them are counted.
                suggestRowID += updatedRows.toLong()
            }
        } catch (e: Exception) {
            // A failure leaves earlier updates in place and returns the count reached before it.
            ErrorLogger.log(e)
        }

        return suggestRowID
    }
}
