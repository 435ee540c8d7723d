package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table FenviNix. */
@Entity(tableName = "FenviNix")
data class FenviNixEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "Id")
    var id: Int? = null,
    @ColumnInfo(name = "DateTime")
    var dateTime: String? = null,
    @ColumnInfo(name = "DoctorReferenceId")
    var doctorReferenceId: String? = null,
    @ColumnInfo(name = "grade")
    var grade: String? = null,
    @ColumnInfo(name = "gradeId")
    var gradeId: Int? = null,
    @ColumnInfo(name = "pName")
    var pName: String? = null,
    @ColumnInfo(name = "ProductReferenceId")
    var productReferenceId: String? = null
)
