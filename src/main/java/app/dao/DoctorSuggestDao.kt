/*
 * Keeps a local copy of suggested doctor edits in DoctorPendingSuggest, one row per suggestion,
 * matched by ReferenceId for updates and by SuggestId for reads and deletes. Suggestions enter
 * through refreshSuggests or insertSuggests, which share one writable handle across insertSuggest
 * calls. They are later changed by updateStatus or updateSuggest. The Status column holds 0 for
 * pending entries, and getPendingSuggest reads only those, so the status mapping in insertSuggest
 * decides what can be read back. The tag list is stored as JSON text through Gson, using the type
 * token from SuggestRepository.
 */
package app.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import androidx.room.Dao
import androidx.room.Query
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.PendingEditSuggest
import db.SuggestRepository
import logging.ErrorLogger

@Dao
abstract class DoctorSuggestDao {


    /**
     * Clears every suggestion regardless of status; refreshSuggests calls it when asked to drop
     * old rows.
     */
    @Query("delete from DoctorPendingSuggest")
    abstract fun deleteAll()


    /**
     * Removes all rows with this SuggestId, pending or not.
     */
    @Query("delete from DoctorPendingSuggest  where SuggestId = :suggestId")
    abstract fun deleteSuggest(suggestId: Int)

    /**
     * Looks up a pending suggestion (Status 0) by SuggestId and copies every column into a new
     * SuggestData. Column names do not always match the field names: SpecialtyId fills
     * specialityId, ActionBy fills action and TaggedWith fills taggingWith. Returns null when no
     * pending row matches or when reading throws. With several matching rows, the last one read
     * wins.
     */
    fun getPendingSuggest(suggestId: Int): PendingEditSuggest.Doctor.SuggestData? {
        var suggestData: PendingEditSuggest.Doctor.SuggestData? = PendingEditSuggest.Doctor.SuggestData()
        try {
            val cursor: Cursor = AppDb.getInstance().query("SELECT * FROM DoctorPendingSuggest WHERE SuggestId = ? AND Status = 0", arrayOf(suggestId))
            if (cursor.moveToFirst()) {
                do {
                    suggestData!!.referenceId = cursor.getString(cursor.getColumnIndex("ReferenceId"))
                    suggestData.doctorName = cursor.getString(cursor.getColumnIndex("DoctorName"))
                    suggestData.pmdcNumber = cursor.getString(cursor.getColumnIndex("PmdcNumber"))
                    suggestData.cnicNumber = cursor.getString(cursor.getColumnIndex("CnicNumber"))
                    suggestData.genderId = cursor.getInt(cursor.getColumnIndex("GenderId"))
                    suggestData.qualification = cursor.getString(cursor.getColumnIndex("Qualification"))
                    suggestData.specialityId = cursor.getInt(cursor.getColumnIndex("SpecialtyId"))
                    suggestData.specialtyName = cursor.getString(cursor.getColumnIndex("SpecialtyName"))
                    suggestData.mobileNumber = cursor.getString(cursor.getColumnIndex("MobileNumber"))
                    suggestData.emailAddress = cursor.getString(cursor.getColumnIndex("EmailAddress"))
                    suggestData.editBy = cursor.getString(cursor.getColumnIndex("EditBy"))
                    suggestData.editDate = cursor.getString(cursor.getColumnIndex("EditDate"))
                    suggestData.deviceId = cursor.getString(cursor.getColumnIndex("DeviceId"))
                    suggestData.dateOfMarriage = cursor.getString(cursor.getColumnIndex("DateOfMarriage"))
                    suggestData.dateOfBirth = cursor.getString(cursor.getColumnIndex("DateOfBirth"))
                    suggestData.suggestId = cursor.getInt(cursor.getColumnIndex("SuggestId"))
                    suggestData.grade = cursor.getString(cursor.getColumnIndex("grade"))
                    suggestData.gradeId = cursor.getInt(cursor.getColumnIndex("gradeId"))
                    suggestData.practicePlaceId = cursor.getInt(cursor.getColumnIndex("PracticePlaceId"))
                    suggestData.addedBy = cursor.getString(cursor.getColumnIndex("AddedBy"))
                    suggestData.action = cursor.getString(cursor.getColumnIndex("ActionBy"))
                    suggestData.baseTownId = cursor.getInt(cursor.getColumnIndex("BaseTownId"))
                    suggestData.imageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"))
                    suggestData.frequency = cursor.getInt(cursor.getColumnIndex("Frequency"))
                    // A tag list that fails to parse is logged and leaves taggingWith at its
                    // default, so the rest of the suggestion is still returned.
                    try {
                        suggestData.taggingWith = Gson().fromJson(cursor.getString(cursor.getColumnIndex("TaggedWith")), SuggestRepository.typeToken())
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                    }
                } while (cursor.moveToNext())
            } else {
                // The cursor is closed here because the close further down is skipped on this
                // early return.
                cursor.close()
                return null
            }
            cursor.close()
        } catch (e: Exception) {
            ErrorLogger.log(e)
            suggestData = null
        }
        return suggestData
    }

