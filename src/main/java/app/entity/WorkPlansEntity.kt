package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table WorkPlans. */
@Entity(tableName = "WorkPlans")
data class WorkPlansEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "EventType")
    var eventType: String? = null,
    @ColumnInfo(name = "MeetingTypeId")
    var meetingTypeId: Int? = null,
    @ColumnInfo(name = "MeetingType")
    var meetingType: String? = null,
    @ColumnInfo(name = "MeetingDate")
    var meetingDate: String? = null,
    @ColumnInfo(name = "EditDate")
    var editDate: String? = null,
    @ColumnInfo(name = "EventTimeId")
    var eventTimeId: Int? = null,
    @ColumnInfo(name = "EmployeeReferenceId")
    var employeeReferenceId: String? = null,
    @ColumnInfo(name = "DoctorName")
    var doctorName: String? = null,
    @ColumnInfo(name = "DoctorLocationId")
    var doctorLocationId: Int? = null,
    @ColumnInfo(name = "Description")
    var description: String? = null,
    @ColumnInfo(name = "WorkPlanStatus")
    var workPlanStatus: String? = null,
    @ColumnInfo(name = "RowStatus")
    var rowStatus: Int? = null,
    @ColumnInfo(name = "CityId")
    var cityId: Int? = null,
    @ColumnInfo(name = "EndCityId")
    var endCityId: Int? = null,
    @ColumnInfo(name = "PracticePlaceId")
    var practicePlaceId: Int? = null,
    @ColumnInfo(name = "OPDId")
    var oPDId: Int? = null,
    @ColumnInfo(name = "OPDNumber")
    var oPDNumber: Int? = null,
    @ColumnInfo(name = "LocationName")
    var locationName: String? = null,
    @ColumnInfo(name = "StartDate")
    var startDate: String? = null,
    @ColumnInfo(name = "EndDate")
    var endDate: String? = null,
    @ColumnInfo(name = "StartTime")
    var startTime: String? = null,
    @ColumnInfo(name = "EndTime")
    var endTime: String? = null,
    @ColumnInfo(name = "ContactPointId")
    var contactPointId: String? = null,
    @ColumnInfo(name = "EventKey")
    var eventKey: String? = null,
    @ColumnInfo(name = "DoctorReferenceId")
    var doctorReferenceId: String? = null,
    @ColumnInfo(name = "DistributorId")
    var distributorId: Int? = null,
    @ColumnInfo(name = "ChemistId")
    var chemistId: Int? = null,
    @ColumnInfo(name = "ChemistName")
    var chemistName: String? = null,
    @ColumnInfo(name = "DistributorName")
    var distributorName: String? = null,
    @ColumnInfo(name = "CampTypeId")
    var campTypeId: Int? = null,
    @ColumnInfo(name = "CampType")
    var campType: String? = null,
    @ColumnInfo(name = "WORKPLANEMPREFID")
    var workplanemprefid: String? = null,
    @ColumnInfo(name = "cLat")
    var cLat: String? = null,
    @ColumnInfo(name = "cLong")
    var cLong: String? = null,
    @ColumnInfo(name = "CoachingReason")
    var coachingReason: String? = null
)
