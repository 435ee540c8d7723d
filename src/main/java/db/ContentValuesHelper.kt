package db

import android.content.ContentValues
import com.belrarix.mrep.database.AppDb

/**
 * Puts nullable values into ContentValues: a null value is stored as SQL NULL under its key.
 */
object ContentValuesHelper {

    /** Stores a String, number or Boolean under the key, or NULL when the value is null. */
    @JvmStatic
    fun put(values: ContentValues, key: String, value: Any?) {
        when (value) {
            null -> values.putNull(key)
            is String -> values.put(key, value)
            is Int -> values.put(key, value)
            is Long -> values.put(key, value)
            is Double -> values.put(key, value)
            is Float -> values.put(key, value)
            is Boolean -> values.put(key, value)
            else -> values.put(key, value.toString())
        }
    }

    @JvmStatic
    fun putInt(values: ContentValues, key: String, value: Int?) {
        if (value == null) values.putNull(key) else values.put(key, value)
    }

    @JvmStatic
    fun putString(values: ContentValues, key: String, value: String?) {
        if (value == null) values.putNull(key) else values.put(key, value)
    }

    /** Deletes every row of the named table of the app's database. */
    @JvmStatic
    fun clearTable(table: String): Int {
        return AppDb.getInstance().openHelper.writableDatabase.delete(table, null, null)
    }
}
