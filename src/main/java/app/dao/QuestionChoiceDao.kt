/*
 * Checks for and stores the answer choices of promotional content questions in QuestionsChoices.
 * It uses raw SQL on the Room database rather than generated queries.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Dao
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.PromotionalContentsApiModel
import com.belrarix.mrep.util.AppUtils

/**
 * Room DAO for question answer choices.
 */
@Dao
abstract class QuestionChoiceDao {
    /**
     * True when a row holds both the question id and the choice id. An exception is logged and
     * reported as false, which is the same answer as finding no row.
     */
    fun hasQuestionChoice(questionId: Int, choiceId: Int): Boolean {
        try {
            val db = AppDb.getInstance()
            val query = "SELECT QuestionId FROM QuestionsChoices WHERE QuestionId = ?" + "AND ChoiceId = ?"
            // Only the first row is needed for the answer, so the cursor is closed right after
            // moveToFirst.
            val cursor = db.query(query, arrayOf(questionId, choiceId))
            val isPresent = cursor.moveToFirst()
            cursor.close()
            return isPresent
        } catch (ex: Exception) {
            AppUtils.logException(ex)
            return false
        }
    }

    /**
     * QuestionId comes from the choice. Returns the new row ID, or -1 when the insert is ignored.
     * Exceptions reach the caller.
     */
    fun insertChoice(
        choice: PromotionalContentsApiModel.ContentData.ContentQuestion.QuestionChoice,
        contentId: Int
    ): Long {
        val questionsChoices = ContentValues()
        questionsChoices.put("ContentId", contentId)
        questionsChoices.put("QuestionId", choice.getQuestionId())
        questionsChoices.put("ChoiceId", choice.getChoiceId())
        questionsChoices.put("ChoiceText", choice.getChoiceText())
        return AppDb.getInstance().openHelper.writableDatabase
            .insert("QuestionsChoices", SQLiteDatabase.CONFLICT_IGNORE, questionsChoices)

    }
}
