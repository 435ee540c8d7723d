/*
 * Reads and writes the local doctor tables: AllDoctors, DoctorLocations, PracticePlace, LookUp,
 * EmployeeDoctorMapping and AllBrickAreas. Short lookups, inserts and deletes are Room-generated
 * from the annotated SQL. The listing methods instead build SQL strings, run them through
 * AppDb.getInstance().query and copy each cursor row, by column name, into a new DoctorModel or
 * SingleItem. getDoctorsExcluding and getDoctorsByTerritory then make a second pass that loads
 * location status rows into one list and hands it, with each doctor, to
 * compactDoctorsDao().resolveSuggestedStatus to set lstatus. Updates go straight to the writable
 * database as ContentValues matched on ReferenceId, and replaceDoctors empties and refills
 * AllDoctors in one transaction.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.DoctorAddEditSuggestApiModel
import com.belrarix.mrep.model.DoctorModel
import com.belrarix.mrep.model.DoctorSingleItem
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.model.TreeHierarchyApiModel
import com.belrarix.mrep.serialize.RequestUpdateFrequency
import app.entity.AllDoctorsEntity
import db.ContentValuesHelper
import java.text.MessageFormat
import java.util.ArrayList

/**
 * Room generates the annotated abstract members. The open members run raw SQL through AppDb.getInstance()
 * and map the cursor columns by hand.
 */
@Dao
abstract class DoctorDao {
    /**
     * Returns one row per DoctorLocations row, ordered by specialization, then doctor name, then
     * location name. The concatenated first column has no alias, so its result column is named
     * after the expression text. singleItems builds the same reference-id-dash-name title again
     * from referenceId and doctorName. LocationId comes back under the name Value, and
     * Specialization is selected twice.
     */
    @get:Query("SELECT ReferenceId||' - '||DoctorName,LocationName,LocationAddress,Specialization,LocationId as Value," +
            "ReferenceId, Specialization from DoctorLocations " +
            "Order By Specialization, DoctorName, LocationName")
    /**
     * Both the list and its entries are nullable. singleItems turns a null list into a null result
     * and still builds an item for a null entry.
     */
    abstract val doctorSingleItems: List<DoctorSingleItem?>?

    @get:Query(
        "SELECT distinct Specialization as Description, " +
                "SpecialityId as Value " +
                "FROM DoctorLocations " +
                "WHERE Specialization IS NOT NULL " +
                "Order By Specialization"
    )
    /**
     * Distinct specialization names paired with their SpecialityId as Value, with NULL
     * specializations left out and rows sorted by name. hierarchyWithLocations fills in each row's
     * locations afterwards.
     */
    abstract val hierarchyData: List<TreeHierarchyApiModel.Doctor.HierarchyData?>?

    @Query(
        "SELECT LocationId, LocationName, LocationAddress FROM DoctorLocations " +
                "WHERE ReferenceId = :doctorReferenceId"
    )
    /**
     * Every DoctorLocations row stored for the given doctor; an unknown reference id gives an
     * empty list.
     */
    abstract fun getLocationsByDoctor(doctorReferenceId: String?): List<TreeHierarchyApiModel.Doctor.HierarchyData.LocationsData>?

    @get:Query("select count(ReferenceId) from AllDoctors")
    abstract val count: Long
    /**
     * Runs hierarchyData once, then one getLocationsByDoctor query per row, so a list of 20 rows
     * costs 21 queries. Each row is changed in place and the same list object is returned. A null
     * list comes back as null, and null entries stay in the list untouched.
     */
    open val hierarchyWithLocations: List<TreeHierarchyApiModel.Doctor.HierarchyData?>?
        get() {
            val hData = hierarchyData
            if (hData != null) {
                for (h in hData) {
                    if (h == null) continue
                    // Sets locations on the row object itself, so any caller holding the list sees
                    // the change.
                    h.locations = getLocationsByDoctor(h.doctorReferenceId)
                }
            }
            return hData
        }

    /**
     * The comma joins act as inner joins. A doctor therefore appears once for each DoctorLocations
     * row whose PracticePlaceId matches a PracticePlace row, and doctors without such a row are
     * absent. No ORDER BY is given, so row order is whatever SQLite produces.
     */
    @get:Query(
        "SELECT ad.ReferenceId,dl.LocationId,ad.DoctorName, dl.LocationName,ad.Qualification," +
                "dl.SpecialityId,dl.Specialization " +
                "FROM AllDoctors ad,DoctorLocations dl, PracticePlace p " +
                "WHERE ad.ReferenceId = dl.ReferenceId " +
                "AND dl.PracticePlaceId = p.PracticePlaceId "
    )
    abstract val allDoctors: List<DoctorModel>?

    @Query(
        "SELECT ReferenceId, PMDC,CnicNo,MobileNo,gender,EmailAddress, " +
                "DateOfBirth,DateOfMarriage,grade,gradeId,BaseTownId,ImageUrl,Frequency FROM AllDoctors " +
                "WHERE ReferenceId = :doctorReferenceId"
    )
    /**
     * Only the identity, contact and profile columns listed are selected, so DoctorModel fields
     * outside this list are not filled by this query. Returns null when no AllDoctors row has the
     * reference id.
     */
    abstract fun findByReferenceId(doctorReferenceId: String?): DoctorModel?

    @Query(
        "SELECT ReferenceId, DoctorName,Qualification,LocationName,Specialization as Description FROM DoctorLocations " +
                "WHERE ReferenceId = :doctorReferenceId"
    )
    /**
     * Reads from DoctorLocations only, with the specialization returned under the name
     * Description. When the doctor has several location rows, Room maps just the first row it
     * receives.
     */
    abstract fun getDoctorDetail(doctorReferenceId: String?): DoctorModel

    /**
     * With REPLACE, a row that collides on a unique or primary key is deleted and the new one is
     * inserted in its place. The returned list holds one row id per input entity, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(doctors: List<AllDoctorsEntity>): List<Long>

    /**
     * Applies the same REPLACE rule as insertAll to a single entity; the result is the row id of
     * the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDoctor(doctors: AllDoctorsEntity?): Long

    /**
     * Deletes only from AllDoctors; DoctorLocations and EmployeeDoctorMapping rows for the same
     * reference id are not touched by this statement.
     */
    @Query("Delete from AllDoctors Where ReferenceId = :referenceId")
    abstract fun removeDoctor(referenceId: String?)

    /**
     * Returns null when no row matches or the stored name is NULL.
     */
    @Query("select DoctorName from AllDoctors where ReferenceId = :doctorReferenceId")
    abstract fun getDoctorName(doctorReferenceId: String?): String?

    @Query("DELETE FROM AllDoctors")
    abstract fun clearAll()
    /**
     * Builds picker items from doctorSingleItems, one item per row, in the query's order. A null
     * source list gives null and an empty one gives an empty list. The title is the reference id,
     * a spaced dash, then the name: referenceId R7 and name N give "R7 - N". MessageFormat prints
     * a null argument as the text null, so a row with no name shows "R7 - null".
     */
    val singleItems: List<SingleItem>?
        get() {
            val doctors = doctorSingleItems
            if (doctors == null) return null
            val items = ArrayList<SingleItem>(
                doctors.size
            )
            // A null entry is not skipped: it still yields an item whose title reads "null - null"
            // and whose other fields are null.
            for (d in doctors) {
                val item = SingleItem()
                item.title = MessageFormat.format(
                    "{0} - {1}", d?.referenceId,
                    d?.doctorName
                )
                // description holds the location name, description1 the address and description2
                // the specialization. getSingleItemsByTerritory fills the same slots the same way.
                item.description = d?.locationName
                item.description1 = d?.locationAddress
                item.description2 = d?.specialization
                // value carries the location id, matching what getSingleItemsByTerritory stores in
                // the same field.
                item.value = d?.locationId
                item.referenceId = d?.referenceId
                items.add(item)
            }
            return items
        }

