/*
 * Maps practice-place records between model objects and the PracticePlace table. Subclasses supply
 * queries, bulk inserts and cache clearing through abstract methods. This class post-processes the
 * location lists they return and turns model fields into ContentValues for inserts and for updates
 * keyed on PracticePlaceId. Write methods either take a caller's SupportSQLiteDatabase, so they
 * can share its transaction, or open AppDb's writable database themselves.
 */
package app.dao

import android.content.ContentValues
import android.os.Build
import android.text.TextUtils
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.DoctorLocationModified
import com.belrarix.mrep.deserialize.DoctorLocationUpdate
import com.belrarix.mrep.model.DoctorApiModel
import com.belrarix.mrep.model.DoctorModel
import com.belrarix.mrep.model.PracticePlaceRadius
import com.belrarix.mrep.util.AppSettings
import app.entity.PracticePlaceEntity
import db.ContentValuesHelper

abstract class PracticePlaceStore {

    /**
     * Uses the online query above KitKat and the offline one otherwise, then edits the returned
     * beans in place. When AppSettings.isCompany1() is true, locations named UNTITLED in any
     * letter case take uCount as their count. Every empty or null area becomes [NOT ASSIGNED]. A
     * null list is returned as null.
     */
    fun getLocations(): List<DoctorModel.LocationsBean?>? {
        val results = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) getOnlineLocations() else getOfflineLocations()
        results
                ?.filter { AppSettings.isCompany1() && it?.locationName.equals("UNTITLED", ignoreCase = true) && it != null }
                ?.forEach { if (it != null) it.count = it.uCount }

        results?.forEach { it?.area = if (TextUtils.isEmpty(it?.area)) "[NOT ASSIGNED]" else it?.area }

