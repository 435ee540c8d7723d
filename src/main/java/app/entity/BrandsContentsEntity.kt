package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table BrandsContents. */
@Entity(tableName = "BrandsContents")
data class BrandsContentsEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "ContentId")
    var contentId: Int? = null,
    @ColumnInfo(name = "BrandId")
    var brandId: Int? = null,
    @ColumnInfo(name = "Stage")
    var stage: String? = null,
    @ColumnInfo(name = "ValidFrom")
    var validFrom: String? = null,
    @ColumnInfo(name = "ValidUpto")
    var validUpto: String? = null
)
