package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table GazetteHolidays. */
@Entity(tableName = "GazetteHolidays")
data class GazetteHolidaysEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "Description")
    var description: String? = null,
    @ColumnInfo(name = "HolidayDate")
    var holidayDate: String? = null,
    @ColumnInfo(name = "Title")
    var title: String? = null
)