        return results
    }

    fun getLocation(id: Int): DoctorModel.LocationsBean? = findLocation(id)?.toLocationsBean()

    /**
     * The keyword is wrapped for a contains match, so ab becomes %ab%; key is passed to
     * searchLocationRows unchanged.
     */
    fun searchLocations(key: String?, keyword: String?): List<DoctorModel.LocationsBean?>? = searchLocationRows(key, "%$keyword%")?.map {
        it?.toLocationsBean()
    }

    /**
     * Inserts into the given database so the caller can include it in its own transaction. The id,
     * name, address, coordinates, type, phone and edit-status columns are put directly, and the
     * rest go through ContentValuesHelper.
     */
    fun insertPracticePlace(location: DoctorLocationModified, db: SupportSQLiteDatabase): Long {
        val cv = ContentValues()
        cv.put("PracticePlaceId", location.practicePlaceId)
        cv.put("LocationName", location.locationName)
        cv.put("LocationAddress", location.locationAddress)
        cv.put("Latitude", location.latitude)
        cv.put("Longitude", location.longitude)
        cv.put("LocationType", location.locationType)
        cv.put("PhoneNumber", location.mobileNumber)
        cv.put("PhoneNumber2", location.phoneNumber)
        cv.put("EditStatus", location.editStatus)
        ContentValuesHelper.putInt(cv, "BrickId", location.brickId)
        ContentValuesHelper.putString(cv, "Area", location.area)
        ContentValuesHelper.putString(cv, "ImageUrl", location.imageUrl)
        ContentValuesHelper.putInt(cv, "BaseTownId", location.baseTownId)
        ContentValuesHelper.putInt(cv, "Radius", location.radius)
        ContentValuesHelper.putInt(cv, "OnRadius", location.onRadius)
        ContentValuesHelper.putInt(cv, "NearRadius", location.nearRadius)
        return db.insert("PracticePlace", 4, cv)
    }

    /**
     * Null or empty input returns 0 before clearCache runs, so existing rows survive an empty
     * response; otherwise the values returned by insertRows are added up.
     */
    open fun insertPracticePlaces(locations: List<DoctorApiModel.DoctorLocations.Data>?, clear: Boolean): Long {
        if (locations == null || locations.isEmpty())
            return 0

        if (clear) clearCache()

        return insertRows(locations).sum()
    }

    /**
     * Tries an update first and inserts only when no row has this PracticePlaceId. It returns the
     * updated row count in the first case and insert's result in the second.
     */
    fun upsertPracticePlace(location: DoctorLocationModified): Long {
        val db = AppDb.getInstance().openHelper.writableDatabase
        val whereArgs = arrayOf(location.practicePlaceId.toString())
        val cv = ContentValues()
        ContentValuesHelper.putString(cv, "LocationName", location.locationName)
        ContentValuesHelper.putString(cv, "LocationAddress", location.locationAddress)
        cv.put("Latitude", location.latitude)
        cv.put("Longitude", location.longitude)
        ContentValuesHelper.putString(cv, "LocationType", location.locationType)
        cv.put("PhoneNumber", location.mobileNumber)
        cv.put("PhoneNumber2", location.phoneNumber)
        ContentValuesHelper.putString(cv, "EditStatus", location.editStatus)
        ContentValuesHelper.putInt(cv, "BrickId", location.brickId)
        ContentValuesHelper.putString(cv, "Area", location.area)
        ContentValuesHelper.putString(cv, "ImageUrl", location.imageUrl)
        ContentValuesHelper.putInt(cv, "BaseTownId", location.baseTownId)
        ContentValuesHelper.putInt(cv, "Radius", location.radius)
        ContentValuesHelper.putInt(cv, "OnRadius", location.onRadius)
        ContentValuesHelper.putInt(cv, "NearRadius", location.nearRadius)
        val result = updateWithDb(cv, whereArgs, db)
        return if (result < 1)
            insertPracticePlace(location, db)
            .also {
                cv.put("PracticePlaceId", location.practicePlaceId)
            }
        else result.toLong()
    }

    /**
     * Unlike the other writers, this one leaves Radius untouched. A ContentValues with no entries
     * returns 1 without touching the database, so callers that expect a positive result carry on.
     */
    fun updatePracticePlace(location: DoctorLocationModified, db: SupportSQLiteDatabase): Int {
        val whereArgs = arrayOf(java.lang.String.valueOf(location.practicePlaceId))
        val cv = ContentValues()
        ContentValuesHelper.putString(cv, "LocationName", location.locationName)
        ContentValuesHelper.putString(cv, "LocationAddress", location.locationAddress)
        cv.put("Latitude", location.latitude)
        cv.put("Longitude", location.longitude)
        ContentValuesHelper.putString(cv, "LocationType", location.locationType)
        cv.put("PhoneNumber", location.mobileNumber)
        cv.put("PhoneNumber2", location.phoneNumber)
        ContentValuesHelper.putString(cv, "EditStatus", location.editStatus)
        ContentValuesHelper.putInt(cv, "BrickId", location.brickId)
        ContentValuesHelper.putString(cv, "Area", location.area)
        ContentValuesHelper.putString(cv, "ImageUrl", location.imageUrl)
        ContentValuesHelper.putInt(cv, "BaseTownId", location.baseTownId)
        ContentValuesHelper.putInt(cv, "OnRadius", location.onRadius)
        ContentValuesHelper.putInt(cv, "NearRadius", location.nearRadius)
        return if (cv.size() != 0) db.update("PracticePlace", 4, cv, "PracticePlaceId=?", whereArgs) else 1 //Nothing to save go on.
    }

    /**
     * Writes the same columns as upsert, but from a DoctorLocationUpdate and against AppDb's
     * writable database. Nothing is inserted when the id is absent; the method returns the number
     * of rows changed.
     */
    fun updatePracticePlaceFromUpdate(location: DoctorLocationUpdate): Int {
        val whereArgs = arrayOf(java.lang.String.valueOf(location.practicePlaceId))
        val cv = ContentValues()
        ContentValuesHelper.putString(cv, "LocationName", location.locationName)
        ContentValuesHelper.putString(cv, "LocationAddress", location.locationAddress)
        cv.put("Latitude", location.latitude)
        cv.put("Longitude", location.longitude)
        ContentValuesHelper.putString(cv, "LocationType", location.locationType)
        cv.put("PhoneNumber", location.mobileNumber)
        cv.put("PhoneNumber2", location.phoneNumber)
        ContentValuesHelper.putString(cv, "EditStatus", location.editStatus)
        ContentValuesHelper.putInt(cv, "BrickId", location.brickId)
        ContentValuesHelper.putString(cv, "Area", location.area)
        ContentValuesHelper.putString(cv, "ImageUrl", location.imageUrl)
        ContentValuesHelper.putInt(cv, "BaseTownId", location.baseTownId)
        ContentValuesHelper.putInt(cv, "Radius", location.radius)
        ContentValuesHelper.putInt(cv, "OnRadius", location.onRadius)
        ContentValuesHelper.putInt(cv, "NearRadius", location.nearRadius)
        return updateWithValues(cv, whereArgs)
    }

    fun updateEditStatus(id: Int, editStatus: String?): Int {
        val whereArgs = arrayOf(java.lang.String.valueOf(id))
        val cv = ContentValues()
        ContentValuesHelper.putString(cv, "EditStatus", editStatus)
        return AppDb.getInstance().openHelper.writableDatabase.update("PracticePlace", 4, cv, "PracticePlaceId=?", whereArgs)
    }

    /**
     * Changes only BaseTownId and leaves the other columns of the row as they are.
     */
    fun updateBaseTownId(location: DoctorLocationUpdate): Int {
        val whereArgs = arrayOf(java.lang.String.valueOf(location.practicePlaceId))
        val cv = ContentValues()
        ContentValuesHelper.putInt(cv, "BaseTownId", location.baseTownId)
        return updateWithValues(cv, whereArgs)
    }

    /**
     * getLocations calls this above KitKat and getOfflineLocations otherwise; both may return
     * null.
     */
    abstract fun getOnlineLocations(): List<DoctorModel.LocationsBean?>?

    abstract fun getOfflineLocations(): List<DoctorModel.LocationsBean?>?

    abstract fun getRadius(doctorLocationID: Int): PracticePlaceRadius?

    fun updateWithValues(cv: ContentValues, whereArgs: Array<String>): Int {
        val db = AppDb.getInstance().openHelper.writableDatabase
        return db.update("PracticePlace", 4, cv, "PracticePlaceId=?", whereArgs)
    }

    /**
     * Runs the same update as updateWithValues but on a caller-supplied database;
     * upsertPracticePlace uses it.
     */
    fun updateWithDb(cv: ContentValues, whereArgs: Array<String>, db: SupportSQLiteDatabase): Int = db.update("PracticePlace", 4, cv, "PracticePlaceId=?", whereArgs)

    /**
     * insertPracticePlaces sums the returned list into its own result.
     */
    abstract fun insertRows(locations: List<DoctorApiModel.DoctorLocations.Data>): List<Long>

    /**
     * insertPracticePlaces runs this before inserting when clear is true.
     */
    abstract fun clearCache()

    /**
     * getLocation converts the result with toLocationsBean and yields null when this returns null.
     */
    abstract fun findLocation(id: Int): PracticePlaceEntity?

    abstract fun searchLocationRows(key: String?, keyword: String?): List<PracticePlaceEntity?>?
}
