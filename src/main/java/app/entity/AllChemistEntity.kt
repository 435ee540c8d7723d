package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/** A row of table AllChemist. Gson fills it from the server reply under the column names. */
@Entity(tableName = "AllChemist")
data class AllChemistEntity(
    @PrimaryKey
    @ColumnInfo(name = "ChemistId")
    @SerializedName("ChemistId")
    var chemistId: Int? = null,
    @ColumnInfo(name = "ChemistName")
    @SerializedName("ChemistName")
    var chemistName: String? = null,
    @ColumnInfo(name = "DistributorId")
    @SerializedName("DistributorId")
    var distributorId: Int? = null,
    @ColumnInfo(name = "Address")
    @SerializedName("Address")
    var address: String? = null,
    @ColumnInfo(name = "Latitude")
    @SerializedName("Latitude")
    var latitude: Double? = null,
    @ColumnInfo(name = "Longitude")
    @SerializedName("Longitude")
    var longitude: Double? = null,
    @ColumnInfo(name = "BrickId")
    @SerializedName("BrickId")
    var brickId: Int? = null,
    @ColumnInfo(name = "BrickName")
    @SerializedName("BrickName")
    var brickName: String? = null,
    @ColumnInfo(name = "Assigned")
    @SerializedName("Assigned")
    var assigned: Int? = null
) {
    /** Marks the chemist as assigned (Assigned = 1) or not (0). */
    fun updateStatus(status: Boolean) {
        assigned = if (status) 1 else 0
    }
}