    /**
     * Writes one suggestion through the given handle and returns its row id, or 0 when building or
     * inserting the row throws. A row that conflicts with an existing one is ignored, so it never
     * overwrites.
     */
    fun insertSuggest(suggestData: PendingEditSuggest.Doctor.SuggestData, db: SupportSQLiteDatabase): Long {
        var result: Long = 0
        try {
            val contentValues = ContentValues()
            contentValues.put("ReferenceId", suggestData.referenceId)
            contentValues.put("DoctorName", suggestData.doctorName)
            contentValues.put("PmdcNumber", suggestData.pmdcNumber)
            contentValues.put("CnicNumber", suggestData.cnicNumber)
            contentValues.put("GenderId", suggestData.genderId)
            contentValues.put("Qualification", suggestData.qualification)
            contentValues.put("SpecialtyId", suggestData.specialityId)
            contentValues.put("SpecialtyName", suggestData.specialtyName)
            contentValues.put("MobileNumber", suggestData.mobileNumber)
            contentValues.put("EmailAddress", suggestData.emailAddress)
            contentValues.put("EditBy", suggestData.editBy)
            contentValues.put("EditDate", suggestData.editDate)
            contentValues.put("DeviceId", suggestData.deviceId)
            contentValues.put("DateOfBirth", suggestData.dateOfBirth)
            contentValues.put("DateOfMarriage", suggestData.dateOfMarriage)
            contentValues.put("SuggestId", suggestData.suggestId)
            // Only the exact text PENDING maps to 0, the value getPendingSuggest filters on. Any
            // other status, including null or pending in lower case, is stored as 1, because
            // TextUtils.equals compares case-sensitively.
            contentValues.put("Status", if (TextUtils.equals(suggestData.status, "PENDING")) 0 else 1)
            contentValues.put("TaggedWith", Gson().toJson(suggestData.taggingWith, SuggestRepository.typeToken()))
            contentValues.put("PracticePlaceId", suggestData.practicePlaceId)
            contentValues.put("AddedBy", suggestData.addedBy)
            contentValues.put("ActionBy", suggestData.action)
            contentValues.put("gradeId", suggestData.gradeId)
            contentValues.put("grade", suggestData.grade)
            contentValues.put("BaseTownId", suggestData.baseTownId)
            contentValues.put("ImageUrl", suggestData.imageUrl)
            contentValues.put("Frequency", suggestData.frequency)

            result = db.insert("DoctorPendingSuggest", SQLiteDatabase.CONFLICT_IGNORE, contentValues)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            result = 0
        }
        return result
    }

    /**
     * Inserts the rows one at a time without a transaction and returns the sum of their row ids,
     * not the number of rows. insertSuggest catches its own errors, so this catch mostly covers
     * getting the writable database.
     */
    fun insertSuggests(suggestList: List<PendingEditSuggest.Doctor.SuggestData>): Long {
        var result: Long = 0
        try {
            val db: SupportSQLiteDatabase = AppDb.getInstance().openHelper.writableDatabase

            for (suggestData in suggestList) {
                result += insertSuggest(suggestData, db)
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
        return result
    }

    /**
     * With removeOld true, every stored suggestion is deleted first, so the table ends up holding
     * only this list. Otherwise the list is added, and the ignore policy skips any conflicting
     * rows.
     */
    fun refreshSuggests(suggestList: List<PendingEditSuggest.Doctor.SuggestData>, removeOld: Boolean): Long {
        return if (removeOld) {
            deleteAll()
            insertSuggests(suggestList)
        } else {
            insertSuggests(suggestList)
        }
    }

    /**
     * Sets the numeric Status on every row with this ReferenceId; for example, 0 makes a row
     * visible to getPendingSuggest. Errors are logged and swallowed, and nothing is reported back.
     */
    fun updateStatus(reference: String, status: Int) {
        try {
            val contentValues = ContentValues()
            contentValues.put("Status", status)
            val db: SupportSQLiteDatabase = AppDb.getInstance().openHelper.writableDatabase
            db.update("DoctorPendingSuggest", SQLiteDatabase.CONFLICT_IGNORE, contentValues, "ReferenceId = ?", arrayOf(reference))
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    /**
     * Overwrites every stored column except ReferenceId on the rows matching the suggestion's
     * ReferenceId, and returns the number of rows changed, or 0 on error. Here Status is written
     * straight from the status field, without the PENDING-to-0 mapping that insertSuggest applies.
     */
    fun updateSuggest(suggestData: PendingEditSuggest.Doctor.SuggestData, db: SupportSQLiteDatabase): Long {
        var result: Long = 0
        val values = ContentValues()
        try {
            val args = arrayOf(suggestData.referenceId)
            values.put("DoctorName", suggestData.doctorName)
            values.put("PmdcNumber", suggestData.pmdcNumber)
            values.put("CnicNumber", suggestData.cnicNumber)
            values.put("GenderId", suggestData.genderId)
            values.put("Qualification", suggestData.qualification)
            values.put("SpecialtyId", suggestData.specialityId)
            values.put("SpecialtyName", suggestData.specialtyName)
            values.put("MobileNumber", suggestData.mobileNumber)
            values.put("EmailAddress", suggestData.emailAddress)
            values.put("EditBy", suggestData.editBy)
            values.put("EditDate", suggestData.editDate)
            values.put("DeviceId", suggestData.deviceId)
            values.put("DateOfBirth", suggestData.dateOfBirth)
            values.put("DateOfMarriage", suggestData.dateOfMarriage)
            values.put("SuggestId", suggestData.suggestId)
            values.put("Status", suggestData.status)
            values.put("Status", suggestData.status)
            values.put("Status", suggestData.status)
            values.put("TaggedWith", Gson().toJson(suggestData.taggingWith, SuggestRepository.typeToken()))
            values.put("PracticePlaceId", suggestData.practicePlaceId)
            values.put("AddedBy", suggestData.addedBy)
            values.put("ActionBy", suggestData.action)
            values.put("gradeId", suggestData.gradeId)
            values.put("grade", suggestData.grade)
            values.put("BaseTownId", suggestData.baseTownId)
            values.put("ImageUrl", suggestData.imageUrl)
            values.put("Frequency", suggestData.frequency)
            if (values.size() == 0) return result
            result = db.update("DoctorPendingSuggest", SQLiteDatabase.CONFLICT_IGNORE, values, "ReferenceId=?", args).toLong()
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
        return result
    }

}
