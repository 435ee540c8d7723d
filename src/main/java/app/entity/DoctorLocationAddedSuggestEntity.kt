package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table DoctorLocationAddedSuggest. */
@Entity(tableName = "DoctorLocationAddedSuggest")
data class DoctorLocationAddedSuggestEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "LocationId")
    var locationId: Int? = null,
    @ColumnInfo(name = "PracticePlaceId")
    var practicePlaceId: Int? = null,
    @ColumnInfo(name = "Latitude")
    var latitude: Double? = null,
    @ColumnInfo(name = "Longitude")
    var longitude: Double? = null,
    @ColumnInfo(name = "LocalityId")
    var localityId: Int? = null,
    @ColumnInfo(name = "Area")
    var area: String? = null,
    @ColumnInfo(name = "LocalityTypeId")
    var localityTypeId: Int? = null,
    @ColumnInfo(name = "LocalityType")
    var localityType: String? = null,
    @ColumnInfo(name = "LocationName")
    var locationName: String? = null,
    @ColumnInfo(name = "Address")
    var address: String? = null,
    @ColumnInfo(name = "EmailAddress")
    var emailAddress: String? = null,
    @ColumnInfo(name = "MobileNumber")
    var mobileNumber: String? = null,
    @ColumnInfo(name = "LandLineNumber")
    var landLineNumber: String? = null,
    @ColumnInfo(name = "EditBy")
    var editBy: String? = null,
    @ColumnInfo(name = "EditById")
    var editById: Int? = null,
    @ColumnInfo(name = "SuggestId")
    var suggestId: Int? = null,
    @ColumnInfo(name = "BrickId")
    var brickId: Int? = null,
    @ColumnInfo(name = "EditDate")
    var editDate: String? = null,
    @ColumnInfo(name = "DeviceId")
    var deviceId: String? = null,
    @ColumnInfo(name = "MonOpening")
    var monOpening: String? = null,
    @ColumnInfo(name = "MonClosing")
    var monClosing: String? = null,
    @ColumnInfo(name = "TueOpening")
    var tueOpening: String? = null,
    @ColumnInfo(name = "TueClosing")
    var tueClosing: String? = null,
    @ColumnInfo(name = "WedOpening")
    var wedOpening: String? = null,
    @ColumnInfo(name = "WedClosing")
    var wedClosing: String? = null,
    @ColumnInfo(name = "ThuOpening")
    var thuOpening: String? = null,
    @ColumnInfo(name = "ThuClosing")
    var thuClosing: String? = null,
    @ColumnInfo(name = "FriOpening")
    var friOpening: String? = null,
    @ColumnInfo(name = "FriClosing")
    var friClosing: String? = null,
    @ColumnInfo(name = "SatOpening")
    var satOpening: String? = null,
    @ColumnInfo(name = "SatClosing")
    var satClosing: String? = null,
    @ColumnInfo(name = "SunOpening")
    var sunOpening: String? = null,
    @ColumnInfo(name = "SunClosing")
    var sunClosing: String? = null,
    @ColumnInfo(name = "ImageUrl")
    var imageUrl: String? = null,
    @ColumnInfo(name = "TaggedWith")
    var taggedWith: String? = null,
    @ColumnInfo(name = "PatientsCount")
    var patientsCount: Int? = null,
    @ColumnInfo(name = "ReferenceId")
    var referenceId: String? = null,
    @ColumnInfo(name = "Status")
    var status: Int? = null
)
