package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table FakeGpsLog. */
@Entity(tableName = "FakeGpsLog")
data class FakeGpsLogEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "timing")
    var timing: String? = null,
    @ColumnInfo(name = "EmployeeId")
    var employeeId: Int? = null,
    @ColumnInfo(name = "Lat")
    var lat: Double? = null,
    @ColumnInfo(name = "Lng")
    var lng: Double? = null
)
