package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table QuestionsChoices1. */
@Entity(tableName = "QuestionsChoices1")
data class QuestionsChoicesEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "QuestionId")
    var questionId: Int? = null,
    @ColumnInfo(name = "ChoiceId")
    var choiceId: Int? = null,
    @ColumnInfo(name = "ChoiceText")
    var choiceText: String? = null,
    @ColumnInfo(name = "ChoiceTextUrdu")
    var choiceTextUrdu: String? = null,
    @ColumnInfo(name = "ChoiceScore")
    var choiceScore: Int? = null
)