    /**
     * Runs the count query on every call. count(ReferenceId) counts only rows whose ReferenceId is
     * not NULL.
     */
    fun hasDoctors(): Boolean {
        return count > 0
    }

    /**
     * Lists doctors who have a location at the given practice place, ordered by trimmed name. With
     * single set, a first query narrows the list to doctors whose practice places all carry
     * untitled names. Status is mapped from EditStatus: 'C' to 1, 'P' to 0, anything else
     * including NULL to -1. lstatus is not assigned here, and no resolveSuggestedStatus pass is
     * made.
     */
    open fun getDoctorsByPracticePlace(practicePlaceId: Int, single: Boolean): List<DoctorModel> {
        val doctorModels: MutableList<DoctorModel> =
            ArrayList<DoctorModel>()
        val list = ArrayList<String>()
        // When the untitled query returns no ids, list stays empty and the IN clause is left out
        // of the main query. In that case every doctor at the place is returned instead of none.
        if (single) {
            // Doctors whose practice places are all untitled
            val locationQuery = "SELECT ReferenceId\n" +
                    "   FROM (SELECT DISTINCT ReferenceId, PracticePlace.LocationName\n" +
                    "            FROM PracticePlace,\n" +
                    "                 DoctorLocations\n" +
                    "            where DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId)\n" +
                    "   WHERE ReferenceId In (\n" +
                    "       SELECT DISTINCT ReferenceId\n" +
                    "       FROM (SELECT DISTINCT ReferenceId, PracticePlace.LocationName\n" +
                    "            FROM PracticePlace,\n" +
                    "                 DoctorLocations\n" +
                    "            where DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId) s\n" +
                    "       WHERE LocationName LIKE 'UNTITLED%'\n" +
                    "         AND s.ReferenceId NOT IN (SELECT ReferenceId FROM (SELECT DISTINCT ReferenceId, PracticePlace.LocationName\n" +
                    "            FROM PracticePlace,\n" +
                    "                 DoctorLocations\n" +
                    "            where DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId) WHERE LocationName NOT LIKE '%UNTITLED%'))"
            // The derived table holds distinct pairs of reference id and practice place name. A
            // doctor is kept when one of its names begins with UNTITLED and every one of its names
            // contains UNTITLED somewhere. SQLite LIKE ignores ASCII case by default, so "Untitled
            // 2" counts too. For example, names "UNTITLED 1" and "City Clinic" drop the doctor,
            // while "UNTITLED 1" and "Untitled 2" keep it. The outer select returns one row per
            // name, so a kept doctor can appear in list several times.
            val locCursor = AppDb.Companion.getInstance().query(locationQuery, null)
            // moveToFirst returns false on an empty cursor, so the loop body never runs for zero
            // rows.
            if (locCursor.moveToFirst()) {
                do {
                    // getColumnIndex looks the column up by name on every row; ReferenceId is the
                    // only column this query returns.
                    list.add(locCursor.getString(locCursor.getColumnIndex("ReferenceId")))
                } while (locCursor.moveToNext())
            }
            // The cursor is closed before the main query opens its own.
            locCursor.close()
        }
        // LookUp rows of Type 'D_SPEC' supply the specialization name, matched on d.SpecialityId =
        // l.value, so a doctor whose SpecialityId has no such lookup row is left out. DISTINCT
        // folds together the duplicate rows that arise when a doctor has several location rows at
        // the same place. The collected ids are written into the SQL as quoted literals: ids A and
        // B become AND d.ReferenceId IN ('A','B').
        val query = "SELECT DISTINCT d.ReferenceId,\n" +
                "               TRIM(d.DoctorName) AS DoctorName,\n" +
                "               d.Qualification,\n" +
                "               l.name             as Specialization,\n" +
                "               SpecialityId,\n" +
                "                d.grade,\n" +
                "                d.gradeId,\n" +
                "                d.BaseTownId,\n" +
                "                d.Frequency,\n" +
                "                d.ImageUrl,\n" +
                "               Gender,\n" +
                "               CASE\n" +
                "                   WHEN d.EditStatus = 'C'\n" +
                "                       THEN 1\n" +
                "                   WHEN d.EditStatus = 'P'\n" +
                "                       THEN 0\n" +
                "                   ELSE\n" +
                "                       -1 END     AS Status\n" +
                "FROM LookUp l,\n" +
                "    AllDoctors d,\n" +
                "    DoctorLocations dl,\n" +
                "    PracticePlace p\n" +
                "WHERE d.SpecialityId = l.value\n" +
                " AND d.ReferenceId = dl.ReferenceId\n" +
                " AND dl.PracticePlaceId = p.PracticePlaceId\n" +
                " AND p.PracticePlaceId = ? \n" +
                (if (list.size == 0) "" else " AND d.ReferenceId IN ('" + list.joinToString(
                    "','"
                ) + "')") +
                " AND l.Type = 'D_SPEC'\n" +
                "ORDER BY TRIM(d.DoctorName)"
        // practicePlaceId is bound to the only ? placeholder; the reference ids are already part
        // of the SQL text.
        val cursor = AppDb.Companion.getInstance().query(query, arrayOf<Any>(practicePlaceId))
        if (cursor.moveToFirst()) {
            do {
                // Creates a fresh model per row. The column names read here must match the aliases
                // in the query text above, such as Specialization and Status.
                val doctor = DoctorModel()
                doctor.doctorReferenceId = cursor.getString(cursor.getColumnIndex("ReferenceId"))
                doctor.doctorName = cursor.getString(cursor.getColumnIndex("DoctorName"))
                doctor.qualification = cursor.getString(cursor.getColumnIndex("Qualification"))
                doctor.specialty = cursor.getString(cursor.getColumnIndex("Specialization"))
                doctor.specialtyId = cursor.getInt(cursor.getColumnIndex("SpecialityId"))
                doctor.gender = cursor.getString(cursor.getColumnIndex("Gender"))
                doctor.grade = cursor.getString(cursor.getColumnIndex("grade"))
                doctor.gradeId = cursor.getInt(cursor.getColumnIndex("gradeId"))
                // For example, EditStatus 'C' reads back as status 1, 'P' as 0, and NULL or any
                // other code as -1.
                doctor.status = cursor.getInt(cursor.getColumnIndex("Status"))
                doctor.baseTownId = cursor.getInt(cursor.getColumnIndex("BaseTownId"))
                doctor.frequency = cursor.getInt(cursor.getColumnIndex("Frequency"))
                doctor.imageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"))
                doctorModels.add(doctor)
            } while (cursor.moveToNext())
        }
        // The cursor is closed after the loop; the list keeps the query's trimmed-name order.
        cursor.close()
        return doctorModels
    }

    /**
     * Returns doctors whose EditStatus is 'P', the same rows the listing queries report with
     * status 0. No LookUp join is made, so the specialization name is not selected, and ImageUrl
     * is not read.
     */
    @get:Query("select ReferenceId,PMDC,CnicNo,MobileNo,gender,EmailAddress,DoctorName,Qualification,SpecialityId,DateOfBirth,grade,gradeId,BaseTownId,Frequency from AllDoctors where EditStatus = 'P'")
    abstract val pendingDoctors: List<DoctorModel>?

