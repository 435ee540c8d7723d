/*
 * Keeps doctor practice locations and their timings in the local database and turns them into the
 * beans and picker items the screens use. Reads mix Room queries with raw cursors over
 * DoctorLocations, PracticePlace, PracticePlaceLocations and PracticePlaceTimings. findById and
 * getLocationsWithTimings then fill timings through timingsDao and put [NOT ASSIGNED] in an empty
 * area. Writes go in a fixed order: the DoctorLocations row first, then the practice place through
 * practicePlaceStore, but only when that row was stored or changed. Sibling DAOs are reached
 * through AppDb.getInstance.
 */
package app.dao

import android.text.TextUtils
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteDatabase
import app.entity.DoctorLocationsEntity
import app.entity.PracticePlaceEntity
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.DoctorLocationModified
import com.belrarix.mrep.deserialize.DoctorLocationUpdate
import com.belrarix.mrep.deserialize.EmployeeDoctorMappingAPI
import com.belrarix.mrep.model.DoctorModel
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.serialize.DoctorClinicMappingApi

@Dao
abstract class DoctorLocationDao {
    /**
     * Returns null when no row matches. Otherwise the same id is passed to timingsDao, and the
     * timings it returns replace the single timing row that loadLocation could map.
     */
    fun findById(editLocationId: Int): DoctorModel.LocationsBean? {
        val bean: DoctorModel.LocationsBean? = loadLocation(editLocationId)
        if (bean != null) {
            bean.setTimings(AppDb.getInstance().timingsDao().getTimings(editLocationId))
        }
        if (bean != null) {
            bean.setArea(if (TextUtils.isEmpty(bean.getArea())) "[NOT ASSIGNED]" else bean.getArea())
        }

        return bean
    }

    /**
     * Maps each PracticePlace row to a picker item: the id parsed to Int as value, the name as
     * title, the address as description and OnRadius as text in description1 (OnRadius 250 gives
     * "250"). A null row gives an item with every field null, and a null query result gives null
     * rather than an empty list.
     */
    fun getLocationItems(PracticePlaceId: Int): List<SingleItem>? {
        val options: List<PracticePlaceEntity?>? = getLocationOptions(PracticePlaceId)
        var items: MutableList<SingleItem>? = null
        if (options != null) {
            items = ArrayList<SingleItem>(options.size)
            for (option in options) {
                val i = SingleItem()
                val placeId = option?.practicePlaceId
                i.value =
                    if (placeId != null) Integer.parseInt(placeId) else null
                i.title = if (option != null) option.locationName else null
                i.description = if (option != null) option.locationAddress else null
                i.description1 = option?.onRadius?.toString()
                items.add(i)
            }
        }
        return items
    }

    /**
     * Null entries stay in the returned list untouched. Every other location gets its area
     * placeholder and then has its timings reloaded by LocationId.
     */
    fun getLocationsWithTimings(doctorName: String?): List<DoctorModel.LocationsBean?>? {
        val locations: List<DoctorModel.LocationsBean?>? = loadLocations(doctorName)
        if (locations != null) {
            for (location in locations) {
                if (location != null) {
                    location.setArea(if (TextUtils.isEmpty(location.getArea())) "[NOT ASSIGNED]" else location.getArea())
                }
                if (location == null) {
                    continue
                }
                location.setTimings(AppDb.getInstance().timingsDao().getTimings(location.getLocationId()))
            }
        }
        return locations
    }

    /**
     * Deletes only the rows with LocationId 0, which loadLocations never returns.
     */
    @Query("DELETE FROM DoctorLocations WHERE LocationId = 0")
    abstract fun resetLocationCache()

    /**
     * REPLACE deletes a conflicting row and inserts the new one. The result is the row ID, which
     * save_modified_location tests against 1.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLocation(loc: DoctorLocationsEntity): Long

    /**
     * Returns one row ID per mapping, in list order, and saveClinicMappings adds them up.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertClinicMappings(doctorClinicMappings: List<DoctorClinicMappingApi.Data>): List<Long>

    /**
     * Rows with LocationId 0 are left out, which matches what resetLocationCache deletes. A null
     * doctorName makes both LIKE tests null, so nothing matches.
     */
    @Query(
        ("SELECT " +
                "DL.LocationId, DL.LocationName, DL.LocationAddress, " +
                "PP.OnRadius, PL.Area, PL.LocalityId, T.Day, T.StartTime, T.EndTime, T.OpenedForMin, T.OpenedForMax " +
                "from DoctorLocations DL " +
                "INNER JOIN PracticePlace PP on DL.LocationId = PP.LocationId " +
                "LEFT JOIN PracticePlaceLocations PPL on PPL.LocationId = PP.LocationId " +
                "LEFT JOIN PracticePlaceTimings T on T.LocationId = PP.LocationId " +
                "WHERE DL.LocationId > 0 AND (PPL.FullPath LIKE '%' || :doctorName || '%' OR DL.LocationName LIKE '%' || :doctorName || '%') " +
                "order by T.Day desc"))
    abstract fun loadLocations(doctorName: String?): List<DoctorModel.LocationsBean?>?

