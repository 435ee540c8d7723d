package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table EmployeeDoctorMapping. */
@Entity(tableName = "EmployeeDoctorMapping")
data class EmployeeDoctorMappingEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "LocationId")
    var locationId: Int? = null,
    @ColumnInfo(name = "EmployeeId")
    var employeeId: Int? = null,
    @ColumnInfo(name = "TerritoryCode")
    var territoryCode: String? = null
)
