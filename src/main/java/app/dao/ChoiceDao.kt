/*
 * Stores and reads the choices picked for a question within one event, keyed in the Choices table
 * by EventKey and QuestionId, all through the AppDb singleton.
 */
package app.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.Dao
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.util.AppUtils

@Dao
abstract class ChoiceDao {
    /**
     * Returns the ChoiceId of every row for the event and question, in cursor order. The count
     * check keeps the do-while from reading an empty cursor.
     */
    fun getChoiceIds(eventKey: String, questionId: Int): List<Int> {
        val list: MutableList<Int> = ArrayList()
        val cursor: Cursor = AppDb.getInstance().query("SELECT * FROM Choices WHERE EventKey= ? AND QuestionId= ?", arrayOf(eventKey, questionId))
        if (cursor.count > 0) {
            cursor.moveToFirst()
            do {
                list.add(cursor.getInt(cursor.getColumnIndex("ChoiceId")))
            } while (cursor.moveToNext())
        }
        cursor.close()
        return list
    }


    /**
     * Returns the new row id, or 0 when the insert throws. A conflicting row is ignored rather
     * than replaced.
     */
    fun insertChoice(eventKey: String?, questionId: Int, choiceId: Int): Long {
        var result: Long = 0
        try {
            val contentValues = ContentValues()
            contentValues.put("EventKey", eventKey)
            contentValues.put("ChoiceId", choiceId)
            contentValues.put("QuestionId", questionId)
            result = AppDb.getInstance().openHelper.writableDatabase.insert("Choices", SQLiteDatabase.CONFLICT_IGNORE, contentValues)
        } catch (e: Exception) {
            AppUtils.logException(e)
            result = 0L
        }
        return result
    }
}
