/*
 * Plain value holder for a contact point's identifiers, city, coordinates and radius, with
 * equality and hashing over all seven fields. It does not implement Parcelable.
 */
package app.entity

class ContactPointsEntity(
    var id: Int? = null,
    var contactPointId : String? = null,
    var contactPointName : String? = null,
    var cityId : Int? = null,
    var latitude : String? = null,
    var longitude : String? = null,
    var radius : Int? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactPointsEntity) return false

        if (id != other.id) return false
        if (contactPointId != other.contactPointId) return false
        if(contactPointName != other.contactPointName) return false
        if(cityId != other.cityId) return false
        // Latitude and longitude are Strings, so they are compared as text: "24.5" and "24.50"
        // count as different.
        if(latitude != other.latitude) return  false
        if(longitude != other.longitude) return false
        if(radius != other.radius) return false
        return true
    }

    /**
     * Null fields hash as 0 through Kotlin's nullable hashCode, and the field order matches
     * equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + contactPointId.hashCode()
        result = 31 * result + contactPointName.hashCode()
        result = 31 * result + cityId.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + radius.hashCode()

        return result
    }

    override fun toString(): String {
        return "ContactPointsEntity(id=$id, contactPointId=$contactPointId, contactPointName=$contactPointName, cityId=$cityId, latitude=$latitude, longitude=$longitude, radius=$radius)"
    }
}
