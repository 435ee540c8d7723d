package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table Presentation. */
@Entity(tableName = "Presentation")
data class PresentationEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "ContentId")
    var contentId: Int? = null,
    @ColumnInfo(name = "PresentationCode")
    var presentationCode: String? = null,
    @ColumnInfo(name = "TotalSlidesCount")
    var totalSlidesCount: Int? = null,
    @ColumnInfo(name = "SlideCode")
    var slideCode: String? = null,
    @ColumnInfo(name = "SlideTitle")
    var slideTitle: String? = null,
    @ColumnInfo(name = "SlideIndex")
    var slideIndex: Int? = null,
    @ColumnInfo(name = "SlideUrl")
    var slideUrl: String? = null,
    @ColumnInfo(name = "Type")
    var type: String? = null,
    @ColumnInfo(name = "SlideLocalPath")
    var slideLocalPath: String? = null,
    @ColumnInfo(name = "PlayAfterUrl")
    var playAfterUrl: String? = null,
    @ColumnInfo(name = "PlayAfterLocalPath")
    var playAfterLocalPath: String? = null
)
