package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table LiveLatLong (added in version 35): one live GPS point. */
@Entity(tableName = "LiveLatLong")
data class LiveLatLongEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "DateTime")
    var dateTime: String? = null,
    @ColumnInfo(name = "Latitude")
    var latitude: Double? = null,
    @ColumnInfo(name = "Longitude")
    var longitude: Double? = null
)
