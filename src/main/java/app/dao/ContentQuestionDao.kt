/*
 * Records which questions belong to a piece of promotional content in the ContentsQuestions table,
 * keyed by the pair of content id and question id, and checks whether a given pair is already
 * stored.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Dao
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.PromotionalContentsApiModel
import com.belrarix.mrep.util.AppUtils

/**
 * Data access object for content-question associations.
 */
@Dao
abstract class ContentQuestionDao {

    /**
     * Any exception from the query is logged and reported as false, so "no row" and "query failed"
     * look the same to callers.
     */
    open fun hasContentQuestion(contentId: Int, questionId: Int): Boolean {
        try {
            val cursor = AppDb.getInstance().query(
                "SELECT ContentId FROM ContentsQuestions WHERE ContentId = ?" +
                        "AND QuestionId = ?",
                arrayOf(contentId, questionId)
            )
            val hasRow = cursor.moveToFirst()
            cursor.close()
            return hasRow
        } catch (e: Exception) {
            AppUtils.logException(e)
            return false
        }
    }

    /**
     * There is no try/catch here, so exceptions reach the caller. Under CONFLICT_IGNORE a row that
     * breaks a constraint is skipped and insert returns -1.
     */
    open fun insertContentQuestion(
        question: PromotionalContentsApiModel.ContentData.ContentQuestion,
        contentId: Int
    ): Long {
        val values = ContentValues()
        values.put("ContentId", contentId)
        values.put("QuestionId", question.questionId)
        values.put("QuestionStatement", question.questionStatement)
        values.put("QuestionType", question.questionType)
        return AppDb.getInstance().openHelper.writableDatabase.insert(
            "ContentsQuestions",
            SQLiteDatabase.CONFLICT_IGNORE, values
        )
    }
}
