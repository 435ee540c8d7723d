package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table DownloadedFiles. */
@Entity(tableName = "DownloadedFiles")
data class DownloadedFilesEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_Id")
    var id: Int? = null,
    @ColumnInfo(name = "ProductReferenceId")
    var productReferenceId: String? = null,
    @ColumnInfo(name = "EventKey")
    var eventKey: String? = null,
    @ColumnInfo(name = "EventId")
    var eventId: Int? = null,
    @ColumnInfo(name = "FileName")
    var fileName: String? = null
)
