package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table CallLogs. */
@Entity(tableName = "CallLogs")
data class CallLogsEntity(
    @ColumnInfo(name = "CallNotes")
    var callNotes: String? = null,
    @ColumnInfo(name = "Comments")
    var comments: String? = null,
    @PrimaryKey
    @ColumnInfo(name = "EventKey")
    var eventKey: String = "",
    @ColumnInfo(name = "EventId")
    var eventId: Int? = null,
    @ColumnInfo(name = "MeetingTypeId")
    var meetingTypeId: Int? = null,
    @ColumnInfo(name = "Status")
    var status: Int? = null,
    @ColumnInfo(name = "NotMetReasonId")
    var notMetReasonId: Int? = null,
    @ColumnInfo(name = "ExpectedDate")
    var expectedDate: String? = null,
    @ColumnInfo(name = "RequestTypeNotes")
    var requestTypeNotes: String? = null,
    @ColumnInfo(name = "SalesTrend")
    var salesTrend: String? = null,
    @ColumnInfo(name = "BookerName")
    var bookerName: String? = null,
    @ColumnInfo(name = "WithMe")
    var withMe: String? = null
)
