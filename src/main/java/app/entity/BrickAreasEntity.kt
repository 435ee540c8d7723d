package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table AllBrickAreas. */
@Entity(tableName = "AllBrickAreas")
data class BrickAreasEntity(
    @ColumnInfo(name = "DistrictId")
    var districtId: Int? = null,
    @ColumnInfo(name = "DistrictName")
    var districtName: String? = null,
    @ColumnInfo(name = "CityId")
    var cityId: Int? = null,
    @ColumnInfo(name = "CityName")
    var cityName: String? = null,
    @PrimaryKey
    @ColumnInfo(name = "BrickId")
    var brickId: Int? = null,
    @ColumnInfo(name = "BrickName")
    var brickName: String? = null
)
