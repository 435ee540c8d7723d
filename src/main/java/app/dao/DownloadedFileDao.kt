/*
 * Records the file names downloaded for an event key in the DownloadedFiles table and lists them
 * back, using raw queries and inserts on AppDb.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.util.AppUtils

abstract class DownloadedFileDao {

    /**
     * The eventId argument is matched against the EventKey column. use closes the cursor even if
     * reading throws, and the list then keeps the names read so far.
     */
    fun getDownloadedFiles(eventId: String): List<String> {
        val fileNames: MutableList<String> = ArrayList()
        try {
            val query = "SELECT * FROM DownloadedFiles WHERE EventKey= ?"
            AppDb.getInstance().query(query, arrayOf(eventId)).use { cursor ->
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    do {
                        val fileName = cursor.getString(cursor.getColumnIndex("FileName"))
                        fileNames.add(fileName)
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fileNames
    }

    fun saveDownloadedFile(eventKey: String, productRefId: String, fileName: String) : Long {
        try {
            // Writes the same eventKey value to both EventId and EventKey. Returns the insert
            // result, or 0 after a caught exception.
            val cv = ContentValues().apply {
                put("EventId", eventKey)
                put("EventKey", eventKey)
                put("ProductReferenceId", productRefId)
                put("FileName", fileName)
            }
            return AppDb.getInstance().openHelper.writableDatabase.insert("DownloadedFiles", SQLiteDatabase.CONFLICT_IGNORE, cv)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return 0L
    }
}
