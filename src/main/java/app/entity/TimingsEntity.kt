package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table Timings. */
@Entity(tableName = "Timings")
data class TimingsEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "LocationId")
    var locationId: Int? = null,
    @ColumnInfo(name = "WeekDay")
    var weekDay: String? = null,
    @ColumnInfo(name = "OpenTime")
    var openTime: String? = null,
    @ColumnInfo(name = "CloseTime")
    var closeTime: String? = null
)
