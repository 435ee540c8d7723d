package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table ContentsQuestions. */
@Entity(tableName = "ContentsQuestions")
data class ContentsQuestionsEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "ContentId")
    var contentId: Int? = null,
    @ColumnInfo(name = "QuestionId")
    var questionId: Int? = null,
    @ColumnInfo(name = "QuestionStatement")
    var questionStatement: String? = null,
    @ColumnInfo(name = "QuestionType")
    var questionType: String? = null
)
