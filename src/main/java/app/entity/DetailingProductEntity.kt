package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table DetailingProduct. */
@Entity(tableName = "DetailingProduct")
data class DetailingProductEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_Id")
    var id: Int? = null,
    @ColumnInfo(name = "ReferenceId")
    var referenceId: String? = null,
    @ColumnInfo(name = "EventKey")
    var eventKey: String? = null,
    @ColumnInfo(name = "CallChoiceId")
    var callChoiceId: Int? = null,
    @ColumnInfo(name = "EventId")
    var eventId: Int? = null,
    @ColumnInfo(name = "Focus")
    var focus: Int? = null,
    @ColumnInfo(name = "ProductStage")
    var productStage: String? = null,
    @ColumnInfo(name = "SalesTrend")
    var salesTrend: String? = null,
    @ColumnInfo(name = "ProductId")
    var productId: Int? = null,
    @ColumnInfo(name = "ProductAvailability")
    var productAvailability: Int? = null,
    @ColumnInfo(name = "Quantity")
    var quantity: Int? = null,
    @ColumnInfo(name = "SoldPacks")
    var soldPacks: Int? = null
)
