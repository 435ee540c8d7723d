/*
 * Holds a practice place as mostly string-typed fields and converts it into
 * DoctorModel.LocationsBean, whose setters receive parsed Int and Double values. Because
 * toLocationsBean parses while copying, brickId, practicePlaceId, latitude and longitude must hold
 * valid numbers before conversion.
 */
package app.entity

import com.belrarix.mrep.model.DoctorModel

data class PracticePlaceEntity(

        var id: Int? = null,


        var practicePlaceId: String? = null,

        var locationName: String? = null,

        var locationAddress: String? = null,

        var locationType: String? = null,

        var area: String? = null,

        var imageUrl: String? = null,

        var brickId: String? = null,

        var editBy: String? = null,

        var editDate: String? = null,

        var latitude: String? = null,

        var longitude: String? = null,

        var phoneNumber: String? = null,

        var editStatus: String? = null,

        var phoneNumber2: String? = null,

        var baseTownId: Int? = null,

        var radius: Int? = null,

        var onRadius: Int? = null,

        var nearRadius: Int? = null
) {
    /**
     * Copies each field once except id, radius, onRadius and nearRadius, which the bean never
     * receives.
     */
    fun toLocationsBean(): DoctorModel.LocationsBean {
        val locationsBean = DoctorModel.LocationsBean()
        locationsBean.setArea(area)
        // A null brickId makes the safe call yield null and the !! throw NullPointerException,
        // while text such as "B12" throws NumberFormatException from toInt.
        locationsBean.setBrickId(brickId?.toInt()!!)
        locationsBean.setPracticePlaceId(practicePlaceId?.toInt()!!)
        // The same parsed practicePlaceId fills both ids, so "305" sets each to 305.
        locationsBean.setLocationId(practicePlaceId?.toInt()!!)
        locationsBean.setLocationName(locationName)
        locationsBean.setLocationAddress(locationAddress)
        locationsBean.setLocationType(locationType)
        locationsBean.setImageUrl(imageUrl)
        locationsBean.setEditBy(editBy)
        locationsBean.setEditDate(editDate)
        // Coordinates parse as Double, so "24.86" becomes 24.86, and null or non-numeric text
        // throws as the ids do.
        locationsBean.setLatitude(latitude?.toDouble()!!)
        locationsBean.setLongitude(longitude?.toDouble()!!)
        locationsBean.setPhoneNumber(phoneNumber)
        locationsBean.setMobileNumber(phoneNumber2)
        locationsBean.setEditStatus(editStatus)
        // A missing base town becomes 0 instead of throwing.
        locationsBean.setBaseTownId(baseTownId ?: 0)
        return locationsBean
    }

    override fun toString(): String =
        "PracticePlaceEntity(id=$id, practicePlaceId=$practicePlaceId, locationName=$locationName, locationAddress=$locationAddress, locationType=$locationType, area=$area, imageUrl=$imageUrl, brickId=$brickId, editBy=$editBy, editDate=$editDate, latitude=$latitude, longitude=$longitude, phoneNumber=$phoneNumber, editStatus=$editStatus, phoneNumber2=$phoneNumber2, baseTownId=$baseTownId, radius=$radius, onRadius=$onRadius, nearRadius=$nearRadius)"

    companion object {
    }
}
