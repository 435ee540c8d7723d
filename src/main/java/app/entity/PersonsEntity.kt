package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table Persons. */
@Entity(tableName = "Persons")
data class PersonsEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "Name")
    var name: String? = null,
    @ColumnInfo(name = "EmployeeReferenceId")
    var employeeReferenceId: String? = null,
    @ColumnInfo(name = "TeamReferenceId")
    var teamReferenceId: String? = null,
    @ColumnInfo(name = "Designation")
    var designation: String? = null,
    @ColumnInfo(name = "DesignationId")
    var designationId: String? = null,
    @ColumnInfo(name = "Level")
    var level: String? = null,
    @ColumnInfo(name = "TerritoryCode")
    var territoryCode: String? = null
)
