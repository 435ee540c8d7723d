/*
 * Reads doctors from the local SQLite database through the AppDb singleton for search, and writes
 * doctor beans into the AllDoctorsC table. A search runs two queries. The first finds matching
 * doctors with their specialty and city names. The second reads every doctor location, and
 * resolveSuggestedStatus matches those rows to each doctor by ReferenceId to set its lstatus.
 * Writes go through insertDoctors, which may call the subclass's clearDoctors first and then adds
 * each bean through insertDoctor inside one transaction.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.DoctorModel
import com.belrarix.mrep.model.DoctorModel.SugggestedLocations
import com.belrarix.mrep.model.Doctors.DoctorsBean
import com.belrarix.mrep.util.AppSettings.isCompany1
import logging.ErrorLogger

abstract class DoctorRepository {
    /**
     * Searches with no ids excluded.
     */
    open fun searchDoctors(searchTag: String): MutableList<DoctorModel> {
        return searchDoctorsExcluding(null, searchTag)
    }
    /**
     * Returns doctors matching searchTag, minus any excluded ReferenceIds, ordered by trimmed
     * name; each carries status 1, 0 or -1 from EditStatus 'C', 'P' or anything else, and lstatus
     * from its locations.
     */
    open fun searchDoctorsExcluding(excludeIds: List<Int>?, searchTag: String): MutableList<DoctorModel> {
        val doctors = mutableListOf<DoctorModel>()

        // The inner join on LookUp type 'D_SPEC' drops doctors whose SpecialityId has no lookup
        // row, while the left join for 'Cities' keeps them with a null City. When isCompany1() is
        // true the tag must equal ReferenceId exactly; otherwise it is matched with LIKE against
        // name or ReferenceId. Lstatus is a fixed -1 here and is set later.
        val strsql: String = "SELECT DISTINCT AllDoctorsC.ReferenceId,\n" +
                "                TRIM(AllDoctorsC.DoctorName) AS DoctorName,\n" +
                "                AllDoctorsC.Qualification,\n" +
                "                AllDoctorsC.grade,\n" +
                "                AllDoctorsC.gradeId,\n" +
                "                AllDoctorsC.BaseTownId,\n" +
                "                l2.name as City,\n" +
                "                AllDoctorsC.Frequency,\n" +
                "                AllDoctorsC.ImageUrl,\n" +
                "                AllDoctorsC.EmailAddress,\n" +
                "                AllDoctorsC.DateOfBirth,\n" +
                "                AllDoctorsC.DateOfMarriage,\n" +
                "                AllDoctorsC.CnicNo,\n" +
                "                AllDoctorsC.PMDC,\n" +
                "                l.name                      as Specialization,\n" +
                "                SpecialityId,\n" +
                "                Gender,\n" +
                "                MobileNo,\n" +
                "                CASE\n" +
                "                  WHEN EditStatus = 'C'\n" +
                "                    THEN 1\n" +
                "                  WHEN EditStatus = 'P'\n" +
                "                    THEN 0\n" +
                "                  ELSE\n" +
                "                    -1 END                  AS Status,\n" +
                "                -1                          AS Lstatus\n" +
                "FROM LookUp l,\n" +
                "     AllDoctorsC left join LookUp l2 on AllDoctorsC.BaseTownId = l2.Value and l2.Type = 'Cities'\n" +
                "where AllDoctorsC.SpecialityId = l.value\n" +
                "  and l.Type = 'D_SPEC' and " + (if (isCompany1()) " AllDoctorsC.ReferenceId = ? " else " (AllDoctorsC.DoctorName like ? or AllDoctorsC.ReferenceId like ?) \n") + (if (excludeIds != null && excludeIds.isNotEmpty()) " and ReferenceId not in (" + excludeIds.joinToString(",") { "?" } + ")" else "") + "ORDER BY TRIM(AllDoctorsC.DoctorName)"

        // Bind values must follow the order of the placeholders: tag values first, then one per
        // excluded id. For example, tag "car", excludeIds [5, 9] and isCompany1() false give
        // ["%car%", "%car%", "5", "9"] for the two LIKE placeholders and the not in (?,?) list.
        val args: Array<String>
        if(excludeIds == null || excludeIds.isEmpty())
        {
            args = if(isCompany1())
                arrayOf(searchTag)
            else
                arrayOf("%$searchTag%","%$searchTag%")
        }
        else{
            // one bind argument per excluded id
            val excluded = excludeIds.map { it.toString() }.toTypedArray()
            args = if(isCompany1())
            {
                arrayOf(searchTag, *excluded)
            }
            else{
                arrayOf("%$searchTag%","%$searchTag%", *excluded)
            }

        }

        val dbquery = AppDb.getInstance().query(strsql, args)
        // With no matching doctor the cursor is closed and the empty list is returned before the
        // locations query runs.
        if (!dbquery.moveToFirst()) {
            dbquery.close()
            return doctors
        }

        do {
            val doctor = DoctorModel()
            doctor.doctorReferenceId = dbquery.getString(dbquery.getColumnIndex("ReferenceId"))
            doctor.doctorName = (dbquery.getString(dbquery.getColumnIndex("DoctorName")))
            doctor.qualification = (dbquery.getString(dbquery.getColumnIndex("Qualification")))
            doctor.specialty = (dbquery.getString(dbquery.getColumnIndex("Specialization")))
            doctor.specialtyId = dbquery.getInt(dbquery.getColumnIndex("SpecialityId"))
            doctor.gender = (dbquery.getString(dbquery.getColumnIndex("Gender")))
            doctor.status = dbquery.getInt(dbquery.getColumnIndex("Status"))
            doctor.lstatus =  dbquery.getInt(dbquery.getColumnIndex("Lstatus"))
            doctor.grade = dbquery.getString(dbquery.getColumnIndex("grade"))
            doctor.mobileNumber = (dbquery.getString(dbquery.getColumnIndex("MobileNo")))
            doctor.gradeId = (dbquery.getInt(dbquery.getColumnIndex("gradeId")))
            doctor.baseTownId = dbquery.getInt(dbquery.getColumnIndex("BaseTownId"))
            doctor.frequency = dbquery.getInt(dbquery.getColumnIndex("Frequency"))
            doctor.imageUrl = dbquery.getString(dbquery.getColumnIndex("ImageUrl"))
            doctor.mobileNumber = (dbquery.getString(dbquery.getColumnIndex("MobileNo")))
            doctor.email = (dbquery.getString(dbquery.getColumnIndex("EmailAddress")))
            doctor.pmdcNumber = (dbquery.getString(dbquery.getColumnIndex("PMDC")))
            doctor.cnicNumber = (dbquery.getString(dbquery.getColumnIndex("CnicNo")))
            doctor.dateOfBirth = (dbquery.getString(dbquery.getColumnIndex("DateOfBirth")))
            doctor.dateOfMarriage = (dbquery.getString(dbquery.getColumnIndex("DateOfMarriage")))
            doctor.city = (dbquery.getString(dbquery.getColumnIndex("City")))


            doctors.add(doctor)

        } while (dbquery.moveToNext())

        dbquery.close()

        // This query has no filter or bind values: it loads the location rows of every doctor,
        // joined to PracticePlace, each with a 1, 0 or -1 status from its own EditStatus.
        val dbcursor1 = AppDb.getInstance().query("SELECT ReferenceId, DoctorLocations.LocationId, CASE WHEN EditStatus = 'C'\n" +
                "                  THEN 1\n" +
                "                  WHEN EditStatus = 'P'\n" +
                "                  THEN 0\n" +
                "                  ELSE\n" +
                "                  -1 END AS Status\n" +
                "FROM DoctorLocations, PracticePlace\n" +
                "       WHERE DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId", null)


        val suggestedLocations = mutableListOf<SugggestedLocations>()
        if (dbcursor1.moveToFirst()) {

            do {
                val suggestedLocation = SugggestedLocations()
                suggestedLocation.referenceId = dbcursor1.getString(dbcursor1.getColumnIndex("ReferenceId"))
                suggestedLocation.locationId = dbcursor1.getInt(dbcursor1.getColumnIndex("LocationId"))
                suggestedLocation.status = dbcursor1.getInt(dbcursor1.getColumnIndex("Status"))
                suggestedLocations.add(suggestedLocation)
            } while (dbcursor1.moveToNext())
        }
        dbcursor1.close()

        // Only doctors with status 1 or 0 are resolved; the rest keep lstatus -1. Each call
        // removes the entries it checks from the shared list, so later calls scan fewer rows, and
        // a repeated ReferenceId would see only the entries left over.
        for (doctor in doctors) {
            if(doctor.status > -1) {
                doctor.lstatus = resolveSuggestedStatus(suggestedLocations, doctor)
            }
        }

        return doctors
    }

    abstract fun clearDoctors()

    /**
     * Copies the bean's fields into same-named AllDoctorsC columns and returns what db.insert
     * returns; an exception during the insert gives 0.
     */
    open fun insertDoctor(doctor: DoctorsBean, db: SupportSQLiteDatabase) : Long
    {
        val cv = ContentValues()
        cv.put("ReferenceId", doctor.doctorReferenceId)
        cv.put("DoctorName", doctor.doctorName)
        cv.put("Qualification", doctor.qualification)
        cv.put("PMDC", doctor.pmdcNumber)
        cv.put("CnicNo", doctor.cnicNumber)
        cv.put("MobileNo", doctor.mobileNumber)
        cv.put("Gender", doctor.gender)
        cv.put("SpecialityId", doctor.specialtyId)
        cv.put("DateOfBirth", doctor.dateOfBirth)
        cv.put("grade", doctor.grade)
        cv.put("gradeId", doctor.gradeId)
        cv.put("DateOfMarriage", doctor.dateOfMarriage)
        cv.put("EditStatus", doctor.editStatus)
        cv.put("EmailAddress", doctor.email)
        cv.put("Frequency", doctor.frequency)
        cv.put("BaseTownId", doctor.baseTownId)
        cv.put("ImageUrl", doctor.imageUrl)

        try {
            // CONFLICT_IGNORE skips a row that breaks a table constraint instead of replacing the
            // stored one.
            return db.insert("AllDoctorsC", SQLiteDatabase.CONFLICT_IGNORE, cv)
        }catch (ex : Exception){
            ex.message
            return 0
        }
    }

    /**
     * Inserts all beans in one transaction on the writable database and returns the summed insert
     * results; null or empty data returns 0 without clearing anything.
     */
    open fun insertDoctors(data: List<DoctorsBean>?, clearDoctors : Boolean): Long {

        val db = AppDb.getInstance().openHelper.writableDatabase
        var inserted : Long = 0
        if(data != null && data.isNotEmpty()) {
            try {
                // The clear runs before beginTransaction, so it is outside the transaction that
                // wraps the inserts.
                if (clearDoctors){
                    clearDoctors()
                }
                db.beginTransaction()
                for (doctor in data) {
                    // The total adds row ids, not a count: three new rows with ids 10, 11 and 12
                    // give 33.
                    inserted += insertDoctor(doctor, db)
                }
                // insertDoctor catches its own exceptions, so a failing bean adds 0 and the others
                // are still committed.
                db.setTransactionSuccessful()
            }catch (e : Exception){
                ErrorLogger.log(e)
            }
            finally {
                // endTransaction commits when setTransactionSuccessful was reached and rolls back
                // otherwise.
                db.endTransaction()
            }
        }
        return inserted
    }

    // Checks the doctor's suggested locations: -1 if one is inactive, 0 if one or the doctor is pending,
    // else 1. The checked entries are removed from the list.
    fun resolveSuggestedStatus(suggestedLocations: MutableList<SugggestedLocations>, doctor: DoctorModel): Int {

        try {
            // Example: entries with statuses [1, 0, -1] for a doctor with status 1 remove the
            // first, return 0 at the second, and leave the -1 entry in the list, so the first 0 or
            // -1 reached in list order decides.
            val entries = mutableListOf<SugggestedLocations>()
            suggestedLocations.forEach {
                if (TextUtils.equals(it.referenceId, doctor.doctorReferenceId)) {
                    entries.add(it)
                }
            }

            var count = 0
            for (entry in entries) {

                if (entry.status == -1) {
                    suggestedLocations.remove(entry)
                    return -1
                }

                if (doctor.status == 0 ||entry.status == 0) {
                    suggestedLocations.remove(entry)
                    return 0
                }

                suggestedLocations.remove(entry)
                count++
            }

            // Every entry that reaches this line was counted, so this gives 1 unless the doctor is
            // pending. That includes a doctor with no entries.
            return if (entries.size == count && doctor.status != 0) 1 else 0
        }
        catch (ex : Exception){
            // Any exception is logged and the method falls through to -1.
            ErrorLogger.log(ex)
        }
        return -1
    }
}
