package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table DoctorRequest. */
@Entity(tableName = "DoctorRequest")
data class DoctorRequestEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_Id")
    var id: Int? = null,
    @ColumnInfo(name = "ItemId")
    var itemId: Int? = null,
    @ColumnInfo(name = "EventId")
    var eventId: Int? = null
)
