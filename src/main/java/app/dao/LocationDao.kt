package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.serialize.CallLog

/**
 * GPS points taken while an event is logged (table Locations): the start point and the check-in,
 * each stored against the event key with its coordinates as text.
 */
abstract class LocationDao {

    /**
     * Every point stored for the event, in row order. CheckIn holds the kind of point
     * (start or check-in) and CheckInTime its time.
     */
    open fun getLocations(eventKey: String?): ArrayList<CallLog.LocationsBean> {
        val locations = ArrayList<CallLog.LocationsBean>()
        val cursor = AppDb.getInstance().query("SELECT * FROM Locations WHERE EventKey= ?", arrayOf(eventKey))
        cursor.use {
            while (it.moveToNext()) {
                val location = CallLog.LocationsBean()
                location.setDateTime(it.getString(it.getColumnIndexOrThrow("CheckInTime")))
                location.setLatitude(it.getString(it.getColumnIndexOrThrow("Latitude"))?.toDoubleOrNull() ?: 0.0)
                location.setLongitude(it.getString(it.getColumnIndexOrThrow("Longitude"))?.toDoubleOrNull() ?: 0.0)
                location.setLocationOn(it.getString(it.getColumnIndexOrThrow("CheckIn")))
                location.setCellTowerInfo(it.getString(it.getColumnIndexOrThrow("CellTowerInfo")))
                location.setDistance(it.getString(it.getColumnIndexOrThrow("Distance"))?.toDoubleOrNull() ?: 0.0)
                locations.add(location)
            }
        }
        return locations
    }

    /** Stores one point of the event and returns its row id. */
    open fun insertLocation(eventKey: String?, dateTime: String?, locationOn: String?, latitude: String?,
                            longitude: String?, cellTowerInfo: String?, distance: Double): Long {
        val values = ContentValues()
        values.put("EventKey", eventKey)
        values.put("CheckInTime", dateTime)
        values.put("CheckIn", locationOn)
        values.put("Latitude", latitude)
        values.put("Longitude", longitude)
        values.put("CellTowerInfo", cellTowerInfo)
        values.put("Distance", distance.toString())
        return AppDb.getInstance().openHelper.writableDatabase.insert("Locations", SQLiteDatabase.CONFLICT_NONE, values)
    }
}
