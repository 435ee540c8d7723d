/*
 * A history-event data-access base that mixes abstract queries supplied by a subclass with a
 * direct column update through AppDb's open helper.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.serialize.PostHistoryEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class HistoryEventsDao {

    abstract fun deleteAll(): Int

    abstract fun getAll(): List<PostHistoryEvent.HistoryEvents>

    abstract fun insert(item: PostHistoryEvent.HistoryEvents): Long

    fun insertEventAsync(item: PostHistoryEvent.HistoryEvents) {
        // Each call starts its own IO-dispatched scope and does not wait for it, so the caller
        // never sees the row id or any failure from insert.
        CoroutineScope(Dispatchers.IO).launch {
            insert(item)
        }
    }

    open fun update(item: PostHistoryEvent.HistoryEvents): Int {
        val values = ContentValues()
        values.put("Response", item.response)
        // Only the Response column changes, on rows whose Udid equals item.key; the number of rows
        // changed is returned.
        return AppDb.getInstance().openHelper.writableDatabase.update("HistoryEvents", SQLiteDatabase.CONFLICT_IGNORE, values, "Udid = ?", arrayOf(item.key))
    }
}
