package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table ContentsFile. */
@Entity(tableName = "ContentsFile")
data class ContentsFileEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_Id")
    var id: Int? = null,
    @ColumnInfo(name = "ContentId")
    var contentId: Int? = null,
    @ColumnInfo(name = "FileId")
    var fileId: Int? = null,
    @ColumnInfo(name = "FileName")
    var fileName: String? = null,
    @ColumnInfo(name = "FileUrl")
    var fileUrl: String? = null,
    @ColumnInfo(name = "FileLocalPath")
    var fileLocalPath: String? = null
)
