package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table PlannedCalls. */
@Entity(tableName = "PlannedCalls")
data class PlannedCallsEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_Id")
    var id: Int? = null,
    @ColumnInfo(name = "MeetingDate")
    var meetingDate: String? = null,
    @ColumnInfo(name = "Timing")
    var timing: String? = null,
    @ColumnInfo(name = "TerritoryId")
    var territoryId: Int? = null,
    @ColumnInfo(name = "EmployeeReferenceId")
    var employeeReferenceId: String? = null,
    @ColumnInfo(name = "LocationId")
    var locationId: Int? = null,
    @ColumnInfo(name = "ChemistId")
    var chemistId: Int? = null,
    @ColumnInfo(name = "MeetingTypeId")
    var meetingTypeId: Int? = null
)
