package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table LoggedPresentations. */
@Entity(tableName = "LoggedPresentations")
data class LoggedPresentationsEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "EventId")
    var eventId: Int? = null,
    @ColumnInfo(name = "ProductId")
    var productId: Int? = null,
    @ColumnInfo(name = "ContentId")
    var contentId: Int? = null,
    @ColumnInfo(name = "PresentationCode")
    var presentationCode: String? = null,
    @ColumnInfo(name = "EventKey")
    var eventKey: String? = null,
    @ColumnInfo(name = "ViewIndex")
    var viewIndex: Int? = null,
    @ColumnInfo(name = "SlideIndex")
    var slideIndex: Int? = null,
    @ColumnInfo(name = "SlideCode")
    var slideCode: String? = null,
    @ColumnInfo(name = "SlideName")
    var slideName: String? = null,
    @ColumnInfo(name = "Rating")
    var rating: Double? = null,
    @ColumnInfo(name = "SlideStartTime")
    var slideStartTime: String? = null,
    @ColumnInfo(name = "SlideEndTime")
    var slideEndTime: String? = null,
    @ColumnInfo(name = "DownloadLink")
    var downloadLink: String? = null,
    @ColumnInfo(name = "WatchedDuration")
    var watchedDuration: Int? = null,
    @ColumnInfo(name = "Latitude")
    var latitude: String? = null,
    @ColumnInfo(name = "Longitude")
    var longitude: String? = null,
    @ColumnInfo(name = "Status")
    var status: Int? = null
)
