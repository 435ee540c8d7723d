package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table Attendance. */
@Entity(tableName = "Attendance")
data class AttendanceEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "DateTime")
    var dateTime: String? = null,
    @ColumnInfo(name = "CityId")
    var cityId: Int? = null,
    @ColumnInfo(name = "ContactPoint")
    var contactPoint: String? = null,
    @ColumnInfo(name = "Longitude")
    var longitude: String? = null,
    @ColumnInfo(name = "Latitude")
    var latitude: String? = null,
    @ColumnInfo(name = "Status")
    var status: Int? = null
)
