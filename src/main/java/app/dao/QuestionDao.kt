/*
 * Stores and reads the coaching and camp question sets with their choices. The save methods insert
 * questions through Room with REPLACE and then hand each question's choices to choicesDao, reached
 * through AppDb.getInstance. The reads load the questions and attach choices per question in a
 * second pass. Score totals come from raw SQL sums over QuestionsCoaching.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.QuestionsCampResponse
import com.belrarix.mrep.deserialize.QuestionsCoachingResponse
import com.belrarix.mrep.util.AppUtils

@Dao
abstract class QuestionDao {
    fun clearCoachingQuestions(): Int {
        val rows: Int = countCoachingQuestions()
        AppDb.getInstance().choicesDao().getChoiceCount()
        return rows
    }

    @Query("SELECT count(*) FROM QuestionsCoaching")
    abstract fun countCoachingQuestions(): Int

    /**
     * Issues one choices query per question after the questions are loaded. Null entries are
     * dropped, and a null result leaves that question's choices null.
     */
    fun getCoachingQuestions(coachingId: Int?): List<QuestionsCoachingResponse.DataItem> {
        val questions: List<QuestionsCoachingResponse.DataItem> = loadCoachingQuestions(coachingId)
        for (question in questions) {
            question.choices =
                AppDb.getInstance().choicesDao().getCoachingChoices(question.questionId)?.filterNotNull()
        }
        return questions
    }


    /**
     * Runs listCoachingIds on every access; nothing is cached.
     */
    val coachingIds: List<String>
        get() = listCoachingIds()

    @Query("SELECT QuestionId  FROM QuestionsCoaching order by TId")
    abstract fun listCoachingIds(): List<String>

    /**
     * A coachingId of 0 returns every question. A null coachingId makes both tests NULL, so no
     * rows come back. Results are ordered by TId.
     */
    @Query(
        "SELECT " +
                "QuestionId, Question, AnswerType, AnswerOptions FROM QuestionsCoaching " +
                "WHERE (:coachingId = 0 or TId = :coachingId) order by TId ASC")
    abstract fun loadCoachingQuestions(coachingId: Int?): List<QuestionsCoachingResponse.DataItem>

    /**
     * REPLACE overwrites a question with the same key. The returned list holds one row ID per
     * question.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCoachingQuestions(questions: List<QuestionsCoachingResponse.DataItem>?): List<Long>

    /**
     * Returns the row-ID sum for the last group only, because each pass overwrites queryRowId. A
     * question with null choices is stored without choices, and the remaining groups continue.
     */
    open fun saveCoachingQuestions(coachingQuestions: List<QuestionsCoachingResponse.DataItemMain>?): Long {
        var queryRowId: Long = 0
        if (coachingQuestions != null) {
            try {
                for (data in coachingQuestions) {
                    queryRowId = insertCoachingQuestions(data.questions).sum()

                    val coachingQuestionsItems: List<QuestionsCoachingResponse.DataItem>? = data.questions
                    if (coachingQuestionsItems != null) {
                        for (item in coachingQuestionsItems) {
                            val choicesDao = AppDb.getInstance().choicesDao()
                            // Choices are inserted question by question. An exception at any point
                            // is logged and abandons the remaining groups, keeping the rows
                            // already written.
                            val choices: List<QuestionsCoachingResponse.DataItem.ChoicesItem> = item.choices ?: continue
                            choicesDao.insertCoachingChoices(choices)
                        }
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }

        return queryRowId
    }

    /**
     * Questions are inserted before choices. A question with a null choices list is stored
     * without choices, and the remaining questions continue.
     */
    open fun saveCampQuestions(campQuestions: List<QuestionsCampResponse.DataItem>?): Long {
        var queryRowId: Long = 0
        try {
            // Only question row IDs feed the result; the choice inserts do not change it.
            queryRowId = insertCampQuestions(campQuestions).sum()
            if (campQuestions != null) {
                for (item in campQuestions) {
                    val choicesDao = AppDb.getInstance().choicesDao()
                    val choices: List<QuestionsCampResponse.DataItem.ChoicesItem> = item.choices ?: continue
                    choicesDao.insertCampChoices(choices)
                }
            }
        } catch (e: Exception) {
            // An exception from a choice insert leaves the questions and earlier choices stored,
            // and the method returns the question row-ID sum.
            AppUtils.logException(e)
        }

        return queryRowId
    }

    /**
     * REPLACE overwrites camp questions with the same key, and the result holds one row ID per
     * question.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCampQuestions(questions: List<QuestionsCampResponse.DataItem>?): List<Long>

    @Query("SELECT count(*) FROM QuestionsCamp")
    abstract fun countCampQuestions(): Int

    /** The score the coaching questions can reach: the sum of their scores (0 when none). */
    fun getTotalCoachingScore(): Int =
        AppDb.getInstance().openHelper.readableDatabase
            .query("SELECT IFNULL(SUM(Score), 0) FROM QuestionsCoaching")
            .use { if (it.moveToFirst()) it.getInt(0) else 0 }
}