    @Query(
        ("SELECT " +
                "L.LocationId, PP.PracticePlaceId, L.LocationName, L.LocationAddress, " +
                "L.ClinicTypeId, C.ClinicType, PL.area, PL.localityId, PP.OnRadius, PP.OnLocation, " +
                "PP.MobileList, PP.PhoneList, T.Day, T.StartTime, T.EndTime, T.OpenedForMin, T.OpenedForMax " +
                "from DoctorLocations L " +
                "INNER JOIN PracticePlace PP on L.LocationId = PP.LocationId " +
                "LEFT JOIN ClinicTypes C on L.ClinicTypeId = C.ClinicTypeId " +
                "LEFT JOIN PracticePlaceLocations PPL on PPL.LocationId = PP.LocationId " +
                "LEFT JOIN PracticePlaceTimings T on T.LocationId = PP.LocationId " +
                "WHERE PP.PracticePlaceId = :PracticePlaceId"))
    /**
     * The timings join can yield several rows. Room maps only the first, and findById
     * reloads timings separately.
     */
    abstract fun loadLocation(PracticePlaceId: Int): DoctorModel.LocationsBean?

    @Query("SELECT * FROM PracticePlace WHERE PracticePlaceId = :PracticePlaceId")
    abstract fun getLocationOptions(PracticePlaceId: Int): List<PracticePlaceEntity?>?

    fun update_location(location: DoctorLocationModified?): Boolean {
        // updateLocation writes doctorLocation and returns the rows changed. Fewer than 1 means no
        // stored row matched, and nothing further is written.
        val locationRowsCount: Int =
            AppDb.getInstance().doctorLocationDao().updateLocation(location?.doctorLocation)
        if (locationRowsCount < 1) {
            return false
        }

        val ppQries: PracticePlaceStore = AppDb.getInstance().practicePlaceStore()


        val db: AppDb = AppDb.getInstance()
        val dbW: SupportSQLiteDatabase = db.openHelper.writableDatabase
        // The practice place is written through the writable handle passed in. The result is true
        // only when that update changed at least one row.
        val affectedRows: Int = ppQries.updatePracticePlace(location!!, dbW)

        return affectedRows > 0

    }

    fun save_modified_location(modLocation: DoctorLocationModified): Boolean {
        // The employee-doctor mapping is written first and without any condition, so it stays even
        // when the location or practice place write that follows fails.
        AppDb.getInstance().employeeDoctorMappingDao().insert(
            EmployeeDoctorMappingAPI.Data(modLocation.locationId, modLocation.editBy)
        )

        val rowsDL: Long = AppDb.getInstance().doctorLocationDao().insertLocation(modLocation.doctorLocation)

        // The practice place is only written once the location row was stored
        return rowsDL >= 1 && AppDb.getInstance().practicePlaceStore().upsertPracticePlace(modLocation) > 0
    }

    /**
     * Returns the sum of the inserted row IDs, not a count: IDs 4 and 5 give 9. A null or empty
     * list returns 0 and leaves ClinicTypes untouched even when resetChanges is true.
     */
    open fun saveClinicMappings(list: List<DoctorClinicMappingApi.Data>?, resetChanges: Boolean): Long {
        var lastRowId: Long = 0
        if (list != null && !list.isEmpty()) {
            if (resetChanges) {
                // deleteAllClinicMappings clears the ClinicTypes table before the insert.
                deleteAllClinicMappings()
            }
            val rowIds: List<Long> = insertClinicMappings(list)
            lastRowId = rowIds.sum()
        }
        return lastRowId
    }

    /**
     * Follows the same sequence as the DoctorLocationModified overload, but the practice place is
     * updated from the DoctorLocationUpdate alone, with no database handle passed in. It returns
     * false when the location update matched no row, and then nothing else is written.
     */
    fun update_location(updatedLocation: DoctorLocationUpdate?): Boolean {
        val rowsUpdated: Int
        val locationRowsCount: Int = updateLocation(updatedLocation?.doctorLocation)
        if (locationRowsCount < 1) {
            return false
        }

        val practicePlaceStore: PracticePlaceStore = AppDb.getInstance().practicePlaceStore()

        rowsUpdated = practicePlaceStore.updatePracticePlaceFromUpdate(updatedLocation!!)

        return rowsUpdated > 0

    }

