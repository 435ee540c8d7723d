package db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.location.Location
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.serialize.FakeGpsLog
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.DateUtils

/**
 * The mocked positions seen on this device (table FakeGpsLog), kept until FakeGpsSync sends them.
 * The screens compare a new mocked fix with the last one, so each position is logged once.
 */
object FakeGpsStore {

    /** The newest row, or null when nothing is stored. */
    @JvmStatic
    fun getLastLog(): FakeGpsLog? = read("SELECT * FROM FakeGpsLog ORDER BY _id DESC LIMIT 1").firstOrNull()

    /** Every stored row, oldest first. */
    @JvmStatic
    fun getAll(): List<FakeGpsLog> = read("SELECT * FROM FakeGpsLog ORDER BY _id")

    /** Stores the fix for the current employee with the time it was seen; no fix, no row. */
    @JvmStatic
    fun saveLocation(location: Location?): Long {
        if (location == null) return 0L
        val values = ContentValues()
        values.put("timing", DateUtils.formatNow())
        values.put("EmployeeId", AppSettings.getCurrentUser().employeeId)
        values.put("Lat", location.latitude)
        values.put("Lng", location.longitude)
        return AppDb.getInstance().openHelper.writableDatabase.insert("FakeGpsLog", SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    /** Removes the given rows (by id), e.g. the ones just sent. */
    @JvmStatic
    fun delete(logs: List<FakeGpsLog>) {
        val db = AppDb.getInstance().openHelper.writableDatabase
        for (log in logs) db.delete("FakeGpsLog", "_id = ?", arrayOf(log.id.toString()))
    }

    private fun read(sql: String): List<FakeGpsLog> {
        val logs = ArrayList<FakeGpsLog>()
        val c = AppDb.getInstance().openHelper.readableDatabase.query(sql)
        while (c.moveToNext()) {
            logs.add(FakeGpsLog(c.getInt(c.getColumnIndexOrThrow("_id")), c.getInt(c.getColumnIndexOrThrow("EmployeeId")),
                c.getDouble(c.getColumnIndexOrThrow("Lat")), c.getDouble(c.getColumnIndexOrThrow("Lng")),
                c.getString(c.getColumnIndexOrThrow("timing")) ?: ""))
        }
        c.close()
        return logs
    }
}
