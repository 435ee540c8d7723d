package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table DoctorFrquency. */
@Entity(tableName = "DoctorFrquency")
data class DoctorFrequencyEntity(
    @ColumnInfo(name = "Frequency")
    var frequency: Int? = null,
    @PrimaryKey
    @ColumnInfo(name = "DoctorReferenceId")
    var doctorReferenceId: String = ""
)
