package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table Transaction. */
@Entity(tableName = "Transaction")
data class TransactionEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "TransactionId")
    var transactionId: String? = null,
    @ColumnInfo(name = "TransactionType")
    var transactionType: String? = null,
    @ColumnInfo(name = "TransactionCode")
    var transactionCode: String? = null,
    @ColumnInfo(name = "DateTime")
    var dateTime: String? = null,
    @ColumnInfo(name = "Date")
    var date: String? = null,
    @ColumnInfo(name = "Cnic")
    var cnic: String? = null,
    @ColumnInfo(name = "ProductId")
    var productId: String? = null,
    @ColumnInfo(name = "ProductName")
    var productName: String? = null,
    @ColumnInfo(name = "Quantity")
    var quantity: Int? = null,
    @ColumnInfo(name = "Status")
    var status: Int? = null,
    @ColumnInfo(name = "CustomerId")
    var customerId: Int? = null,
    @ColumnInfo(name = "CustomerName")
    var customerName: String? = null,
    @ColumnInfo(name = "IsShort")
    var isShort: Int? = null,
    @ColumnInfo(name = "IsOtc")
    var isOtc: Int? = null,
    @ColumnInfo(name = "RegionId")
    var regionId: Int? = null,
    @ColumnInfo(name = "RegionName")
    var regionName: String? = null,
    @ColumnInfo(name = "UnitPrice")
    var unitPrice: Double? = null
)
