package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table LoggedPatients. */
@Entity(tableName = "LoggedPatients")
data class LoggedPatientsEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "EventKey")
    var eventKey: String? = null,
    @ColumnInfo(name = "PatientName")
    var patientName: String? = null,
    @ColumnInfo(name = "PatientStatus")
    var patientStatus: String? = null,
    @ColumnInfo(name = "Age")
    var age: Int? = null,
    @ColumnInfo(name = "Gender")
    var gender: Int? = null,
    @ColumnInfo(name = "ContactNumber")
    var contactNumber: String? = null,
    @ColumnInfo(name = "Height")
    var height: String? = null,
    @ColumnInfo(name = "Weight")
    var weight: Int? = null,
    @ColumnInfo(name = "ProductPrescribed")
    var productPrescribed: Int? = null,
    @ColumnInfo(name = "BP")
    var bp: String? = null,
    @ColumnInfo(name = "BMI")
    var bmi: String? = null,
    @ColumnInfo(name = "UricAcid")
    var uricAcid: String? = null,
    @ColumnInfo(name = "Others")
    var others: String? = null,
    @ColumnInfo(name = "EventId")
    var eventId: Int? = null
)
