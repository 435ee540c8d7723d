package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table Teams. */
@Entity(tableName = "Teams")
data class TeamsEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "NAME")
    var name: String? = null,
    @ColumnInfo(name = "ReferenceId")
    var referenceId: String? = null,
    @ColumnInfo(name = "EventKey")
    var eventKey: String? = null
)
