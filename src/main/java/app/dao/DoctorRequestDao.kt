/*
 * Records a request that links an event to an item in the DoctorRequest table and returns the new
 * row id, or 0 if the insert throws; conflicting rows are ignored.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Dao
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.util.AppUtils

@Dao
abstract class DoctorRequestDao {

    fun insertDoctorRequest(eventId: Int, itemId: Int): Long {
        var result: Long = 0
        try {
            val contentValues = ContentValues()
            contentValues.put("EventId", eventId)
            contentValues.put("ItemId", itemId)
            result = AppDb.getInstance().openHelper.writableDatabase.insert("DoctorRequest", SQLiteDatabase.CONFLICT_IGNORE, contentValues)
        } catch (e: Exception) {
            AppUtils.logException(e)
            result = 0L
        }
        return result
    }
}
