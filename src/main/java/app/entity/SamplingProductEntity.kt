package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table SamplingProduct. */
@Entity(tableName = "SamplingProduct")
data class SamplingProductEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_Id")
    var id: Int? = null,
    @ColumnInfo(name = "Quantity")
    var quantity: Int? = null,
    @ColumnInfo(name = "EventId")
    var eventId: Int? = null,
    @ColumnInfo(name = "EventKey")
    var eventKey: String? = null,
    @ColumnInfo(name = "ReferenceId")
    var referenceId: String? = null,
    @ColumnInfo(name = "ProductId")
    var productId: Int? = null
)
