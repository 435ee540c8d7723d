package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table VisitDeviation. */
@Entity(tableName = "VisitDeviation")
data class VisitDeviationEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_Id")
    var id: Int? = null,
    @ColumnInfo(name = "TerritoryId")
    var territoryId: Int? = null,
    @ColumnInfo(name = "TerritoryCode")
    var territoryCode: String? = null,
    @ColumnInfo(name = "EmployeeReferenceId")
    var employeeReferenceId: String? = null,
    @ColumnInfo(name = "EmployeeName")
    var employeeName: String? = null,
    @ColumnInfo(name = "LocationId")
    var locationId: Int? = null,
    @ColumnInfo(name = "LocationName")
    var locationName: String? = null,
    @ColumnInfo(name = "DoctorReferenceId")
    var doctorReferenceId: String? = null,
    @ColumnInfo(name = "DoctorName")
    var doctorName: String? = null,
    @ColumnInfo(name = "ActualVisits")
    var actualVisits: Int? = null,
    @ColumnInfo(name = "PlannedVisits")
    var plannedVisits: Int? = null,
    @ColumnInfo(name = "Compliance")
    var compliance: Int? = null,
    @ColumnInfo(name = "Frequency")
    var frequency: Int? = null,
    @ColumnInfo(name = "EventType")
    var eventType: String? = null,
    @ColumnInfo(name = "VisitStatus")
    var visitStatus: String? = null,
    @ColumnInfo(name = "Month")
    var month: Int? = null
)
