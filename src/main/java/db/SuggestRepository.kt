package db

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Stored suggestions keep the doctors a location is tagged with as a JSON list of ids.
 */
object SuggestRepository {

    /** The Gson type of that list, List<Integer>. */
    @JvmStatic
    fun typeToken(): Type = object : TypeToken<List<Int>>() {}.type
}