    /** Doctors whose practice place has coordinates, by name. */
    abstract val geoLocalizedDoctors: List<DoctorModel>?
    open fun getDoctorsExcluding(excludeReferenceIds: List<String>?): List<DoctorModel> {
        // Lists every doctor whose SpecialityId has a 'D_SPEC' lookup entry, leaving out the given
        // reference ids, then sets lstatus through a second, location-level pass. A null or empty
        // exclusion list adds no filter. Single quotes in each id are doubled before the id goes
        // into the SQL text: ids A'1 and B give and ReferenceId not in ('A''1','B').
        val result = ArrayList<DoctorModel>()
        // No DoctorLocations join is made, so doctors without any location rows are listed too.
        // The constant -1 fills the Lstatus column, so every model starts with lstatus -1 before
        // the second pass.
        val query = "SELECT DISTINCT AllDoctors.ReferenceId,\n" +
                "                TRIM(AllDoctors.DoctorName) AS DoctorName,\n" +
                "                AllDoctors.Qualification,\n" +
                "                AllDoctors.grade,\n" +
                "                AllDoctors.gradeId,\n" +
                "                AllDoctors.BaseTownId,\n" +
                "                AllDoctors.Frequency,\n" +
                "                AllDoctors.ImageUrl,\n" +
                "                l.name                      as Specialization,\n" +
                "                SpecialityId,\n" +
                "                Gender,\n" +
                "                CASE\n" +
                "                  WHEN EditStatus = 'C'\n" +
                "                    THEN 1\n" +
                "                  WHEN EditStatus = 'P'\n" +
                "                    THEN 0\n" +
                "                  ELSE\n" +
                "                    -1 END                  AS Status,\n" +
                "                -1                          AS Lstatus\n" +
                "FROM LookUp l,\n" +
                "     AllDoctors\n" +
                "where AllDoctors.SpecialityId = l.value\n" +
                "  and l.Type = 'D_SPEC'\n" +
                (if (excludeReferenceIds == null || excludeReferenceIds.isEmpty()) "" else " and ReferenceId not in ('" +
                        excludeReferenceIds.joinToString("','") { it.replace("'", "''") } + "')") +
                "ORDER BY TRIM(AllDoctors.DoctorName)"
        // There are no bound arguments; the exclusion list is already part of the SQL text.
        val cursor = AppDb.Companion.getInstance().query(query, null)
        // With no doctors, the location query below is not run at all.
        if (!cursor.moveToFirst()) {
            cursor.close()
            return result
        }
        // The do-while makes its first pass on the row that moveToFirst already selected.
        do {
            val doctor = DoctorModel()
            doctor.doctorReferenceId = cursor.getString(cursor.getColumnIndex("ReferenceId"))
            doctor.doctorName = cursor.getString(cursor.getColumnIndex("DoctorName"))
            doctor.qualification = cursor.getString(cursor.getColumnIndex("Qualification"))
            doctor.specialty = cursor.getString(cursor.getColumnIndex("Specialization"))
            doctor.specialtyId = cursor.getInt(cursor.getColumnIndex("SpecialityId"))
            doctor.gender = cursor.getString(cursor.getColumnIndex("Gender"))
            doctor.status = cursor.getInt(cursor.getColumnIndex("Status"))
            doctor.lstatus = cursor.getInt(cursor.getColumnIndex("Lstatus"))
            doctor.grade = cursor.getString(cursor.getColumnIndex("grade"))
            doctor.gradeId = cursor.getInt(cursor.getColumnIndex("gradeId"))
            doctor.baseTownId = cursor.getInt(cursor.getColumnIndex("BaseTownId"))
            doctor.frequency = cursor.getInt(cursor.getColumnIndex("Frequency"))
            doctor.imageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"))
            result.add(doctor)
        } while (cursor.moveToNext())
        cursor.close()
        // Location statuses use the same mapping as doctors: 'C' to 1, 'P' to 0, anything else to
        // -1. All locations are loaded once and shared by every resolveSuggestedStatus call below,
        // rather than being queried per doctor.
        val qLoc = "SELECT ReferenceId, DoctorLocations.LocationId, CASE WHEN EditStatus = 'C'\n" +
                "                  THEN 1\n" +
                "                  WHEN EditStatus = 'P'\n" +
                "                  THEN 0\n" +
                "                  ELSE\n" +
                "                  -1 END AS Status\n" +
                "FROM DoctorLocations, PracticePlace\n" +
                "       WHERE DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId"
        // The location rows join PracticePlace, so a DoctorLocations row whose PracticePlaceId has
        // no PracticePlace row is absent from the status list.
        val locCursor = AppDb.Companion.getInstance().query(qLoc, null)
        val suggestedLocations: MutableList<DoctorModel.SugggestedLocations> =
            ArrayList<DoctorModel.SugggestedLocations>()
        if (locCursor.moveToFirst()) {
            do {
                // Adds one SugggestedLocations entry per joined location row, holding the
                // reference id, the location id and the mapped status.
                val sl = DoctorModel.SugggestedLocations()
                sl.referenceId = locCursor.getString(locCursor.getColumnIndex("ReferenceId"))
                sl.locationId = locCursor.getInt(locCursor.getColumnIndex("LocationId"))
                sl.status = locCursor.getInt(locCursor.getColumnIndex("Status"))
                suggestedLocations.add(sl)
            } while (locCursor.moveToNext())
        }
        locCursor.close()
        // Only doctors with status 0 or 1, that is EditStatus 'P' or 'C', are passed to
        // resolveSuggestedStatus, and its result replaces lstatus. A doctor with any other edit
        // status keeps lstatus -1. Each call receives the whole location list, not a per-doctor
        // slice.
        for (dm in result) {
            if (dm.status > -1) {
                dm.lstatus = AppDb.getInstance().compactDoctorsDao().resolveSuggestedStatus(suggestedLocations, dm)
            }
        }
        return result
    }

    /**
     * Builds picker items for doctors mapped through EmployeeDoctorMapping to any of the given
     * territory codes. Each code has its single quotes doubled, and the codes are joined with a
     * quote, a comma and a space: codes T1 and T2 give IN ('T1', 'T2').
     */
    open fun getSingleItemsByTerritory(employees: List<String>): List<SingleItem> {
        val items: MutableList<SingleItem> =
            ArrayList<SingleItem>()
        // Grouping by doctor, name, specialization name, location name and address folds several
        // location ids that share a name and address into one item carrying the smallest id. For
        // example, location ids 5 and 9, both named Clinic A at one address, give one item with
        // value 5. Rows are ordered by specialization name, then by the untrimmed doctor name.
        val teQuery = "SELECT DISTINCT ad.ReferenceId,\n" +
                "                DoctorName,\n" +
                "                l.Name          AS Specialization,\n" +
                "                MIN(dl.LocationId) AS LocationId,\n" +
                "                LocationName,\n" +
                "                LocationAddress\n" +
                "FROM AllDoctors ad,\n" +
                "     DoctorLocations dl,\n" +
                "     PracticePlace p,\n" +
                "     LookUp l,\n" +
                "     EmployeeDoctorMapping edm\n" +
                "WHERE ad.ReferenceId = dl.ReferenceId\n" +
                "  AND dl.PracticePlaceId = p.PracticePlaceId\n" +
                "  AND l.Value = ad.SpecialityId\n" +
                "  AND l.Type = 'D_SPEC'\n" +
                "  AND dl.LocationId = edm.LocationId\n" +
                "  AND edm.TerritoryCode IN ('" + employees.joinToString(
                    "', '") { it.replace("'", "''") } + "')\n" +
                "GROUP BY ad.ReferenceId, DoctorName, l.Name, LocationName, LocationAddress\n" +
                "ORDER BY l.Name, DoctorName"
        val teCursor = AppDb.Companion.getInstance().query(teQuery, null)
        // Each row becomes one item; teCursor is closed after the loop.
        if (teCursor.moveToFirst()) {
            do {
                val item = SingleItem()
                val referenceId = teCursor.getString(teCursor.getColumnIndex("ReferenceId"))
                // Uses the same reference-id-dash-name title format as singleItems, so items from
                // both sources read alike.
                item.title = MessageFormat.format(
                    "{0} - {1}", referenceId,
                    teCursor.getString(teCursor.getColumnIndex("DoctorName"))
                )
                item.description = teCursor.getString(teCursor.getColumnIndex("LocationName"))
                item.description1 = teCursor.getString(teCursor.getColumnIndex("LocationAddress"))
                item.description2 =
                    teCursor.getString(teCursor.getColumnIndex("Specialization"))
                // The value is the MIN(LocationId) of the group, not every id the doctor has at
                // that place.
                item.value = teCursor.getInt(teCursor.getColumnIndex("LocationId"))
                item.referenceId = referenceId
                items.add(item)
            } while (teCursor.moveToNext())
        }
        teCursor.close()
        return items
    }

