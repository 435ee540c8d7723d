package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table WorkPlanBase. */
@Entity(tableName = "WorkPlanBase")
data class WorkPlanBaseEntity(
    @ColumnInfo(name = "TeamReferenceId")
    var teamReferenceId: String? = null,
    @ColumnInfo(name = "UploadBefore")
    var uploadBefore: String? = null,
    @ColumnInfo(name = "WorkPlanBase")
    var workPlanBase: String? = null,
    @ColumnInfo(name = "Username")
    var username: String? = null,
    @ColumnInfo(name = "EmployeeName")
    var employeeName: String? = null,
    @ColumnInfo(name = "Password")
    var password: String? = null,
    @ColumnInfo(name = "DesignationId")
    var designationId: Int? = null,
    @ColumnInfo(name = "DesignationName")
    var designationName: String? = null,
    @ColumnInfo(name = "DesignationLevel")
    var designationLevel: Int? = null,
    @ColumnInfo(name = "TerritoryCode")
    var territoryCode: String? = null,
    @PrimaryKey
    @ColumnInfo(name = "EmployeeId")
    var employeeId: Int? = null,
    @ColumnInfo(name = "TeamName")
    var teamName: String? = null,
    @ColumnInfo(name = "AccessToken")
    var accessToken: String? = null,
    @ColumnInfo(name = "TokenType")
    var tokenType: String? = null,
    @ColumnInfo(name = "BackupEmail")
    var backupEmail: String? = null,
    @ColumnInfo(name = "RestrictPlanEvents")
    var restrictPlanEvents: Int? = null,
    @ColumnInfo(name = "RestrictNonPlanEvents")
    var restrictNonPlanEvents: Int? = null,
    @ColumnInfo(name = "status")
    var status: String? = null
)
