package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table LogBrands. */
@Entity(tableName = "LogBrands")
data class LogBrandsEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "EventKey")
    var eventKey: String? = null,
    @ColumnInfo(name = "Brand")
    var brand: String? = null,
    @ColumnInfo(name = "SalesTrend")
    var salesTrend: String? = null,
    @ColumnInfo(name = "ProductId")
    var productId: Int? = null,
    @ColumnInfo(name = "LocationId")
    var locationId: Int? = null,
    @ColumnInfo(name = "NoPacks")
    var noPacks: Int? = null
)
