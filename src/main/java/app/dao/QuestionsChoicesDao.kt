/*
 * Room queries and inserts for the Choices table, used for both camp and coaching questions.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belrarix.mrep.deserialize.QuestionsCampResponse
import com.belrarix.mrep.deserialize.QuestionsCoachingResponse

@Dao
abstract class QuestionsChoicesDao {

   /**
    * A question's choices come back highest Score first.
    */
   @Query("SELECT * FROM Choices where QuestionId = :questionId order by Score desc")
   abstract fun getCoachingChoices(questionId: Int?): List<QuestionsCoachingResponse.DataItem.ChoicesItem?>?

   @Query("SELECT count(*) FROM Choices")
   abstract fun getChoiceCount(): Int

   /**
    * Counts choices whose EventKey equals the argument.
    */
   @Query("SELECT count(*) FROM Choices where EventKey = :eventKey")
   abstract fun getChoiceCountByQuestion(eventKey: Int): Int

   /**
    * IGNORE keeps choices already stored and returns -1 for each one skipped.
    */
   @Insert(onConflict = OnConflictStrategy.IGNORE)
   abstract fun insertCampChoices(list: List<QuestionsCampResponse.DataItem.ChoicesItem>): MutableList<Long>

   @Insert(onConflict = OnConflictStrategy.IGNORE)
   abstract fun insertCoachingChoices(list: List<QuestionsCoachingResponse.DataItem.ChoicesItem>): List<Long>

}
