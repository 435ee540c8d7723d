/*
 * Records and reads the answers given in a camp session, keyed by EventKey. The two insert methods
 * write CampChoices rows directly through the writable SQLite handle and stamp each row with the
 * current time from AppPrefs. The Room queries read those rows back, count them per event, or join
 * them to the QuestionsCamp definitions. getTotalScore reads QuestionsData instead, summing the
 * scores defined for a camp type.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Dao
import androidx.room.Query
import androidx.sqlite.db.SupportSQLiteDatabase
import app.entity.LoggedCampChoicesEntity
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.PatientQuestion
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import prefs.AppPrefs
import org.joda.time.DateTime

@Dao
abstract class CampChoiceDao {
    /**
     * Writes a scored answer: choiceId goes to the answer column and choice to answerText. Returns
     * the new row ID, -1 when the insert is ignored on conflict, and 0 after a logged exception.
     */
    fun insertCampChoice(
        eventKey: String?, questionId: Int?, tId: Int?,
        choiceId: String?, choice: String?, score: String, coacheeId: String
    ): Long {
        var choicesRowId: Long = 0
        try {
            val values: ContentValues = ContentValues()
            values.put("EventKey", eventKey)
            values.put("answer", choiceId)
            values.put("answerText", choice)
            values.put("QuestionId", questionId)
            values.put("TId", tId)
            val receivedDateTime = AppPrefs.getCurrentTime()
            values.put("DateTimeC", DateUtils.formatDateTime(receivedDateTime))
            values.put("Score", score)
            values.put("CoacheeId", coacheeId)
            val db: AppDb = AppDb.getInstance()
            val dbW: SupportSQLiteDatabase = db.openHelper.writableDatabase
            choicesRowId = dbW.insert("CampChoices", SQLiteDatabase.CONFLICT_IGNORE, values)
        } catch (ex: Exception) {
            AppUtils.logException(ex)
            choicesRowId = 0
        }

        return choicesRowId
    }

    /**
     * Writes the same row as insertCampChoice but leaves out Score and CoacheeId, so those columns
     * get whatever the table gives when no value is supplied. The return values follow the same
     * rules.
     */
    fun insertCampAnswer(
        eventKey: String?, questionId: Int?, tId: Int?,
        choiceId: String?, choice: String?
    ): Long {
        var choicesRowId: Long = 0
        try {
            val values: ContentValues = ContentValues()
            values.put("EventKey", eventKey)
            values.put("answer", choiceId)
            values.put("answerText", choice)
            values.put("QuestionId", questionId)
            values.put("TId", tId)
            val receivedDateTime = AppPrefs.getCurrentTime()
            values.put("DateTimeC", DateUtils.formatDateTime(receivedDateTime))
            val db: AppDb = AppDb.getInstance()
            val dbW: SupportSQLiteDatabase = db.openHelper.writableDatabase
            choicesRowId = dbW.insert("CampChoices", SQLiteDatabase.CONFLICT_IGNORE, values)
        } catch (ex: Exception) {
            AppUtils.logException(ex)
            choicesRowId = 0
        }

        return choicesRowId
    }

    /**
     * Joins each camp question to this event's choice row by TId. Because the WHERE clause tests
     * the joined row, questions without a stored choice above 0 are left out. Results follow the
     * question TId order.
     */
    @Query(
        ("SELECT " +
                " QC.QuestionId, QC.Question, QC.AnswerType, QC.AnswerOptions, CH.ChoiceId, CH.ChoiceText " +
                "FROM QuestionsCamp QC " +
                "LEFT JOIN CampChoices CH ON CH.TId = QC.Id AND CH.EventKey = :eventKey " +
                "WHERE ch.choiceId >0 " +
                "ORDER BY QC.TId ASC"))
    abstract fun getPatientQuestions(eventKey: String?): List<PatientQuestion>

    /**
     * Reads back only this event's answers above 0, which are the same rows countCampChoices
     * counts.
     */
    @Query(
        ("SELECT " +
                " CH.answer, CH.TId, CH.DateTimeC, CH.CoacheeId " +
                "FROM CampChoices CH WHERE answer > 0 And CH.EventKey = :eventKey"))
    abstract fun getCampQuestions(eventKey: String?): List<LoggedCampChoicesEntity>

    @Query("select count(*) from CampChoices WHERE answer > 0 And EventKey = :eventKey")
    abstract fun countCampChoices(eventKey: String?): Int

    @Query("SELECT count(*) FROM CampChoices WHERE answerText <> :eventKey")
    abstract fun countAnswers(eventKey: String?): Int

    /** The score a camp of this type can reach: the sum of its questions' scores (0 when none). */
    fun getTotalScore(campType: Int): Int =
        AppDb.getInstance().openHelper.readableDatabase
            .query("SELECT IFNULL(SUM(Score), 0) FROM QuestionsData WHERE CampType = ?", arrayOf<Any?>(campType))
            .use { if (it.moveToFirst()) it.getInt(0) else 0 }
}