    /**
     * Removes every ClinicTypes row and returns how many were removed.
     */
    @Query("DELETE FROM ClinicTypes")
    abstract fun deleteAllClinicMappings(): Int

    /**
     * Called by the full sync once the employee-doctor mappings are in. No table of this schema
     * (v35) keeps a time for doctor locations and nothing reads one, so there is nothing to write.
     */
    open fun UpdateDoctorLocationTimeStamp() {
    }

    @Query("select count(*) from DoctorLocations")
    abstract fun countLocations(): Int

    /**
     * Counts the timing rows for one location across all days.
     */
    @Query("select count(*) from PracticePlaceTimings where LocationId = :locationId")
    abstract fun countTimings(locationId: Int): Int

    /**
     * Matches the stored row by its primary key and returns how many rows changed. Both
     * update_location overloads test this count against 1.
     */
    @Update
    abstract fun updateLocation(location: DoctorLocationsEntity?): Int

    /**
     * The doctor's practice places with their edit state (Status 1 for "C", 0 for "P", -1 for
     * anything else), one per DoctorLocations row, by place name.
     */
    fun getLocationsForDoctor(doctorReferenceId: String?): List<DoctorModel.LocationsBean> {
        val locations = ArrayList<DoctorModel.LocationsBean>()
        // The comma join keeps only locations whose PracticePlaceId has a PracticePlace row. A
        // null doctorReferenceId binds NULL, the equality is never true, and the list comes back
        // empty.
        val c = AppDb.getInstance().query(
            "SELECT dl.LocationId, dl.PracticePlaceId, p.LocationName, p.LocationAddress, p.Area, p.EditBy, p.EditDate, " +
                    "CASE WHEN p.EditStatus = 'C' THEN 1 WHEN p.EditStatus = 'P' THEN 0 ELSE -1 END AS Status " +
                    "FROM DoctorLocations dl, PracticePlace p WHERE dl.PracticePlaceId = p.PracticePlaceId " +
                    "AND dl.ReferenceId = ? ORDER BY p.LocationName", arrayOf<Any?>(doctorReferenceId))
        while (c.moveToNext()) {
            val l = DoctorModel.LocationsBean()
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent from
            // the result.
            l.locationId = c.getInt(c.getColumnIndexOrThrow("LocationId"))
            l.practicePlaceId = c.getInt(c.getColumnIndexOrThrow("PracticePlaceId"))
            l.locationName = c.getString(c.getColumnIndexOrThrow("LocationName"))
            l.locationAddress = c.getString(c.getColumnIndexOrThrow("LocationAddress"))
            l.area = c.getString(c.getColumnIndexOrThrow("Area"))
            l.editBy = c.getString(c.getColumnIndexOrThrow("EditBy"))
            l.editDate = c.getString(c.getColumnIndexOrThrow("EditDate"))
            l.status = c.getInt(c.getColumnIndexOrThrow("Status"))
            // The reference id is copied from the argument because the query does not select it.
            l.doctorReferenceId = doctorReferenceId
            locations.add(l)
        }
        c.close()
        return locations
    }

    /** Drops the doctor-location rows of a deleted practice place. */
    fun deleteByLocation(locationId: Int): Int =
        AppDb.getInstance().openHelper.writableDatabase.delete("DoctorLocations", "LocationId = ?", arrayOf(locationId.toString()))

    /**
     * Practice places of one location type (1: hospitals, for the hospital and OPD pickers) as
     * picker items, filled like getLocationItems.
     */
    fun getPracticePlaces(locationType: Int): List<SingleItem> {
        val items = ArrayList<SingleItem>()
        // The type is bound as text. OnRadius stays null in description1 when the column is null,
        // and a non-numeric PracticePlaceId gives a null value instead of throwing as it does in
        // getLocationItems. The cursor is closed by use even when reading fails.
        AppDb.getInstance().openHelper.readableDatabase.query(
            "SELECT PracticePlaceId, LocationName, LocationAddress, OnRadius FROM PracticePlace WHERE LocationType = ? ORDER BY LocationName",
            arrayOf<Any?>(locationType.toString())
        ).use { c ->
            while (c.moveToNext()) {
                val item = SingleItem()
                item.value = c.getString(0)?.toIntOrNull()
                item.title = c.getString(1)
                item.description = c.getString(2)
                item.description1 = if (c.isNull(3)) null else c.getInt(3).toString()
                items.add(item)
            }
        }
        return items
    }
}
