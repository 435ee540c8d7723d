package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table Questions. */
@Entity(tableName = "Questions")
data class LoggedQuestionsEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_Id")
    var id: Int? = null,
    @ColumnInfo(name = "QuestionId")
    var questionId: Int? = null,
    @ColumnInfo(name = "ProductId")
    var productId: String? = null,
    @ColumnInfo(name = "EventKey")
    var eventKey: String? = null,
    @ColumnInfo(name = "EventId")
    var eventId: Int? = null
)
