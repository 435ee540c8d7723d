package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table AllDoctorsC. */
@Entity(tableName = "AllDoctorsC")
data class AllDoctorsCEntity(
    @PrimaryKey
    @ColumnInfo(name = "ReferenceId")
    var referenceId: String = "",
    @ColumnInfo(name = "DoctorName")
    var doctorName: String? = null,
    @ColumnInfo(name = "Qualification")
    var qualification: String? = null,
    @ColumnInfo(name = "PMDC")
    var pmdc: String? = null,
    @ColumnInfo(name = "CnicNo")
    var cnicNo: String? = null,
    @ColumnInfo(name = "MobileNo")
    var mobileNo: String? = null,
    @ColumnInfo(name = "Gender")
    var gender: String? = null,
    @ColumnInfo(name = "EmailAddress")
    var emailAddress: String? = null,
    @ColumnInfo(name = "EditStatus")
    var editStatus: String? = null,
    @ColumnInfo(name = "SpecialityId")
    var specialityId: Int? = null,
    @ColumnInfo(name = "DateOfBirth")
    var dateOfBirth: String? = null,
    @ColumnInfo(name = "grade")
    var grade: String? = null,
    @ColumnInfo(name = "gradeId")
    var gradeId: Int? = null,
    @ColumnInfo(name = "BaseTownId")
    var baseTownId: Int? = null,
    @ColumnInfo(name = "ImageUrl")
    var imageUrl: String? = null,
    @ColumnInfo(name = "Frequency")
    var frequency: Int? = null,
    @ColumnInfo(name = "DateOfMarriage")
    var dateOfMarriage: String? = null
)
