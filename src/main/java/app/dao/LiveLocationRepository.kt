/*
 * Stores timestamped latitude and longitude points in the LiveLatLong table, one at a time or from
 * a list, with each write going straight to the writable AppDb database.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.LiveLatLong
import logging.ErrorLogger

abstract class LiveLocationRepository {

    /**
     * Returns true only when db.insert gives a positive row id; any other result or an exception
     * gives false.
     */
    open fun insert(l : LiveLatLong) : Boolean {

        try {
            val db = AppDb.getInstance().openHelper.writableDatabase
            val cv = ContentValues()
            cv.put("DateTime", l.dateTime)
            cv.put("Latitude", l.latitude)
            cv.put("Longitude", l.longitude)
            val inserted = db.insert("LiveLatLong", SQLiteDatabase.CONFLICT_IGNORE, cv)
            if (inserted > 0) {
                return true
            }
        }
        catch (ex : Exception){
            ErrorLogger.log(ex)
        }

        return false;
    }

    /**
     * Rows are inserted one by one without a transaction, so an exception partway keeps earlier
     * rows and returns false; an empty list also returns false.
     */
    open fun insertAll(data: List<LiveLatLong>) : Boolean {

        try {
        val db = AppDb.getInstance().openHelper.writableDatabase

        // the result reflects the last insert
        var saved = false
        for (l in data) {
            val cv = ContentValues()
            cv.put("DateTime", l.dateTime)
            cv.put("Latitude", l.latitude)
            cv.put("Longitude", l.longitude)
            val inserted = db.insert("LiveLatLong", SQLiteDatabase.CONFLICT_IGNORE, cv)
            saved = inserted > 0
        }
        return saved

        }
        catch (ex : Exception){
            ErrorLogger.log(ex)
        }

        return false;
    }


}
