package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table Areas. */
@Entity(tableName = "Areas")
data class AreasEntity(
    @ColumnInfo(name = "DistrictId")
    var districtId: Int? = null,
    @ColumnInfo(name = "DistrictName")
    var districtName: String? = null,
    @ColumnInfo(name = "CityId")
    var cityId: Int? = null,
    @ColumnInfo(name = "CityName")
    var cityName: String? = null,
    @ColumnInfo(name = "BrickId")
    var brickId: Int? = null,
    @ColumnInfo(name = "BrickName")
    var brickName: String? = null,
    @ColumnInfo(name = "VisibleCol")
    var visibleCol: Int? = null,
    @PrimaryKey
    @ColumnInfo(name = "MacroBrickId")
    var macroBrickId: Int? = null,
    @ColumnInfo(name = "MacroBrickName")
    var macroBrickName: String? = null
)