    /**
     * Lists doctors with at least one location mapped to the given territory codes, then resolves
     * lstatus as getDoctorsExcluding does. Codes have their single quotes doubled before they go
     * into the SQL, and the same IN list appears in both queries. DISTINCT folds the
     * one-row-per-mapped-location output of the joins back into one row per doctor where the
     * selected values agree.
     */
    open fun getDoctorsByTerritory(employees: List<String>): List<DoctorModel> {
        val doctorModels: MutableList<DoctorModel> =
            ArrayList<DoctorModel>()
        val teQuery = "SELECT DISTINCT AllDoctors.ReferenceId,\n" +
                "                TRIM(AllDoctors.DoctorName) AS DoctorName,\n" +
                "                AllDoctors.Qualification,\n" +
                "                l.name                      as Specialization,\n" +
                "                SpecialityId,\n" +
                "                AllDoctors.grade,\n" +
                "                AllDoctors.gradeId,\n" +
                "                AllDoctors.BaseTownId,\n" +
                "                AllDoctors.Frequency,\n" +
                "                AllDoctors.ImageUrl,\n" +
                "                Gender,\n" +
                "                CASE\n" +
                "                       WHEN EditStatus = 'C'\n" +
                "                              THEN 1\n" +
                "                       WHEN EditStatus = 'P'\n" +
                "                              THEN 0\n" +
                "                       ELSE\n" +
                "                              -1 END        AS Status,\n" +
                "                -1                          AS Lstatus\n" +
                "FROM LookUp l,\n" +
                "     DoctorLocations dl,\n" +
                "     AllDoctors,\n" +
                "     EmployeeDoctorMapping edm\n" +
                "where AllDoctors.SpecialityId = l.value\n" +
                "  and l.Type = 'D_SPEC'\n" +
                "  AND AllDoctors.ReferenceId = dl.ReferenceId\n" +
                "  AND dl.LocationId = edm.LocationId\n" +
                "  AND edm.TerritoryCode IN ('" + employees.joinToString(
                    "', '"
                ) { it.replace("'", "''") } + "')\n" +
                "ORDER BY TRIM(AllDoctors.DoctorName)"
        val teCursor = AppDb.Companion.getInstance().query(teQuery, null)
        // An empty first result returns at once, skipping the status query.
        if (!teCursor.moveToFirst()) {
            teCursor.close()
            return doctorModels
        }
        do {
            val doctor = DoctorModel()
            doctor.doctorReferenceId = teCursor.getString(teCursor.getColumnIndex("ReferenceId"))
            doctor.doctorName = teCursor.getString(teCursor.getColumnIndex("DoctorName"))
            doctor.qualification = teCursor.getString(teCursor.getColumnIndex("Qualification"))
            doctor.specialty = teCursor.getString(teCursor.getColumnIndex("Specialization"))
            doctor.specialtyId = teCursor.getInt(teCursor.getColumnIndex("SpecialityId"))
            doctor.gender = teCursor.getString(teCursor.getColumnIndex("Gender"))
            doctor.status = teCursor.getInt(teCursor.getColumnIndex("Status"))
            // Starts at -1 from the constant column; the pass below may replace it.
            doctor.lstatus = teCursor.getInt(teCursor.getColumnIndex("Lstatus"))
            doctor.grade = teCursor.getString(teCursor.getColumnIndex("grade"))
            doctor.gradeId = teCursor.getInt(teCursor.getColumnIndex("gradeId"))
            doctor.baseTownId = teCursor.getInt(teCursor.getColumnIndex("BaseTownId"))
            doctor.frequency = teCursor.getInt(teCursor.getColumnIndex("Frequency"))
            doctor.imageUrl = teCursor.getString(teCursor.getColumnIndex("ImageUrl"))
            doctorModels.add(doctor)
        } while (teCursor.moveToNext())
        teCursor.close()
        // The status rows are limited to locations mapped to the same territory codes, so
        // resolveSuggestedStatus sees only a doctor's locations inside those territories. A
        // location mapped to two of the given codes yields two rows, one per mapping, and both are
        // kept in slSet.
        val mapQuery = "SELECT ReferenceId, DoctorLocations.LocationId, CASE WHEN EditStatus = 'C'\n" +
                "                  THEN 1\n" +
                "                  WHEN EditStatus = 'P'\n" +
                "                  THEN 0\n" +
                "                  ELSE\n" +
                "                  -1 END AS Status\n" +
                "FROM DoctorLocations, PracticePlace, EmployeeDoctorMapping edm\n" +
                "       WHERE DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId\n" +
                "           AND DoctorLocations.LocationId = edm.LocationId\n" +
                "           AND edm.TerritoryCode IN ('" + employees.joinToString(
                    "', '") { it.replace("'", "''") } + "')"
        val mapCursor = AppDb.Companion.getInstance().query(mapQuery, null)
        val slSet: MutableList<DoctorModel.SugggestedLocations> =
            ArrayList<DoctorModel.SugggestedLocations>()
        // An empty cursor leaves slSet empty, yet resolveSuggestedStatus is still called for
        // doctors with status above -1.
        if (mapCursor.moveToFirst()) {
            do {
                val sl = DoctorModel.SugggestedLocations()
                sl.referenceId = mapCursor.getString(mapCursor.getColumnIndex("ReferenceId"))
                sl.locationId = mapCursor.getInt(mapCursor.getColumnIndex("LocationId"))
                sl.status = mapCursor.getInt(mapCursor.getColumnIndex("Status"))
                slSet.add(sl)
            } while (mapCursor.moveToNext())
        }
        mapCursor.close()
        // Follows the same rule as getDoctorsExcluding: status 0 or 1 is resolved, and -1 keeps
        // lstatus at -1.
        for (dm in doctorModels) {
            if (dm.status > -1) {
                dm.lstatus = AppDb.getInstance().compactDoctorsDao().resolveSuggestedStatus(slSet, dm)
            }
        }
        return doctorModels
    }

