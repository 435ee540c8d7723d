package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table TeamMembers. */
@Entity(tableName = "TeamMembers")
data class TeamMemberEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "EmployeeReferenceId")
    var employeeReferenceId: String? = null,
    @ColumnInfo(name = "EmployeeName")
    var employeeName: String? = null,
    @ColumnInfo(name = "DesignationId")
    var designationId: Int? = null,
    @ColumnInfo(name = "TeamReferenceId")
    var teamReferenceId: String? = null,
    @ColumnInfo(name = "TeamName")
    var teamName: String? = null,
    @ColumnInfo(name = "DesignationName")
    var designationName: String? = null,
    @ColumnInfo(name = "DesignationLevel")
    var designationLevel: Int? = null,
    @ColumnInfo(name = "ApprovalStatus")
    var approvalStatus: Int? = null,
    @ColumnInfo(name = "EmployeeId")
    var employeeId: Int? = null
)
