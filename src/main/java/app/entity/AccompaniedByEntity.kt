package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table AccompaniedBy. */
@Entity(tableName = "AccompaniedBy")
data class AccompaniedByEntity(
    @PrimaryKey
    @ColumnInfo(name = "_Id")
    var id: Int? = null,
    @ColumnInfo(name = "EventId")
    var eventId: Int? = null,
    @ColumnInfo(name = "EventKey")
    var eventKey: String = "",
    @ColumnInfo(name = "PersonReferenceId")
    var personReferenceId: String? = null
)
