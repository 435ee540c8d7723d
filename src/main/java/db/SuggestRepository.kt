package db

import com.belrarix.mrep.database.AppDb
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

    /** The location of the stored suggestion with this id, or null when none is stored. */
    @JvmStatic
    fun findById(suggestId: Int): Int? = AppDb.getInstance().openHelper.readableDatabase
        .query("SELECT LocationId FROM DoctorLocationPendingSuggest WHERE SuggestId = ?", arrayOf<Any?>(suggestId))
        .use { if (it.moveToFirst()) it.getInt(0) else null }
}
