package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table Choices. */
@Entity(tableName = "Choices")
data class LoggedChoicesEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_Id")
    var id: Int? = null,
    @ColumnInfo(name = "QuestionId")
    var questionId: Int? = null,
    @ColumnInfo(name = "ChoiceId")
    var choiceId: Int? = null,
    @ColumnInfo(name = "EventKey")
    var eventKey: String? = null,
    @ColumnInfo(name = "EventId")
    var eventId: Int? = null
)
