/*
 * Records which questions were logged for an event and product in the Questions table. Reads them
 * back as feedback beans and pulls each question's chosen answers from the choice DAO.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Dao
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.serialize.Contents
import com.belrarix.mrep.util.AppUtils

@Dao
abstract class LoggedQuestionDao {

    /**
     * Returns the new row id, -1 when the ignored conflict blocks the insert, or 0 when an
     * exception is logged.
     */
    fun insertQuestion(
        eventKey: String?,
        questionId: Int?,
        productId: String?
    ): Long {
        var i = 0L

        try {
            val values = ContentValues()
            values.put("EventKey", eventKey)
            values.put("ProductId", productId)
            values.put("QuestionId", questionId)
            i = AppDb.getInstance().openHelper.writableDatabase.insert(
                "Questions",
                SQLiteDatabase.CONFLICT_IGNORE,
                values
            )
        } catch (e: Exception) {
            AppUtils.logException(e)
        }

        return i

    }

    /**
     * Builds one bean per Questions row for this event and product, or returns an empty list.
     * Query errors are not caught here.
     */
    fun getFeedback(eventKey: String, productId: String
    ): List<Contents.FeedbackBean> {

        val data=ArrayList<Contents.FeedbackBean>()

        val db=AppDb.getInstance()

        val query="SELECT * FROM Questions WHERE EventKey= ? AND ProductId= ?"

        val cursor= db.query(query, arrayOf(eventKey, productId))

        if(cursor.count>0){

            cursor.moveToFirst()

            do{

                val feedbackBean=Contents.FeedbackBean()

                val questionId=cursor.getInt(cursor.getColumnIndex("QuestionId"))

                feedbackBean.questionId=questionId.toString()

                // Runs one extra query per row, keyed by event key and question id; productId is
                // not passed to this lookup.
                feedbackBean.choices =
                    AppDb.getInstance().choiceDao().getChoiceIds(
                        eventKey,
                        questionId
                    )

                data.add(feedbackBean)

            }while (cursor.moveToNext())

        }

        cursor.close()

        return data

    }

}
