package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table Locations. */
@Entity(tableName = "Locations")
data class LocationsEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_Id")
    var id: Int? = null,
    @ColumnInfo(name = "CheckInTime")
    var checkInTime: String? = null,
    @ColumnInfo(name = "EventKey")
    var eventKey: String? = null,
    @ColumnInfo(name = "EventId")
    var eventId: Int? = null,
    @ColumnInfo(name = "CheckIn")
    var checkIn: String? = null,
    @ColumnInfo(name = "Latitude")
    var latitude: String? = null,
    @ColumnInfo(name = "Longitude")
    var longitude: String? = null,
    @ColumnInfo(name = "CellTowerInfo")
    var cellTowerInfo: String? = null,
    @ColumnInfo(name = "Distance")
    var distance: String? = null
)
