package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table MyTeam. */
@Entity(tableName = "MyTeam")
data class MyTeamEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "Username")
    var username: String? = null,
    @ColumnInfo(name = "EmployeeName")
    var employeeName: String? = null,
    @ColumnInfo(name = "DesignationId")
    var designationId: Int? = null,
    @ColumnInfo(name = "DesignationName")
    var designationName: String? = null,
    @ColumnInfo(name = "DesignationLevel")
    var designationLevel: Int? = null
)
