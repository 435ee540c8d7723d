package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table HistoryEvents. */
@Entity(tableName = "HistoryEvents")
data class HistoryEventsEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "Udid")
    var udid: String? = null,
    @ColumnInfo(name = "ApiName")
    var apiName: String? = null,
    @ColumnInfo(name = "ScreenName")
    var screenName: String? = null,
    @ColumnInfo(name = "EmployeeId")
    var employeeId: Int? = null,
    @ColumnInfo(name = "Params")
    var params: String? = null,
    @ColumnInfo(name = "Response")
    var response: String? = null,
    @ColumnInfo(name = "OS")
    var os: String? = null,
    @ColumnInfo(name = "DeviceId")
    var deviceId: String? = null,
    @ColumnInfo(name = "Timing")
    var timing: String? = null,
    @ColumnInfo(name = "LAT")
    var lat: Double? = null,
    @ColumnInfo(name = "LNG")
    var lng: Double? = null
)
