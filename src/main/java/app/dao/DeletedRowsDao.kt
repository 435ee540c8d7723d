package app.dao

import com.belrarix.mrep.database.AppDb

/**
 * Splash's one-time purge. No table keeps a deleted flag, so what deleted rows leave behind is the
 * free pages SQLite keeps their content in; VACUUM drops them. Returns how many pages that was.
 */
class DeletedRowsDao(private val db: AppDb) {

    fun purgeDeleted(): Int {
        val sqlite = db.openHelper.writableDatabase
        val free = sqlite.query("PRAGMA freelist_count").use { if (it.moveToFirst()) it.getInt(0) else 0 }
        sqlite.execSQL("VACUUM")
        return free
    }
}
