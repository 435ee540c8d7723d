package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table DoctorPendingSuggest. */
@Entity(tableName = "DoctorPendingSuggest")
data class DoctorPendingSuggestEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "ReferenceId")
    var referenceId: String? = null,
    @ColumnInfo(name = "DoctorName")
    var doctorName: String? = null,
    @ColumnInfo(name = "PmdcNumber")
    var pmdcNumber: String? = null,
    @ColumnInfo(name = "CnicNumber")
    var cnicNumber: String? = null,
    @ColumnInfo(name = "GenderId")
    var genderId: Int? = null,
    @ColumnInfo(name = "Qualification")
    var qualification: String? = null,
    @ColumnInfo(name = "SpecialtyId")
    var specialtyId: Int? = null,
    @ColumnInfo(name = "SpecialtyName")
    var specialtyName: String? = null,
    @ColumnInfo(name = "EmailAddress")
    var emailAddress: String? = null,
    @ColumnInfo(name = "MobileNumber")
    var mobileNumber: String? = null,
    @ColumnInfo(name = "EditBy")
    var editBy: String? = null,
    @ColumnInfo(name = "EditDate")
    var editDate: String? = null,
    @ColumnInfo(name = "DeviceId")
    var deviceId: String? = null,
    @ColumnInfo(name = "Status")
    var status: Int? = null,
    @ColumnInfo(name = "SuggestId")
    var suggestId: Int? = null,
    @ColumnInfo(name = "Frequency")
    var frequency: Int? = null,
    @ColumnInfo(name = "BaseTownId")
    var baseTownId: Int? = null,
    @ColumnInfo(name = "PracticePlaceId")
    var practicePlaceId: Int? = null,
    @ColumnInfo(name = "AddedBy")
    var addedBy: String? = null,
    @ColumnInfo(name = "ImageUrl")
    var imageUrl: String? = null,
    @ColumnInfo(name = "ActionBy")
    var actionBy: String? = null,
    @ColumnInfo(name = "TaggedWith")
    var taggedWith: String? = null,
    @ColumnInfo(name = "DateOfBirth")
    var dateOfBirth: String? = null,
    @ColumnInfo(name = "grade")
    var grade: String? = null,
    @ColumnInfo(name = "gradeId")
    var gradeId: Int? = null,
    @ColumnInfo(name = "DateOfMarriage")
    var dateOfMarriage: String? = null
)
