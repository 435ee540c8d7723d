package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table QuestionsData. */
@Entity(tableName = "QuestionsData")
data class QuestionsEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_Id")
    var id: Int? = null,
    @ColumnInfo(name = "Description")
    var description: String? = null,
    @ColumnInfo(name = "CreatedBy")
    var createdBy: Int? = null,
    @ColumnInfo(name = "PlaceHolder")
    var placeHolder: String? = null,
    @ColumnInfo(name = "UpdatedDate")
    var updatedDate: String? = null,
    @ColumnInfo(name = "CampType")
    var campType: Int? = null,
    @ColumnInfo(name = "IsActive")
    var isActive: Int? = null,
    @ColumnInfo(name = "ShowInList")
    var showInList: Int? = null,
    @ColumnInfo(name = "Label")
    var label: String? = null,
    @ColumnInfo(name = "QuestionType")
    var questionType: String? = null,
    @ColumnInfo(name = "DateTime")
    var dateTime: String? = null,
    @ColumnInfo(name = "VisibleIndex")
    var visibleIndex: Int? = null,
    @ColumnInfo(name = "Validity")
    var validity: String? = null,
    @ColumnInfo(name = "UpdatedBy")
    var updatedBy: String? = null,
    @ColumnInfo(name = "UrduDescription")
    var urduDescription: String? = null,
    @ColumnInfo(name = "IsMandatory")
    var isMandatory: Int? = null,
    @ColumnInfo(name = "QuestionId")
    var questionId: Int? = null,
    @ColumnInfo(name = "QuestionTypeName")
    var questionTypeName: String? = null,
    @ColumnInfo(name = "CreatedDate")
    var createdDate: String? = null,
    @ColumnInfo(name = "QuestionGroup")
    var questionGroup: String? = null,
    @ColumnInfo(name = "QuestionTitle")
    var questionTitle: String? = null,
    @ColumnInfo(name = "AnswerTitle")
    var answerTitle: String? = null,
    @ColumnInfo(name = "Score")
    var score: Int? = null,
    @ColumnInfo(name = "TextType")
    var textType: Int? = null
)