    /**
     * Works like getDoctorsByPracticePlace, but returns one row per doctor location at the place.
     * The place's LocationName is copied into locationName, and BaseTownId is taken from the fd
     * subquery. Lstatus is selected as -1 but not read into the model. The single flag and the
     * untitled filter behave the same way, including returning all doctors at the place when no id
     * is found.
     */
    open fun getDoctorsByPracticePlaceWithLocation(practicePlaceId: Int, single: Boolean): List<DoctorModel> {
        val doctorModels: MutableList<DoctorModel> =
            ArrayList<DoctorModel>()
        val list = ArrayList<String>()
        if (single) {
            // Doctors whose practice places are all untitled
            val locationQuery = "SELECT ReferenceId\n" +
                    "   FROM (SELECT DISTINCT ReferenceId, PracticePlace.LocationName\n" +
                    "            FROM PracticePlace,\n" +
                    "                 DoctorLocations\n" +
                    "            where DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId)\n" +
                    "   WHERE ReferenceId In (\n" +
                    "       SELECT DISTINCT ReferenceId\n" +
                    "       FROM (SELECT DISTINCT ReferenceId, PracticePlace.LocationName\n" +
                    "            FROM PracticePlace,\n" +
                    "                 DoctorLocations\n" +
                    "            where DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId) s\n" +
                    "       WHERE LocationName LIKE 'UNTITLED%'\n" +
                    "         AND s.ReferenceId NOT IN (SELECT ReferenceId FROM (SELECT DISTINCT ReferenceId, PracticePlace.LocationName\n" +
                    "            FROM PracticePlace,\n" +
                    "                 DoctorLocations\n" +
                    "            where DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId) WHERE LocationName NOT LIKE '%UNTITLED%'))"
            // Runs the same untitled-only query as getDoctorsByPracticePlace; duplicate ids in
            // list do not change the IN result.
            val locCursor = AppDb.Companion.getInstance().query(locationQuery, null)
            if (locCursor.moveToFirst()) {
                do {
                    list.add(locCursor.getString(locCursor.getColumnIndex("ReferenceId")))
                } while (locCursor.moveToNext())
            }
            locCursor.close()
        }
        // The place id and the optional IN filter sit in the ON clause of the PracticePlace inner
        // join, where they filter rows just as a WHERE clause would. In fd, BaseTownId becomes -1
        // unless the doctor's BaseTownId matches an AllBrickAreas BrickId above zero. For example,
        // BaseTownId 14 with a brick 14 stays 14, BaseTownId 14 with no brick row gives -1, and
        // BaseTownId 0 gives -1 even if brick 0 exists.
        val query = "SELECT DISTINCT AllDoctors.ReferenceId,dl.LocationId,p.LocationName,\n" +
                "                                               TRIM(AllDoctors.DoctorName) AS DoctorName,\n" +
                "                                                AllDoctors.Qualification,\n" +
                "                                                l.name                      as Specialization,\n" +
                "                                                AllDoctors.SpecialityId,\n" +
                "                                                AllDoctors.grade,\n" +
                "                                AllDoctors.gradeId,\n" +
                "                                               fd.BaseTownId,\n" +
                "                                AllDoctors.Frequency,\n" +
                "                                AllDoctors.ImageUrl,\n" +
                "                                                AllDoctors.Gender,\n" +
                "                                                CASE\n" +
                "                                                       WHEN AllDoctors.EditStatus = 'C'\n" +
                "                                                              THEN 1\n" +
                "                                                      WHEN AllDoctors.EditStatus = 'P'\n" +
                "                                                              THEN 0\n" +
                "                                                       ELSE\n" +
                "                                                              -1 END        AS Status,\n" +
                "                                                -1                          AS Lstatus\n" +
                "                                FROM LookUp l\n" +
                "                  inner join AllDoctors on AllDoctors.SpecialityId = l.value and l.Type = 'D_SPEC'\n" +
                "                                    inner join DoctorLocations dl on AllDoctors.ReferenceId = dl.ReferenceId\n" +
                "                                    inner join PracticePlace p on dl.PracticePlaceId = p.PracticePlaceId\n" +
                "                                  AND p.PracticePlaceId= ?\n" +
                (if (list.size == 0) "" else " AND AllDoctors.ReferenceId IN ('" + list.joinToString(
                    "','") + "')") +
                "                  left join \n" +
                "                (select Distinct\n" +
                "                       ReferenceId,\n" +
                "                       DoctorName,\n" +
                "                       Qualification,\n" +
                "                       PMDC,\n" +
                "                       CnicNo,\n" +
                "                       MobileNo,\n" +
                "                       Gender,\n" +
                "                       EmailAddress,\n" +
                "                       EditStatus,\n" +
                "                       SpecialityId,\n" +
                "                       DateOfBirth,\n" +
                "                       grade,\n" +
                "                       gradeId,\n" +
                "                       CASE WHEN a.BrickId IS NULL OR a.BrickId <= 0 THEN -1 ELSE d.BaseTownId END AS BaseTownId,\n" +
                "                       a.BrickName AS BaseTownName, \n" +
                "                       ImageUrl,\n" +
                "                       Frequency,\n" +
                "                       DateOfMarriage\n" +
                "                from AllDoctors d\n" +
                "                         LEFT JOIN AllBrickAreas a on a.BrickId = d.BaseTownId ) fd on fd.ReferenceId = AllDoctors.ReferenceId \n" +
                "                                ORDER BY TRIM(AllDoctors.DoctorName) "
        // The practice place id is bound to the single ? placeholder inside the join condition.
        val cursor = AppDb.Companion.getInstance().query(query, arrayOf<Any>(practicePlaceId))
        if (cursor.moveToFirst()) {
            do {
                val doctor = DoctorModel()
                doctor.doctorReferenceId = cursor.getString(cursor.getColumnIndex("ReferenceId"))
                doctor.doctorName = cursor.getString(cursor.getColumnIndex("DoctorName"))
                doctor.qualification = cursor.getString(cursor.getColumnIndex("Qualification"))
                doctor.specialty = cursor.getString(cursor.getColumnIndex("Specialization"))
                doctor.specialtyId = cursor.getInt(cursor.getColumnIndex("SpecialityId"))
                doctor.gender = cursor.getString(cursor.getColumnIndex("Gender"))
                doctor.grade = cursor.getString(cursor.getColumnIndex("grade"))
                doctor.gradeId = cursor.getInt(cursor.getColumnIndex("gradeId"))
                doctor.status = cursor.getInt(cursor.getColumnIndex("Status"))
                doctor.baseTownId = cursor.getInt(cursor.getColumnIndex("BaseTownId"))
                doctor.frequency = cursor.getInt(cursor.getColumnIndex("Frequency"))
                doctor.imageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"))
                // LocationName comes from PracticePlace p, the place itself, not from
                // DoctorLocations.
                doctor.locationName = cursor.getString(cursor.getColumnIndex("LocationName"))
                doctorModels.add(doctor)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return doctorModels
    }

    /**
     * Lstatus is read straight from the constant -1 in R1. No resolveSuggestedStatus pass is made
     * here, unlike getDoctorsExcluding. Doctors without any DoctorLocations row still appear,
     * because both joins to R2 and to fd are left joins; their LocationName comes back NULL.
     */
    open fun getDoctorsWithLocationStatus(excludeReferenceIds: List<String>?): List<DoctorModel> {
        // R1 holds one row per doctor with a D_SPEC specialization, minus the excluded ids, with
        // fd supplying BaseTownId as in getDoctorsByPracticePlaceWithLocation. R2 picks locations.
        // A doctor with any location of status 0 ('P') gets the smallest such LocationId, with
        // that location's name and status. Any other doctor gets one row per distinct location
        // status, holding the smallest LocationId with that status. SQLite takes the bare
        // LocationName from the same row as that min().
        val result = ArrayList<DoctorModel>()
        // A worked example for R2: doctor A has locations 3 (C) and 7 (P), so only the first union
        // branch applies, and A gets one row with LocationId 7 and status 0. Doctor B has
        // locations 4 (C), 9 (C) and 2 (another code) and no pending one. The second branch
        // therefore groups by status and gives (4, 1) and (2, -1), so B appears twice in the
        // result. Excluded ids have their single quotes doubled inside R1's join condition.
        val query = "Select R1.*,R2.LocationName,R2.LocationId,R2.Status from \n" +
                "( SELECT DISTINCT AllDoctors.ReferenceId,\n" +
                "                TRIM(AllDoctors.DoctorName) AS DoctorName,\n" +
                "                AllDoctors.Qualification,\n" +
                "                AllDoctors.grade,\n" +
                "                AllDoctors.gradeId,\n" +
                "                fd.BaseTownId,\n" +
                "                AllDoctors.Frequency,\n" +
                "                AllDoctors.ImageUrl,\n" +
                "                l.name                      as Specialization,\n" +
                "                AllDoctors.SpecialityId,\n" +
                "                AllDoctors.Gender,\n" +
                "                CASE\n" +
                "                  WHEN AllDoctors.EditStatus = 'C'\n" +
                "                    THEN 1\n" +
                "                  WHEN AllDoctors.EditStatus = 'P'\n" +
                "                    THEN 0\n" +
                "                  ELSE\n" +
                "                    -1 END                  AS Status,\n" +
                "                -1                          AS Lstatus\n" +
                "FROM LookUp l inner join \n" +
                "     AllDoctors on  AllDoctors.SpecialityId = l.value\n" +
                "  and l.Type = 'D_SPEC' \n" +
                (if (excludeReferenceIds == null || excludeReferenceIds.isEmpty()) "" else " and AllDoctors.ReferenceId not in ('" +
                        excludeReferenceIds.joinToString("','") { it.replace("'", "''") } + "')") +
                "left join \n" +
                "(select Distinct\n" +
                "       ReferenceId,\n" +
                "       DoctorName,\n" +
                "       Qualification,\n" +
                "       PMDC,\n" +
                "       CnicNo,\n" +
                "       MobileNo,\n" +
                "       Gender,\n" +
                "       EmailAddress,\n" +
                "       EditStatus,\n" +
                "       SpecialityId,\n" +
                "       DateOfBirth,\n" +
                "       grade,\n" +
                "       gradeId,\n" +
                "       CASE WHEN a.BrickId IS NULL OR a.BrickId <= 0 THEN -1 ELSE d.BaseTownId END AS BaseTownId,\n" +
                "       a.BrickName AS BaseTownName, \n" +
                "       ImageUrl,\n" +
                "       Frequency,\n" +
                "       DateOfMarriage\n" +
                "from AllDoctors d\n" +
                "         LEFT JOIN AllBrickAreas a on a.BrickId = d.BaseTownId ) fd on fd.ReferenceId = AllDoctors.ReferenceId \n" +
                ") R1 \n" +
                "left JOIN\n" +
                "(\n" +
                "select CD.ReferenceId,CD.ActualLocationId as LocationId,FD.Status,FD.LocationName\t from \n" +
                "(\n" +
                "select ReferenceId,min(LocationId) as ActualLocationId from \n" +
                "(\n" +
                "SELECT ReferenceId, DoctorLocations.LocationId, CASE WHEN EditStatus = 'C'\n" +
                "                  THEN 1\n" +
                "                  WHEN EditStatus = 'P'\n" +
                "                  THEN 0\n" +
                "                  ELSE\n" +
                "                  -1 END AS Status,\n" +
                "  LocationName\n" +
                "FROM DoctorLocations, PracticePlace\n" +
                "       WHERE DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId\n" +
                ") AD where status = 0 group by ReferenceId\n" +
                ") CD \n" +
                "inner join \n" +
                "(\n" +
                "SELECT ReferenceId, DoctorLocations.LocationId, CASE WHEN EditStatus = 'C'\n" +
                "                  THEN 1\n" +
                "                  WHEN EditStatus = 'P'\n" +
                "                  THEN 0\n" +
                "                  ELSE\n" +
                "                  -1 END AS Status,\n" +
                "  LocationName\n" +
                "FROM DoctorLocations, PracticePlace\n" +
                "       WHERE DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId\n" +
                ") FD on FD.ReferenceId = CD.ReferenceId and FD.LocationId = CD.ActualLocationId\n" +
                "\n" +
                "\n" +
                "union ALL\n" +
                "\n" +
                "select ReferenceId,min(LocationId) as LocationId, status,LocationName from \n" +
                "(\n" +
                "SELECT ReferenceId, DoctorLocations.LocationId, CASE WHEN EditStatus = 'C'\n" +
                "                  THEN 1\n" +
                "                  WHEN EditStatus = 'P'\n" +
                "                  THEN 0\n" +
                "                  ELSE\n" +
                "                  -1 END AS Status,\n" +
                "  LocationName\n" +
                "FROM DoctorLocations, PracticePlace\n" +
                "       WHERE DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId\n" +
                " and  ReferenceId not in \n" +
                "(\n" +
                "select ReferenceId\t from \n" +
                "(\n" +
                "SELECT ReferenceId, DoctorLocations.LocationId, CASE WHEN EditStatus = 'C'\n" +
                "                  THEN 1\n" +
                "                  WHEN EditStatus = 'P'\n" +
                "                  THEN 0\n" +
                "                  ELSE\n" +
                "                  -1 END AS Status\n" +
                "FROM DoctorLocations, PracticePlace\n" +
                "       WHERE DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId\n" +
                ") CD\n" +
                "where status = 0)) FD \n" +
                "group by ReferenceId,status\n" +
                ") R2 on R1.ReferenceId = R2.ReferenceId\n" +
                "ORDER BY TRIM(R1.DoctorName)"
        val cursor = AppDb.Companion.getInstance().query(query, null)
        // A doctor can produce more than one model here when R2 holds several rows for it, as in
        // the second-branch case.
        if (cursor.moveToFirst()) {
            do {
                val doctor = DoctorModel()
                // Columns are read by name, so R1 aliases such as DoctorName and Specialization,
                // and R2's LocationName, must keep these spellings.
                doctor.doctorReferenceId = cursor.getString(cursor.getColumnIndex("ReferenceId"))
                doctor.doctorName = cursor.getString(cursor.getColumnIndex("DoctorName"))
                doctor.qualification = cursor.getString(cursor.getColumnIndex("Qualification"))
                doctor.specialty = cursor.getString(cursor.getColumnIndex("Specialization"))
                doctor.specialtyId = cursor.getInt(cursor.getColumnIndex("SpecialityId"))
                doctor.gender = cursor.getString(cursor.getColumnIndex("Gender"))
                doctor.status = cursor.getInt(cursor.getColumnIndex("Status"))
                doctor.lstatus = cursor.getInt(cursor.getColumnIndex("Lstatus"))
                doctor.grade = cursor.getString(cursor.getColumnIndex("grade"))
                doctor.gradeId = cursor.getInt(cursor.getColumnIndex("gradeId"))
                doctor.baseTownId = cursor.getInt(cursor.getColumnIndex("BaseTownId"))
                doctor.frequency = cursor.getInt(cursor.getColumnIndex("Frequency"))
                doctor.imageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"))
                doctor.locationName = cursor.getString(cursor.getColumnIndex("LocationName"))
                result.add(doctor)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return result
    }

    /**
     * Uses the same R1 and R2 shape as getDoctorsWithLocationStatus, but R1 inner-joins
     * DoctorLocations and EmployeeDoctorMapping on the given territory codes. Only doctors with a
     * location mapped to one of those codes are listed. R2 is not limited to those territories, so
     * the location it picks for a doctor may lie outside them. No resolveSuggestedStatus pass
     * follows, so lstatus stays -1.
     */
    open fun getDoctorsByTerritoryWithLocation(employees: List<String>): List<DoctorModel> {
        val doctorModels: MutableList<DoctorModel> =
            ArrayList<DoctorModel>()

        // Codes have their single quotes doubled and are joined with a quote, a comma and a space
        // into the IN list of R1's join condition. DISTINCT in R1 collapses the one row per mapped
        // location back to one row per doctor where the selected values agree.
        val teQuery = "Select R1.*,R2.LocationName,R2.LocationId,R2.Status from \n" +
                "                ( SELECT DISTINCT AllDoctors.ReferenceId,\n" +
                "                                TRIM(AllDoctors.DoctorName) AS DoctorName,\n" +
                "                                AllDoctors.Qualification,\n" +
                "                                AllDoctors.grade, \n" +
                "                                AllDoctors.gradeId, \n" +
                "                                fd.BaseTownId, \n" +
                "                                AllDoctors.Frequency, \n" +
                "                                AllDoctors.ImageUrl, \n" +
                "                                l.name                      as Specialization, \n" +
                "                                AllDoctors.SpecialityId, \n" +
                "                                AllDoctors.Gender, \n" +
                "                                CASE \n" +
                "                                  WHEN AllDoctors.EditStatus = 'C' \n" +
                "                                    THEN 1 \n" +
                "                                  WHEN AllDoctors.EditStatus = 'P' \n" +
                "                                    THEN 0 \n" +
                "                                  ELSE \n" +
                "                                    -1 END                  AS Status, \n" +
                "                                -1                          AS Lstatus \n" +
                "                FROM LookUp l inner join  \n" +
                "                     AllDoctors on  AllDoctors.SpecialityId = l.value \n" +
                "                  and l.Type = 'D_SPEC'  \n" +
                "\t\t\t\t   inner join DoctorLocations dl on AllDoctors.ReferenceId = dl.ReferenceId\n" +
                "                                    inner join EmployeeDoctorMapping edm on dl.LocationId = edm.LocationId\n" +
                "                  AND edm.TerritoryCode IN ('" + employees.joinToString("', '") { it.replace("'", "''") } + "')\n" +
                "                left join  \n" +
                "                (select Distinct \n" +
                "                       ReferenceId, \n" +
                "                       DoctorName, \n" +
                "                       Qualification, \n" +
                "                       PMDC, \n" +
                "                       CnicNo, \n" +
                "                       MobileNo, \n" +
                "                       Gender, \n" +
                "                       EmailAddress, \n" +
                "                       EditStatus, \n" +
                "                       SpecialityId, \n" +
                "                       DateOfBirth, \n" +
                "                       grade, \n" +
                "                       gradeId, \n" +
                "                       CASE WHEN a.BrickId IS NULL OR a.BrickId <= 0 THEN -1 ELSE d.BaseTownId END AS BaseTownId, \n" +
                "                       a.BrickName AS BaseTownName,  \n" +
                "                       ImageUrl, \n" +
                "                       Frequency, \n" +
                "                       DateOfMarriage \n" +
                "                from AllDoctors d \n" +
                "                         LEFT JOIN AllBrickAreas a on a.BrickId = d.BaseTownId ) fd on fd.ReferenceId = AllDoctors.ReferenceId  \n" +
                "                ) R1  \n" +
                "                left JOIN \n" +
                "                ( \n" +
                "                select CD.ReferenceId,CD.ActualLocationId as LocationId,FD.Status,FD.LocationName from  \n" +
                "                ( \n" +
                "                select ReferenceId,min(LocationId) as ActualLocationId from  \n" +
                "                ( \n" +
                "                SELECT ReferenceId, DoctorLocations.LocationId, CASE WHEN EditStatus = 'C' \n" +
                "                                  THEN 1 \n" +
                "                                  WHEN EditStatus = 'P' \n" +
                "                                  THEN 0 \n" +
                "                                  ELSE \n" +
                "                                  -1 END AS Status, \n" +
                "                  LocationName \n" +
                "                FROM DoctorLocations, PracticePlace \n" +
                "                       WHERE DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId \n" +
                "                ) AD where status = 0 group by ReferenceId \n" +
                "                ) CD  \n" +
                "                inner join  \n" +
                "                ( \n" +
                "                SELECT ReferenceId, DoctorLocations.LocationId, CASE WHEN EditStatus = 'C' \n" +
                "                                  THEN 1 \n" +
                "                                  WHEN EditStatus = 'P' \n" +
                "                                  THEN 0 \n" +
                "                                  ELSE \n" +
                "                                  -1 END AS Status, \n" +
                "                  LocationName \n" +
                "                FROM DoctorLocations, PracticePlace \n" +
                "                       WHERE DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId \n" +
                "                ) FD on FD.ReferenceId = CD.ReferenceId and FD.LocationId = CD.ActualLocationId \n" +
                "                 \n" +
                "                 \n" +
                "                union ALL \n" +
                "                 \n" +
                "                select ReferenceId,min(LocationId) as LocationId, status,LocationName from  \n" +
                "                ( \n" +
                "                SELECT ReferenceId, DoctorLocations.LocationId, CASE WHEN EditStatus = 'C' \n" +
                "                                  THEN 1 \n" +
                "                                  WHEN EditStatus = 'P' \n" +
                "                                  THEN 0 \n" +
                "                                  ELSE \n" +
                "                                  -1 END AS Status, \n" +
                "                  LocationName \n" +
                "                FROM DoctorLocations, PracticePlace \n" +
                "                       WHERE DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId \n" +
                "                 and  ReferenceId not in  \n" +
                "                ( \n" +
                "                select ReferenceId from  \n" +
                "                ( \n" +
                "                SELECT ReferenceId, DoctorLocations.LocationId, CASE WHEN EditStatus = 'C' \n" +
                "                                  THEN 1 \n" +
                "                                  WHEN EditStatus = 'P' \n" +
                "                                  THEN 0 \n" +
                "                                  ELSE \n" +
                "                                  -1 END AS Status \n" +
                "                FROM DoctorLocations, PracticePlace \n" +
                "                       WHERE DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId \n" +
                "                ) CD \n" +
                "                where status = 0)) FD  \n" +
                "                group by ReferenceId,status \n" +
                "                ) R2 on R1.ReferenceId = R2.ReferenceId\n" +
                "                ORDER BY TRIM(R1.DoctorName)\n"
        // There are no bound arguments; the territory codes are part of the SQL text.
        val teCursor = AppDb.Companion.getInstance().query(teQuery, null)
        if (teCursor.moveToFirst()) {
            do {
                val doctor = DoctorModel()
                doctor.doctorReferenceId = teCursor.getString(teCursor.getColumnIndex("ReferenceId"))
                doctor.doctorName = teCursor.getString(teCursor.getColumnIndex("DoctorName"))
                doctor.qualification = teCursor.getString(teCursor.getColumnIndex("Qualification"))
                doctor.specialty = teCursor.getString(teCursor.getColumnIndex("Specialization"))
                doctor.specialtyId = teCursor.getInt(teCursor.getColumnIndex("SpecialityId"))
                doctor.gender = teCursor.getString(teCursor.getColumnIndex("Gender"))
                doctor.status = teCursor.getInt(teCursor.getColumnIndex("Status"))
                doctor.lstatus = teCursor.getInt(teCursor.getColumnIndex("Lstatus"))
                doctor.grade = teCursor.getString(teCursor.getColumnIndex("grade"))
                doctor.gradeId = teCursor.getInt(teCursor.getColumnIndex("gradeId"))
                doctor.baseTownId = teCursor.getInt(teCursor.getColumnIndex("BaseTownId"))
                doctor.frequency = teCursor.getInt(teCursor.getColumnIndex("Frequency"))
                doctor.imageUrl = teCursor.getString(teCursor.getColumnIndex("ImageUrl"))
                // LocationName comes from R2 and may name a location outside the requested
                // territories.
                doctor.locationName = teCursor.getString(teCursor.getColumnIndex("LocationName"))
                doctorModels.add(doctor)
            } while (teCursor.moveToNext())
        }
        teCursor.close()
        return doctorModels
    }


    /**
     * Writes sixteen editable AllDoctors columns from the API model, storing the gender id in the
     * Gender column. ReferenceId itself is only used to pick the row. The returned number is the
     * count of rows changed, so 0 means no row had that reference id or the row was skipped under
     * the conflict rule.
     */
    open fun updateDoctor(doctor: DoctorAddEditSuggestApiModel.Doctor): Int {
        val values = ContentValues()
        // ContentValuesHelper.put is called once per column; the keys are AllDoctors column names
        // and must match them exactly.
        ContentValuesHelper.put(values, "DoctorName", doctor.doctorName)
        ContentValuesHelper.put(values, "Qualification", doctor.qualification)
        ContentValuesHelper.put(values, "PMDC", doctor.pmdcNumber)
        ContentValuesHelper.put(values, "CnicNo", doctor.cnicNumber)
        ContentValuesHelper.put(values, "MobileNo", doctor.mobileNumber)
        ContentValuesHelper.put(values, "Gender", doctor.genderId)
        ContentValuesHelper.put(values, "SpecialityId", doctor.specialityId)
        ContentValuesHelper.put(values, "EmailAddress", doctor.emailAddress)
        ContentValuesHelper.put(values, "DateOfBirth", doctor.dateOfBirth)
        ContentValuesHelper.put(values, "DateOfMarriage", doctor.dateOfMarriage)
        ContentValuesHelper.put(values, "EditStatus", doctor.editStatus)
        ContentValuesHelper.put(values, "grade", doctor.grade)
        ContentValuesHelper.put(values, "gradeId", doctor.gradeId)
        ContentValuesHelper.put(values, "BaseTownId", doctor.baseTownId)
        ContentValuesHelper.put(values, "Frequency", doctor.frequency)
        ContentValuesHelper.put(values, "ImageUrl", doctor.imageUrl)
        // CONFLICT_IGNORE makes a constraint violation skip the row instead of raising an error.
        // The write goes through the Room open helper's writable database rather than a
        // Room-generated method.
        return AppDb.Companion.getInstance().openHelper.writableDatabase.update("AllDoctors", SQLiteDatabase.CONFLICT_IGNORE, values, "ReferenceId=?", arrayOf<String?>(doctor.referenceId))
    }

    /**
     * Changes only the Frequency column of the matching doctor and returns the number of rows
     * updated. frequency!! throws NullPointerException before anything is written when the request
     * carries no frequency.
     */
    open fun updateFrequency(doctor: RequestUpdateFrequency): Int {
        val values = ContentValues()
        ContentValuesHelper.put(values, "Frequency", doctor.frequency!!)
        return AppDb.Companion.getInstance().openHelper.writableDatabase.update("AllDoctors", SQLiteDatabase.CONFLICT_IGNORE, values, "ReferenceId=?", arrayOf<String?>(doctor.doctorRerenceId))
    }

    /**
     * clearAll and insertAll run inside one Room transaction, so an exception from the insert
     * rolls back the delete and the old rows remain. The return value is the sum of the new row
     * ids, not a count: ids 1, 2 and 3 give 6. An empty list leaves AllDoctors empty and returns
     * 0.
     */
    @Transaction
    open fun replaceDoctors(doctors: List<AllDoctorsEntity>): Long {
        // Clearing first is what removes doctors absent from the new list; REPLACE alone would
        // only overwrite matching rows.
        clearAll()
        val ids = insertAll(doctors)
        // sum() over the List<Long> adds up the row ids returned for the inserted entities.
        return ids.sum()
    }

    /**
     * Sets only grade and gradeId, with the same conflict rule and row-count result as
     * updateDoctor.
     */
    open fun updateGrade(doctorReferenceID: String, grade: String, gradeId: Int): Int {
        val values = ContentValues()
        ContentValuesHelper.put(values, "grade", grade)
        ContentValuesHelper.put(values, "gradeId", gradeId)
        return AppDb.Companion.getInstance().openHelper.writableDatabase.update(
            "AllDoctors",
            SQLiteDatabase.CONFLICT_IGNORE,
            values,
            "ReferenceId=?",
            arrayOf<String?>(doctorReferenceID)
        )
    }

    /**
     * The Frequency stored for the doctor; null when no AllDoctors row has the reference id or
     * the column is NULL.
     */
    open fun getFrequency(doctorReferenceId: String?): Int? {
        // The reference id is bound as an argument. A null id binds NULL, and ReferenceId = NULL
        // matches no row in SQL, so the result is then null.
        val cursor = AppDb.Companion.getInstance().query("SELECT Frequency FROM AllDoctors WHERE ReferenceId = ?", arrayOf<Any?>(doctorReferenceId))
        // use closes the cursor on every exit, including the return from inside the block.
        cursor.use {
            // The isNull check keeps a NULL Frequency from being read back as 0.
            return if (it.moveToFirst() && !it.isNull(0)) it.getInt(0) else null
        }
    }

    /** The stored AllDoctors row with this reference id, or null when there is none. */
    open fun findDoctor(referenceId: String?): AllDoctorsEntity? {
        // Selects all columns inside use, so the cursor is closed on both returns; an empty result
        // gives null.
        AppDb.getInstance().query("SELECT * FROM AllDoctors WHERE ReferenceId = ?", arrayOf<Any?>(referenceId)).use { c ->
            if (!c.moveToFirst()) return null
            // getColumnIndexOrThrow throws IllegalArgumentException when a named column is absent,
            // rather than returning -1. NULL cells map to Kotlin null instead of 0 or an empty
            // value.
            fun str(col: String): String? = c.getColumnIndexOrThrow(col).let { if (c.isNull(it)) null else c.getString(it) }
            fun num(col: String): Int? = c.getColumnIndexOrThrow(col).let { if (c.isNull(it)) null else c.getInt(it) }
            // Arguments are passed by position, so their order has to follow AllDoctorsEntity's
            // constructor parameters. str("ReferenceId")!! throws NullPointerException if the
            // stored ReferenceId is NULL.
            return AllDoctorsEntity(str("ReferenceId")!!, str("DoctorName"), str("Qualification"), str("PMDC"), str("CnicNo"),
                str("MobileNo"), str("Gender"), str("EmailAddress"), str("EditStatus"), num("SpecialityId"),
                str("DateOfBirth"), str("grade"), num("gradeId"), num("BaseTownId"), str("ImageUrl"), num("Frequency"),
                str("DateOfMarriage"))
        }
    }
}
