/*
 * Stores one attendance mark, with its contact point, time, coordinates and status, as a row of
 * the Attendance table. It writes through the Room database's writable SQLite handle rather than a
 * generated Room insert.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Dao
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.serialize.Attendance
import com.belrarix.mrep.util.AppUtils

@Dao
abstract class AttendanceDao {
    public fun insert_attendance(attendance: Attendance): Long {
        var atdRowID: Long = 0
        try {
            val atdValues: ContentValues = ContentValues()
            atdValues.put("ContactPoint", attendance.contactPointId)
            atdValues.put("DateTime", attendance.markedAt)
            atdValues.put("Latitude", attendance.latitude)
            atdValues.put("Longitude", attendance.longitude)
            atdValues.put("Status", attendance.rowStatus)
            val db: AppDb = AppDb.getInstance()
            val dbW: SupportSQLiteDatabase = db.openHelper.writableDatabase
            // Returns the new row ID. An insert ignored on conflict yields -1, and any exception
            // is logged and reported as 0, so callers get a number rather than a throw.
            atdRowID = dbW.insert("Attendance", SQLiteDatabase.CONFLICT_IGNORE, atdValues)
        } catch (e: Exception) {
            AppUtils.logException(e)
            atdRowID = 0
        }

        return atdRowID
    }
}
