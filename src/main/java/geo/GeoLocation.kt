package geo

import com.google.android.gms.maps.model.LatLng

/** A map point (latitude, longitude) kept with a list item or a form. */
data class GeoLocation(val latitude: Double, val longitude: Double) {
    fun toLatLng(): LatLng = LatLng(latitude, longitude)
}
