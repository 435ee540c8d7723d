/*
 * Reads and writes rows of the WorkPlans table in the app's SQLite database, reached through the
 * shared AppDb instance. A few methods are Room @Query declarations, but most build SQL by hand,
 * read the cursor by column name and map each row onto WorkPlan, EventsBean or DataBean objects,
 * so the column names in each SQL string and in getColumnIndexOrThrow must match. Writes go
 * through ContentValues with CONFLICT_IGNORE, and upsertPlannedCalls uses workPlanExists to choose
 * between an insert and a partial update. RowStatus 0 marks a row as pending: markEventSynced sets
 * it to 1, resetRowStatusForRange sets it back to 0, and the pending queries read it. Many methods
 * catch and log their exceptions, so callers get 0, false, "UNREPORTED", an empty string or a
 * partly filled list instead of an error.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.util.Log
import androidx.room.Dao
import androidx.room.Query
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.EventType
import com.belrarix.mrep.model.TodayPlannedCallsApiModel
import com.belrarix.mrep.serialize.CalendarEvents
import com.belrarix.mrep.serialize.CalendarEvents.DataBean
import com.belrarix.mrep.serialize.CalendarEvents.DataBean.EventsBean
import com.belrarix.mrep.serialize.WorkPlan
import com.belrarix.mrep.util.AnalyticsLogger
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import logging.ErrorLogger
import java.util.Locale

@Dao
abstract class WorkPlansDao {

    /**
     * Always passes isUpdate = true, so a stored plan with the same event key gets its location,
     * city, employee-reference and coordinate columns refreshed. The return value is the same sum
     * that upsertPlannedCalls builds.
     */
    fun savePlannedCalls(listData: List<TodayPlannedCallsApiModel.PlannedCallsData>, requestFor: String?): Long =
        upsertPlannedCalls(listData, true, requestFor)

    /**
     * Works through each item in list order. When a row with the item's EventKey already exists
     * and isUpdate is true, it rewrites six columns; otherwise it inserts a full row. The result
     * adds update row counts and inserted row ids together. Example: the first item exists and
     * updates 1 row, and the second is new and gets row id 40, so the method returns 41. With
     * isUpdate false an existing key adds nothing and leaves its row untouched.
     */
    fun upsertPlannedCalls(listData: List<TodayPlannedCallsApiModel.PlannedCallsData>, isUpdate: Boolean, requestFor: String?): Long {
        var lastInsertedId: Long = 0
        // A single try wraps the whole loop. An exception on one item therefore ends processing of
        // all later items, and the sum collected up to that point is returned.
        try {

            listData.forEach {
                // An empty or null event key is only reported to analytics, with requestFor and
                // the item serialised by Gson. The item is not skipped and still goes on to the
                // existence check and the write below.
                if (TextUtils.isEmpty(it.eventKey)) {
                    val params = AnalyticsLogger.buildEventParams(requestFor, Gson().toJson(it))
                    AnalyticsLogger.logEvent("event key null", params)
                }

                // workPlanExists returns false when its own query fails, so a failed probe sends
                // the item to the insert branch.
                if (workPlanExists(it.eventKey)) {
                    //to update
                    if (isUpdate) {
                        // Only these six columns change. WorkPlanStatus, RowStatus, dates and
                        // times keep their stored values, so a row already marked as synced or
                        // HAPPENED keeps that state after a refresh.
                        val initialValues = ContentValues()
                        initialValues.put("EventType", it.eventType)
                        initialValues.put("CityId", it.cityId)
                        initialValues.put("EndCityId", it.endCityId)
                        initialValues.put("WORKPLANEMPREFID", it.wpEmpRefId)
                        initialValues.put("cLat", it.getcLat())
                        initialValues.put("cLong", it.getcLong())
                        val whereClause = "EventKey = ?"
                        val whereArgs = arrayOf(it.eventKey)
                        val db = AppDb.getInstance().openHelper.writableDatabase
                        // Adds the number of rows matched by EventKey, not a row id.
                        lastInsertedId += db.update("WorkPlans", SQLiteDatabase.CONFLICT_IGNORE, initialValues, whereClause, whereArgs).toLong()
                    }
                } else {
                    //to insert
                    val initialValues = ContentValues()
                    // The insert copies every field the update skips. CampTypeId takes campType
                    // and CampType takes campTypeName, the same pairing getAllWorkPlans and
                    // getWorkPlansForDate use when they read the row back, so both sides must
                    // change together.
                    initialValues.put("EventKey", it.eventKey)
                    initialValues.put("EventType", it.eventType)
                    initialValues.put("MeetingTypeId", it.meetingTypeId)
                    initialValues.put("MeetingType", it.meetingType)
                    initialValues.put("MeetingDate", it.meetingDate)
                    initialValues.put("EventTimeId", it.eventTimeId)
                    initialValues.put("EmployeeReferenceId", it.employeeReferenceId)
                    initialValues.put("DoctorName", it.doctorName)
                    initialValues.put("DoctorLocationId", it.doctorLocationId)
                    initialValues.put("Description", it.description)
                    initialValues.put("WorkPlanStatus", it.workPlanStatus)
                    initialValues.put("RowStatus", it.rowStatus)
                    initialValues.put("CityId", it.cityId)
                    initialValues.put("EndCityId", it.endCityId)
                    initialValues.put("StartDate", it.startDate)
                    initialValues.put("EndDate", it.endDate)
                    initialValues.put("StartTime", it.startTime)
                    initialValues.put("EndTime", it.endTime)
                    initialValues.put("ContactPointId", it.contactPointId)
                    initialValues.put("LocationName", it.locationName)
                    initialValues.put("DoctorReferenceId", it.doctorReferenceId)
                    initialValues.put("PracticePlaceId", it.practicePlaceId)
                    initialValues.put("OPDId", it.opdId)
                    initialValues.put("OPDNumber", it.opdNumber)
                    // EditDate is the column that getWorkPlansForDate, getLastReportedContactName
                    // and getLastHappenedEditDate sort or take a maximum over.
                    initialValues.put("EditDate", it.editDateTime)
                    initialValues.put("ChemistId", it.chemistId)
                    initialValues.put("ChemistName", it.chemistName)
                    initialValues.put("DistributorId", it.distributorId)
                    initialValues.put("DistributorName", it.distributorName)
                    initialValues.put("CampTypeId", it.campType)
                    initialValues.put("CampType", it.campTypeName)
                    initialValues.put("WORKPLANEMPREFID", it.wpEmpRefId)
                    initialValues.put("cLat", it.getcLat())
                    initialValues.put("cLong", it.getcLong())

                    val db = AppDb.getInstance().openHelper.writableDatabase
                    // With CONFLICT_IGNORE a constraint conflict does not throw; insert returns -1
                    // instead.
                    val insertedId = db.insert("WorkPlans", SQLiteDatabase.CONFLICT_IGNORE, initialValues)

                    // The visit count is bumped only for meeting type 1, only when the insert
                    // produced a real row id, and only when requestFor is exactly "Copying". A
                    // conflict result of -1 or any other caller leaves the frequency table alone.
                    if (it.meetingTypeId == 1) {
                        if (insertedId > 0 && TextUtils.equals(requestFor, "Copying")) {
                            // The meeting date string is parsed by DateUtils.parseDate before it
                            // reaches the frequency DAO, so it must be in the format that parser
                            // expects.
                            AppDb.getInstance().frequencyDao().incrementVisitCount(it.doctorReferenceId, DateUtils.parseDate(it.meetingDate))
                        }
                    }
                    // Adds the new row id, or -1 for an ignored insert, to the running total.
                    lastInsertedId += insertedId
                }
            }
        } catch (e: Exception) {
            // Logged only; the caller receives whatever total was reached before the failure.
            AppUtils.logException(e)
        }
        return lastInsertedId
    }

    /**
     * Sets RowStatus to 1 on every row with this key, which takes it out of getPendingWorkPlans,
     * getCalendarEvents and the WorkPlans part of countPendingRecords. There is no catch here, so
     * a database error reaches the caller.
     */
    fun markEventSynced(eventKey: String) {
        val initialValues = ContentValues()
        initialValues.put("RowStatus", 1)
        val whereClause = "EventKey = ? "
        val whereArgs = arrayOf(eventKey)
        val db = AppDb.getInstance().openHelper.writableDatabase
        db.update("WorkPlans", SQLiteDatabase.CONFLICT_IGNORE, initialValues, whereClause, whereArgs)
    }

    /**
     * Sets WorkPlanStatus to HAPPENED for the key. That status is what getDoneCallCount,
     * countHappenedCalls, hasHappenedSpecialCall and the check-in helpers count. Returns the
     * number of rows changed: 0 when the key is unknown or the update fails.
     */
    fun markEventHappened(eventKey: String): Long {
        var i: Long = 0
        try {
            val initialValues = ContentValues()
            initialValues.put("WorkPlanStatus", "HAPPENED")
            val whereClause = "EventKey = ? "
            val whereArgs = arrayOf(eventKey)
            val db = AppDb.getInstance().openHelper.writableDatabase
            i = db.update("WorkPlans", SQLiteDatabase.CONFLICT_IGNORE, initialValues, whereClause, whereArgs).toLong()
        } catch (e: Exception) {
            AppUtils.logException(e)
            // A failure is reported as 0 rows changed, the same result as an unknown key.
            i = 0
        }
        return i
    }

    /**
     * Returns true when no row in tableName has columnName equal to udid. Only udid is bound as an
     * argument. The table and column names are placed directly into the SQL text, so they must be
     * real identifiers in the schema.
     */
    fun isValueUnused(tableName: String?, columnName: String, udid: String): Boolean {
        val selectQuery = " select * from $tableName where $columnName=?"
        val c = AppDb.getInstance().query(selectQuery, arrayOf(udid))
        // An empty cursor means the value is not used yet. The cursor is closed on both paths
        // before returning.
        if (!c.moveToFirst()) {
            c.close()
            return true
        }
        c.close()
        return false
    }

    /**
     * Counts the plans on the date whose ChemistId, for meeting types that EventType.isChemistCall
     * accepts, or DoctorLocationId, for all other types, equals locationId. Example: a chemist
     * type with locationId 12 counts rows with ChemistId = 12 on that date. A locationId of 0
     * returns 0 without running any query.
     */
    fun countLocationVisits(date: String, locationId: Int, meetingTypeId: Int): Int {
        var visitedLocations = 0
        if (locationId != 0) {
            val selection = "SELECT * FROM WorkPlans WHERE ${if (EventType.isChemistCall(meetingTypeId)) "ChemistId" else "DoctorLocationId"}= ? AND MeetingDate= ?"
            val cursor = AppDb.getInstance().query(selection, arrayOf(locationId, date))
            // Only the number of rows is used; no column is read.
            visitedLocations = cursor.count
            cursor.close()
        }
        return visitedLocations
    }

    /**
     * Returns every stored plan with no filter on date or status. employeeId is set from the
     * argument, not from the table, so each row reports the caller's id. On an exception the list
     * holds the rows mapped before the failure.
     */
    fun getAllWorkPlans(employeeuid: Int): List<WorkPlan?>? {

        val data = ArrayList<WorkPlan?>()
        val selectQuery = "SELECT * FROM WorkPlans"
        try {
            val db = AppDb.getInstance()
            val cursor = db.query(selectQuery, null)
            if (cursor.moveToFirst()) {
                do {
                    val workPlan = WorkPlan()
                    workPlan.meetingTypeId = cursor.getInt(cursor.getColumnIndexOrThrow("MeetingTypeId"))
                    workPlan.eventKey = cursor.getString(cursor.getColumnIndexOrThrow("EventKey"))
                    workPlan.eventTimeId = cursor.getInt(cursor.getColumnIndexOrThrow("EventTimeId"))
                    workPlan.eventType = cursor.getString(cursor.getColumnIndexOrThrow("EventType"))
                    workPlan.meetingDate = cursor.getString(cursor.getColumnIndexOrThrow("MeetingDate"))
                    workPlan.doctorName = cursor.getString(cursor.getColumnIndexOrThrow("DoctorName"))
                    workPlan.employeeId = employeeuid
                    workPlan.locationName = cursor.getString(cursor.getColumnIndexOrThrow("LocationName"))
                    workPlan.employeeReferenceId = cursor.getString(cursor.getColumnIndexOrThrow("EmployeeReferenceId"))
                    workPlan.doctorLocationId = cursor.getInt(cursor.getColumnIndexOrThrow("DoctorLocationId"))
                    workPlan.description = cursor.getString(cursor.getColumnIndexOrThrow("Description"))
                    workPlan.status = cursor.getString(cursor.getColumnIndexOrThrow("WorkPlanStatus"))
                    workPlan.cityId = cursor.getInt(cursor.getColumnIndexOrThrow("CityId"))
                    workPlan.endCityId = cursor.getInt(cursor.getColumnIndexOrThrow("EndCityId"))
                    workPlan.meetingTypeId = cursor.getInt(cursor.getColumnIndexOrThrow("MeetingTypeId"))
                    workPlan.meetingType = cursor.getString(cursor.getColumnIndexOrThrow("MeetingType"))
                    // Both localEventId and eventId take the table's local _id key.
                    workPlan.localEventId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"))
                    workPlan.eventId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"))
                    workPlan.rowStatus = cursor.getInt(cursor.getColumnIndexOrThrow("RowStatus"))
                    workPlan.startTime = cursor.getString(cursor.getColumnIndexOrThrow("StartTime"))
                    workPlan.endTime = cursor.getString(cursor.getColumnIndexOrThrow("EndTime"))
                    workPlan.startDate = cursor.getString(cursor.getColumnIndexOrThrow("StartDate"))
                    workPlan.endDate = cursor.getString(cursor.getColumnIndexOrThrow("EndDate"))
                    workPlan.contactPointId = cursor.getString(cursor.getColumnIndexOrThrow("ContactPointId"))
                    workPlan.editDateTime = cursor.getString(cursor.getColumnIndexOrThrow("EditDate"))
                    workPlan.practicePlaceId = cursor.getInt(cursor.getColumnIndexOrThrow("PracticePlaceId"))
                    workPlan.opdId = cursor.getInt(cursor.getColumnIndexOrThrow("OPDId"))
                    workPlan.opdNumber = cursor.getInt(cursor.getColumnIndexOrThrow("OPDNumber"))
                    workPlan.chemistId = cursor.getInt(cursor.getColumnIndexOrThrow("ChemistId"))
                    workPlan.chemistName = cursor.getString(cursor.getColumnIndexOrThrow("ChemistName"))
                    workPlan.distributorId = cursor.getInt(cursor.getColumnIndexOrThrow("DistributorId"))
                    workPlan.distributorName = cursor.getString(cursor.getColumnIndexOrThrow("DistributorName"))
                    workPlan.campType = cursor.getInt(cursor.getColumnIndexOrThrow("CampTypeId"))
                    workPlan.campTypeName = cursor.getString(cursor.getColumnIndexOrThrow("CampType"))
                    workPlan.wpEmpRefId = cursor.getString(cursor.getColumnIndexOrThrow("WORKPLANEMPREFID"))
                    // Each named column must exist in WorkPlans. A missing one makes
                    // getColumnIndexOrThrow throw on the first row, and the catch below then
                    // leaves the list empty.
                    workPlan.coachingReason = cursor.getString(cursor.getColumnIndexOrThrow("CoachingReason"))
                    data.add(workPlan)
                } while (cursor.moveToNext())
            }
            cursor.close()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return data
    }

    /**
     * Counts HAPPENED plans whose MeetingDate string equals today exactly, so the argument must
     * use the same format as the stored dates. getDoneCallCount runs the same SQL through a raw
     * cursor.
     */
    @Query(value = "SELECT COUNT(*) AS TotalDoneCalls\n" +
            "FROM WorkPlans\n" +
            "WHERE MeetingDate = :today \n" +
            "      AND WorkPlanStatus = 'HAPPENED'")
    abstract fun countHappenedCalls(today: String): Int

    /**
     * Total number of stored plans, whatever their date or status.
     */
    @Query(value = "SELECT COUNT(*) FROM WorkPlans")
    abstract fun countWorkPlans(): Int

    /**
     * Returns the number of rows deleted. A null key is bound as NULL, and "= NULL" never matches
     * in SQL, so nothing is deleted.
     */
    @Query("delete from WorkPlans where EventKey= :eventKey")
    abstract fun deleteByEventKey(eventKey: String?): Int

    /** Removes work plans stored without an event key. */
    @Query("delete from WorkPlans where length(ifnull(EventKey,''))=0")
    abstract fun deleteBlankEventKeys(): Int

    /**
     * Raw-cursor version of countHappenedCalls, which hasAnyCheckInOn relies on. COUNT(*) always
     * yields one row; the 0 fallback covers a cursor that cannot move to it.
     */
    fun getDoneCallCount(today: String): Int {
        val sql = "SELECT COUNT(*) AS TotalDoneCalls\n" +
                "FROM WorkPlans\n" +
                "WHERE MeetingDate = ? \n" +
                "      AND WorkPlanStatus = 'HAPPENED'"
        // The column alias TotalDoneCalls is what getColumnIndexOrThrow looks up below.
        val cursor = AppDb.getInstance().query(sql, arrayOf(today))
        val doneCalls = if (cursor.moveToFirst()) cursor.getInt(cursor.getColumnIndexOrThrow("TotalDoneCalls")) else 0
        cursor.close()
        return doneCalls
    }

    /** True when a contact point or an absence (an UNPLANNED plan) is already marked on the day. */
    fun isPlannedOn(date: String): Boolean =
        countOn("SELECT COUNT(*) FROM WorkPlans WHERE MeetingDate = ? AND EventType = 'UNPLANNED'", date) > 0

    /** True when a contact point (meeting type 72) was checked in on the day. */
    fun hasCheckInOn(date: String): Boolean =
        countOn("SELECT COUNT(*) FROM WorkPlans WHERE MeetingDate = ? AND MeetingTypeId = 72 AND WorkPlanStatus = 'HAPPENED'", date) > 0

    /** True when any plan was checked in on the day. */
    fun hasAnyCheckInOn(date: String): Boolean = getDoneCallCount(date) > 0

    /**
     * Runs a query that yields a single count, with date as its only bound argument, so the SQL
     * must hold exactly one placeholder. It reads column 0, so no alias is needed. isPlannedOn,
     * hasCheckInOn, hasWorkPlans, hasMarkedContactPoint and hasMaxContactPoints all go through it.
     */
    private fun countOn(sql: String, date: String): Int {
        val cursor = AppDb.getInstance().query(sql, arrayOf(date))
        val count = if (cursor.moveToFirst()) cursor.getInt(0) else 0
        cursor.close()
        return count
    }

    /**
     * Finds the contact point name of the HAPPENED plan with the latest EditDate among today's
     * plans. Today's date comes from DateUtils.formatDate, which must match the stored MeetingDate
     * format. The inner join drops plans whose ContactPointId has no ContactPoints row.
     * "UNREPORTED" is returned when nothing matches or the query fails.
     */
    fun getLastReportedContactName(): String {
        return try {
            val dao = AppDb.getInstance().query(
                    "SELECT ContactPointName\n" +
                            "FROM WorkPlans w,\n" +
                            "     ContactPoints cp\n" +
                            "WHERE w.ContactPointId = cp.ContactPointId\n" +
                            "  AND w.WorkPlanStatus = 'HAPPENED'\n" +
                            "  AND w.MeetingDate = ? \n" +
                            "order by Editdate desc LIMIT 1", arrayOf(DateUtils.formatDate(DateTime.now()))
            )
            // The cursor is named dao. It is closed before the name is handed back.
            if (dao.moveToFirst()) {
                val name = dao.getString(dao.getColumnIndexOrThrow("ContactPointName"))
                dao.close()
                name

            } else {
                dao.close()
                // This explicit return leaves the function from inside the try expression and
                // gives the same value the else branch would otherwise yield.
                return "UNREPORTED"
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
            "UNREPORTED"
        }
    }

    /**
     * Adds up two parts. The first is the number of distinct event keys that are pending in
     * CallLogs (Status 0) or in WorkPlans (RowStatus 0): UNION removes duplicates, so a key
     * pending in both counts once. The second is the number of Attendance rows with Status 0,
     * joined with UNION ALL so an equal count is not dropped. Example: CallLogs keys {A, B},
     * WorkPlans keys {B, C} and 2 attendance rows give 3 + 2 = 5.
     */
    fun countPendingRecords(): Int {
        return try {
            val totalPendingQuery = "SELECT SUM(Count) AS Total\n" +
                    "FROM (\n" +
                    "       SELECT COUNT(EventKey) AS Count FROM (\n" +
                    "       SELECT EventKey FROM CallLogs WHERE Status = 0\n" +
                    "       UNION\n" +
                    "       SELECT EventKey FROM WorkPlans WHERE RowStatus = 0)\n" +
                    "       UNION ALL\n" +
                    "       SELECT COUNT(*) AS Count\n" +
                    "       FROM Attendance\n" +
                    "       WHERE Status = 0\n" +
                    "     )"
            val dao = AppDb.getInstance().query(totalPendingQuery, null)
            // SUM over the two count rows always returns one row, so the 0 branch covers only an
            // unexpected empty cursor.
            if (dao.moveToFirst()) {
                val count = dao.getInt(dao.getColumnIndexOrThrow("Total"))
                dao.close()
                count
            } else {
                dao.close()
                0
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
            // A failed query is reported as nothing pending.
            0
        }
    }

    /**
     * Returns at most 300 rows with RowStatus 0. The query has no ORDER BY, so SQLite decides
     * which rows come back. Rows leave the result only after markEventSynced sets RowStatus to 1,
     * so a caller that drains the queue must do that before asking for the next batch. employeeId
     * is copied onto every row from the argument.
     */
    fun getPendingWorkPlans(employeeId: Int): List<WorkPlan> {
        val pendingActivities = ArrayList<WorkPlan>()
        try {
            // The ${300} template puts the literal 300 into the SQL text; it is not a bound
            // parameter.
            val selectQuery = "SELECT * FROM WorkPlans WHERE RowStatus= 0 LIMIT ${300}"
            val cursor = AppDb.getInstance().query(selectQuery, null)
            if (cursor.moveToFirst()) {
                do {
                    val workPlan = WorkPlan()
                    workPlan.meetingTypeId = cursor.getInt(cursor.getColumnIndexOrThrow("MeetingTypeId"))
                    workPlan.eventKey = cursor.getString(cursor.getColumnIndexOrThrow("EventKey"))
                    workPlan.eventTimeId = cursor.getInt(cursor.getColumnIndexOrThrow("EventTimeId"))
                    workPlan.eventType = cursor.getString(cursor.getColumnIndexOrThrow("EventType"))
                    workPlan.meetingDate = cursor.getString(cursor.getColumnIndexOrThrow("MeetingDate"))
                    workPlan.doctorName = cursor.getString(cursor.getColumnIndexOrThrow("DoctorName"))
                    // Unlike getAllWorkPlans, this mapping also fills doctorReferenceId.
                    workPlan.doctorReferenceId = cursor.getString(cursor.getColumnIndexOrThrow("DoctorReferenceId"))
                    workPlan.employeeId = employeeId
                    workPlan.locationName = cursor.getString(cursor.getColumnIndexOrThrow("LocationName"))
                    workPlan.employeeReferenceId = cursor.getString(cursor.getColumnIndexOrThrow("EmployeeReferenceId"))
                    workPlan.doctorLocationId = cursor.getInt(cursor.getColumnIndexOrThrow("DoctorLocationId"))
                    workPlan.description = cursor.getString(cursor.getColumnIndexOrThrow("Description"))
                    workPlan.status = cursor.getString(cursor.getColumnIndexOrThrow("WorkPlanStatus"))
                    workPlan.cityId = cursor.getInt(cursor.getColumnIndexOrThrow("CityId"))
                    workPlan.endCityId = cursor.getInt(cursor.getColumnIndexOrThrow("EndCityId"))
                    workPlan.meetingTypeId = cursor.getInt(cursor.getColumnIndexOrThrow("MeetingTypeId"))
                    workPlan.meetingType = cursor.getString(cursor.getColumnIndexOrThrow("MeetingType"))
                    workPlan.localEventId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"))
                    workPlan.eventId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"))
                    workPlan.rowStatus = cursor.getInt(cursor.getColumnIndexOrThrow("RowStatus"))
                    workPlan.startTime = cursor.getString(cursor.getColumnIndexOrThrow("StartTime"))
                    workPlan.endTime = cursor.getString(cursor.getColumnIndexOrThrow("EndTime"))
                    workPlan.startDate = cursor.getString(cursor.getColumnIndexOrThrow("StartDate"))
                    workPlan.endDate = cursor.getString(cursor.getColumnIndexOrThrow("EndDate"))
                    workPlan.contactPointId = cursor.getString(cursor.getColumnIndexOrThrow("ContactPointId"))
                    workPlan.editDateTime = cursor.getString(cursor.getColumnIndexOrThrow("EditDate"))
                    workPlan.practicePlaceId = cursor.getInt(cursor.getColumnIndexOrThrow("PracticePlaceId"))
                    workPlan.opdId = cursor.getInt(cursor.getColumnIndexOrThrow("OPDId"))
                    workPlan.opdNumber = cursor.getInt(cursor.getColumnIndexOrThrow("OPDNumber"))
                    workPlan.chemistId = cursor.getInt(cursor.getColumnIndexOrThrow("ChemistId"))
                    workPlan.chemistName = cursor.getString(cursor.getColumnIndexOrThrow("ChemistName"))
                    workPlan.distributorId = cursor.getInt(cursor.getColumnIndexOrThrow("DistributorId"))
                    workPlan.distributorName = cursor.getString(cursor.getColumnIndexOrThrow("DistributorName"))
                    workPlan.campType = cursor.getInt(cursor.getColumnIndexOrThrow("CampTypeId"))
                    workPlan.campTypeName = cursor.getString(cursor.getColumnIndexOrThrow("CampType"))
                    workPlan.wpEmpRefId = cursor.getString(cursor.getColumnIndexOrThrow("WORKPLANEMPREFID"))
                    workPlan.coachingReason = cursor.getString(cursor.getColumnIndexOrThrow("CoachingReason"))
                    pendingActivities.add(workPlan)
                } while (cursor.moveToNext())
            }
            cursor.close()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return pendingActivities
    }

    /**
     * Returns the largest EditDate among HAPPENED plans. The aggregate always yields one row, so
     * with no HAPPENED plans the value read is NULL and null is returned. MAX compares the stored
     * text, so EditDate strings must sort in time order for this to be the latest one.
     */
    fun getLastHappenedEditDate(): String? {
        val cursor = AppDb.getInstance().query("select max(EditDate) as max from WorkPlans where WorkPlanStatus = 'HAPPENED'", null)
        if (!cursor.moveToFirst()) {
            cursor.close()
            return null
        }
        val lastEditDate = cursor.getString(cursor.getColumnIndexOrThrow("max"))
        cursor.close()
        return lastEditDate
    }

    /**
     * Returns the plan's own cLat column, the one upsertPlannedCalls writes, for the key. An
     * unknown key or an error gives "". Because count is checked, an empty cursor never reaches
     * getString. A stored NULL fails Kotlin's null check on the non-null String, and the catch
     * turns that into "".
     */
    fun getLatByEventKey(workPlanKey: String): String {
        var cLat: String = ""
        try {
            val selectQuery = "SELECT cLat FROM WorkPlans WHERE EventKey= ?"
            AppDb.getInstance().query(selectQuery, arrayOf(workPlanKey)).run {
                moveToFirst()
                if (count > 0) {
                    cLat = getString(getColumnIndexOrThrow("cLat"))
                }
                close()
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return cLat
    }

    /**
     * Counterpart of getLatByEventKey for the plan's cLong column, with the same empty-string
     * results for an unknown key, a NULL value or an error.
     */
    fun getLongByEventKey(workPlanKey: String): String {
        var cLong: String = ""
        try {
            val selectQuery = "SELECT cLong FROM WorkPlans WHERE EventKey= ?"
            AppDb.getInstance().query(selectQuery, arrayOf(workPlanKey)).run {
                moveToFirst()
                if (count > 0) {
                    cLong = getString(getColumnIndexOrThrow("cLong"))
                }
                close()
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return cLong
    }

    /**
     * Builds the day's list in EditDate order. City names for both ends come from LookUp rows of
     * type 'Cities', the OPD name from LookUp type '25', the practice place name and address from
     * PracticePlace, and the name, coordinates and radius from ContactPoints. All of these are
     * left joins, so a plan without a match keeps null fields. HappenedAt is the CALL_LOG_END
     * check-in time from Locations for HAPPENED plans, or '' for the rest. DISTINCT drops rows
     * that are identical in every selected column.
     */
    fun getWorkPlansForDate(date: String, checkEnable: Boolean): List<WorkPlan?> {
        val action = ArrayList<WorkPlan?>()
        try {
            val dao = AppDb.getInstance()
                    .query(
                            "SELECT     distinct      p._id,\n" +
                                    "                 p.EventType,\n" +
                                    "                 p.EventKey,\n" +
                                    "                 p.PracticePlaceId,\n" +
                                    "                 p.OPDId,\n" +
                                    "                 p.OPDNumber,\n" +
                                    "                 p.CampType,\n" +
                                    "                 p.CampTypeId,\n" +
                                    "                 p.WORKPLANEMPREFID,\n" +
                                    "                 p.MeetingTypeId,\n" +
                                    "                 p.MeetingType,\n" +
                                    "                 p.MeetingDate,\n" +
                                    "                 p.EventTimeId,\n" +
                                    "                 p.EmployeeReferenceId,\n" +
                                    "                 p.DoctorName,\n" +
                                    "                 p.DoctorLocationId,\n" +
                                    "                 p.Description,\n" +
                                    "                 p.WorkPlanStatus,\n" +
                                    "                 p.RowStatus,\n" +
                                    "                 p.StartTime,\n" +
                                    "                 p.EndTime,\n" +
                                    "                 p.StartDate,\n" +
                                    "                 p.EndDate,\n" +
                                    "                 p.OPDNumber,\n" +
                                    "                 p.CityId,\n" +
                                    "                 p.EndCityId,\n" +
                                    "                 p.ContactPointId,\n" +
                                    "                 p.LocationName,\n" +
                                    "                 p.DoctorReferenceId,\n" +
                                    "                 p.ChemistName,\n" +
                                    "                 p.ChemistId,\n" +
                                    "                 p.DistributorId,\n" +
                                    "                 p.DistributorName,\n" +
                                    "                 p.EditDate,\n" +
                                    "                 lp.Name as CityName,\n" +
                                    "                 lp2.Name as CityName2,\n" +
                                    "                  CASE WHEN WorkPlanStatus = 'HAPPENED'\n" +
                                    "                    THEN\n" +
                                    "                      (SELECT CheckInTime\n" +
                                    "                       FROM Locations\n" +
                                    "                       WHERE EventKey = p.EventKey AND CheckIn = 'CALL_LOG_END' LIMIT 1)\n" +
                                    "                  ELSE ''\n" +
                                    "                  END AS HappenedAt,cp.ContactPointName, cp.cLat, cp.cLong, cp.Radius, lp3.Name AS OpdName,\n" +
                                    "                pp.LocationName as PracticePlaceName,\n" +
                                    "                pp.LocationAddress\n" +
                                    "                FROM WorkPlans p left join ContactPoints cp on p.ContactPointId = cp.ContactPointId left join LookUp lp on p.CityId = lp.Value AND lp.Type = 'Cities' \n" +
                                    "       left join LookUp lp2 on p.EndCityId = lp2.Value AND lp2.Type = 'Cities'" +
                                    "LEFT JOIN LookUp lp3 ON p.OPDId = lp3.Value AND lp3.Type = '25'\n" +
                                    "       LEFT JOIN PracticePlace pp ON p.PracticePlaceId = pp.PracticePlaceId" +
                                    " WHERE MeetingDate = ? order by p.EditDate", arrayOf(date))
            // On an exception the printed trace is the only report, and the list returned holds
            // the plans mapped before it.
            if (dao.moveToFirst()) {
                do {
                    val workPlan = WorkPlan()
                    workPlan.meetingTypeId = dao.getInt(dao.getColumnIndexOrThrow("MeetingTypeId"))
                    workPlan.rowStatus = dao.getInt(dao.getColumnIndexOrThrow("RowStatus"))
                    workPlan.eventKey = dao.getString(dao.getColumnIndexOrThrow("EventKey"))
                    workPlan.eventTimeId = dao.getInt(dao.getColumnIndexOrThrow("EventTimeId"))
                    workPlan.eventType = dao.getString(dao.getColumnIndexOrThrow("EventType"))
                    workPlan.meetingDate = dao.getString(dao.getColumnIndexOrThrow("MeetingDate"))
                    workPlan.doctorName = dao.getString(dao.getColumnIndexOrThrow("DoctorName"))
                    // A null or empty LocationName falls back to the joined contact point's name.
                    val locName = dao.getString(dao.getColumnIndexOrThrow("LocationName"))
                    if(TextUtils.isEmpty(locName)){
                        workPlan.locationName = dao.getString(dao.getColumnIndexOrThrow("ContactPointName"))
                    } else
                        workPlan.locationName = locName
                    // The select list takes cLat and cLong only from ContactPoints, so cpLat and
                    // cplong hold the contact point's coordinates, not the plan's own columns that
                    // getLatByEventKey reads.
                    workPlan.cpLat = dao.getString(dao.getColumnIndexOrThrow("cLat"))
                    workPlan.cplong = dao.getString(dao.getColumnIndexOrThrow("cLong"))
                    workPlan.employeeReferenceId = dao.getString(dao.getColumnIndexOrThrow("EmployeeReferenceId"))
                    workPlan.doctorReferenceId = dao.getString(dao.getColumnIndexOrThrow("DoctorReferenceId"))
                    workPlan.doctorLocationId = dao.getInt(dao.getColumnIndexOrThrow("DoctorLocationId"))
                    workPlan.description = dao.getString(dao.getColumnIndexOrThrow("Description"))
                    workPlan.status = dao.getString(dao.getColumnIndexOrThrow("WorkPlanStatus"))
                    workPlan.cityId = dao.getInt(dao.getColumnIndexOrThrow("CityId"))
                    workPlan.meetingTypeId = dao.getInt(dao.getColumnIndexOrThrow("MeetingTypeId"))
                    workPlan.meetingType = dao.getString(dao.getColumnIndexOrThrow("MeetingType"))
                    workPlan.localEventId = dao.getInt(dao.getColumnIndexOrThrow("_id"))
                    workPlan.eventId = dao.getInt(dao.getColumnIndexOrThrow("_id"))
                    workPlan.startTime = dao.getString(dao.getColumnIndexOrThrow("StartTime"))
                    workPlan.endTime = dao.getString(dao.getColumnIndexOrThrow("EndTime"))
                    workPlan.startDate = dao.getString(dao.getColumnIndexOrThrow("StartDate"))
                    workPlan.endDate = dao.getString(dao.getColumnIndexOrThrow("EndDate"))
                    workPlan.contactPointId = dao.getString(dao.getColumnIndexOrThrow("ContactPointId"))
                    workPlan.contactPointName = dao.getString(dao.getColumnIndexOrThrow("ContactPointName"))
                    // A HAPPENED plan with no matching Locations row gets null here, because the
                    // subquery finds nothing; every other plan gets ''.
                    workPlan.happenedAt = dao.getString(dao.getColumnIndexOrThrow("HappenedAt"))
                    workPlan.cityName = dao.getString(dao.getColumnIndexOrThrow("CityName"))
                    workPlan.endCityName = dao.getString(dao.getColumnIndexOrThrow("CityName2"))
                    workPlan.practicePlaceName = dao.getString(dao.getColumnIndexOrThrow("PracticePlaceName"))
                    workPlan.editDateTime = dao.getString(dao.getColumnIndexOrThrow("EditDate"))
                    workPlan.locationAddress = dao.getString(dao.getColumnIndexOrThrow("LocationAddress"))
                    workPlan.opdNumber = dao.getInt(dao.getColumnIndexOrThrow("OPDNumber"))
                    workPlan.opdName = dao.getString(dao.getColumnIndexOrThrow("OpdName"))
                    workPlan.distributorId = dao.getInt(dao.getColumnIndexOrThrow("DistributorId"))
                    workPlan.chemistId = dao.getInt(dao.getColumnIndexOrThrow("ChemistId"))
                    workPlan.chemistName = dao.getString(dao.getColumnIndexOrThrow("ChemistName"))
                    workPlan.distributorName = dao.getString(dao.getColumnIndexOrThrow("DistributorName"))
                    workPlan.campType = dao.getInt(dao.getColumnIndexOrThrow("CampTypeId"))
                    workPlan.campTypeName = dao.getString(dao.getColumnIndexOrThrow("CampType"))
                    workPlan.wpEmpRefId = dao.getString(dao.getColumnIndexOrThrow("WORKPLANEMPREFID"))
                    workPlan.radius = dao.getString(dao.getColumnIndexOrThrow("Radius"))
                    // The enable state is checked only when checkEnable is true; otherwise the
                    // WorkPlan keeps whatever default it has. A plan is checked when it has a
                    // doctor name or is an FTF, chemist, 75 or 76 type. Non-corporate FTF plans
                    // are disabled when their doctor or doctor location is not stored locally.
                    // Chemist plans are disabled when getChemistsById finds no chemist. Any other
                    // plan that passes the first test stays as it was.
                    if (checkEnable) {
                        when {
                            !TextUtils.isEmpty(workPlan.doctorName) || EventType.isFTFCall(workPlan.meetingTypeId) || workPlan.meetingTypeId == 75
                                    || EventType.isChemistCall(workPlan.meetingTypeId) || workPlan.meetingTypeId == 76 -> run enableCheck@{
                                // Corporate FTF calls skip the doctor and location lookups
                                // entirely.
                                if (EventType.isFTFCall(workPlan.meetingTypeId) && !EventType.isCorporateCall(workPlan.meetingTypeId)) {
                                    if (AppDb.getInstance().doctorDao().findByReferenceId(workPlan.doctorReferenceId) == null || AppDb.getInstance().doctorLocationDao().findById(workPlan.doctorLocationId) == null) {
                                        workPlan.setEnable(false)
                                        // already disabled, the chemist check is skipped
                                        return@enableCheck
                                    }
                                }
                                if (EventType.isChemistCall(workPlan.meetingTypeId) && AppDb.getInstance().chemistDao().getChemistsById(workPlan.chemistId).isEmpty()) {
                                    workPlan.setEnable(false)
                                }
                            }
                        }
                    }
                    action.add(workPlan)
                } while (dao.moveToNext())
            }
            dao.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return action
    }

    /**
     * Returns the keys of plans whose MeetingDate, as read by SQLite's datetime(), lies between
     * args[0] and args[1], both ends included. It runs on the handle the caller passes in, not on
     * AppDb. The range test is the same one resetRowStatusForRange uses, so both select the same
     * rows for the same bounds. A date datetime() cannot read gives NULL and never matches. Fewer
     * than two args throw inside the try, and the result is an empty list.
     */
    fun getEventKeysBetween(db: SupportSQLiteDatabase, args: Array<String>): List<String> {
        val selectQuery = "select EventKey from WorkPlans where datetime(WorkPlans.MeetingDate) BETWEEN datetime(?) AND datetime(?)"
        val eventKeys = ArrayList<String>()
        try {
            val cursor = db.query(selectQuery, arrayOf(args[0], args[1]))
            // Checking count before moveToFirst keeps the do-while from reading a row of an empty
            // cursor.
            if (cursor.count > 0) {
                cursor.moveToFirst()
                do {
                    val eventKey = cursor.getString(cursor.getColumnIndexOrThrow("EventKey"))
                    eventKeys.add(eventKey)
                } while (cursor.moveToNext())
            }
            cursor.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return eventKeys
    }

    /**
     * Groups pending plans (RowStatus 0) by MeetingDate into one DataBean per date, each holding
     * EventsBean entries. The label shown is DoctorName for meeting type 1 and MeetingType for
     * every other type. Groups appear in the order their date first shows up in the cursor.
     * Example: rows (K1, d1), (K2, d2), (K3, d1) give d1 holding [K1, K3] and d2 holding [K2].
     */
    fun getCalendarEvents(): List<CalendarEvents.DataBean> {
        val calendarEvents = ArrayList<CalendarEvents.DataBean>()
        try {
            val query = "SELECT EventKey,\n" +
                    "       WorkPlanStatus,\n" +
                    "       MeetingDate,\n" +
                    "       CASE\n" +
                    "              WHEN MeetingTypeId = 1\n" +
                    "                     THEN DoctorName\n" +
                    "              ELSE\n" +
                    "                     MeetingType\n" +
                    "              END AS DoctorName\n" +
                    "FROM WorkPlans WHERE RowStatus = 0"
            val db = AppDb.getInstance()
            // use closes the cursor even when parsing throws.
            db.query(query, null).use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        var isDateExits =false
                        val meetingDate = cursor.getString(cursor.getColumnIndexOrThrow("MeetingDate"))
                        val events = EventsBean()
                        events.eventKey = cursor.getString(cursor.getColumnIndexOrThrow("EventKey"))
                        events.doctorName = cursor.getString(cursor.getColumnIndexOrThrow("DoctorName"))
                        events.status = cursor.getString(cursor.getColumnIndexOrThrow("WorkPlanStatus"))
                        // The first row starts an empty group for its date, and the scan below
                        // then adds the row's event to it.
                        if(calendarEvents.isEmpty()){
                            val calendarEvent = DataBean()
                            // MeetingDate must match yyyy-MM-dd. Otherwise Joda throws, and the
                            // catch returns the groups built before that row.
                            calendarEvent.meetingDateD = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH).parseDateTime(meetingDate).toDate()
                            calendarEvent.meetingDate = meetingDate
                            val evenST = ArrayList<EventsBean>()
                            calendarEvent.events = evenST
                            calendarEvents.add(calendarEvent)
                        }

                        // A linear scan over the groups found so far. Dates are unique among
                        // groups by construction, so at most one group takes the event.
                        for (calenderEvents in calendarEvents) {
                            if (TextUtils.equals(calenderEvents.meetingDate, meetingDate)) {
                                if (calenderEvents.events == null) {
                                    val listEvent = ArrayList<EventsBean>()
                                    listEvent.add(events)
                                    calenderEvents.events = listEvent
                                } else {
                                    val array = calenderEvents.events
                                    array.add(events)
                                }
                                isDateExits =true
                            }
                        }
                        // A date not seen before starts a new group that already holds this event.
                        if(!isDateExits){
                            val calendarEvent = DataBean()
                            calendarEvent.meetingDateD = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH).parseDateTime(meetingDate).toDate()
                            calendarEvent.meetingDate = meetingDate
                            val evenST = ArrayList<EventsBean>()
                            evenST.add(events)
                            calendarEvent.events = evenST
                            calendarEvents.add(calendarEvent)
                        }
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return calendarEvents
    }


    /**
     * These helpers take the database as a parameter instead of going through AppDb.getInstance(), so a
     * caller can run them on a handle it already holds. Failures are only logged.
     */
    companion object WorkPlanUpdater {


        @JvmStatic
        fun updateMeetingDate(db: SupportSQLiteDatabase, mDate: String, mKey: String) {
            try {
                val initialValues = ContentValues()
                initialValues.put("MeetingDate", mDate)
                db.update("WorkPlans", SQLiteDatabase.CONFLICT_IGNORE, initialValues, "EventKey = ?", arrayOf(mKey))
            } catch (e: Exception) {
                Log.e("error", "updateWorkPlanDateFormat " + e.message)
            }
        }

        /**
         * Sets RowStatus back to 0 for every plan whose MeetingDate lies between args[0] and
         * args[1], both ends included, compared with datetime(). Those plans then count as pending
         * again in getPendingWorkPlans, getCalendarEvents and countPendingRecords. Fewer than two
         * args throw inside the try and are only logged.
         */
        @JvmStatic
        fun resetRowStatusForRange(db: SupportSQLiteDatabase, args: Array<String>) {
            try {
                val initialValues = ContentValues()
                initialValues.put("RowStatus", 0)
                db.update("WorkPlans", SQLiteDatabase.CONFLICT_IGNORE, initialValues, " datetime(WorkPlans.MeetingDate) BETWEEN datetime(?) AND datetime(?)", arrayOf(args[0], args[1]))
            } catch (e: Exception) {
                Log.e("error", "updateWorkPlansRowStatusFromOneToZero " + e.message)
            }
        }
    }

    /**
     * Reads the CallLogs table, not WorkPlans. Returns true when a row with Status 0 exists for
     * the key.
     */
    fun hasPendingCallLog(eventKey: String): Boolean {
        val cursor = AppDb.getInstance().query("SELECT * FROM CallLogs WHERE Status=0 and EventKey= ?", arrayOf(eventKey))
        val hasPending = cursor.moveToFirst()
        cursor.close()
        return hasPending
    }

    /**
     * The existence probe upsertPlannedCalls uses to choose between update and insert. Returns
     * false on a query error as well as when no row is found.
     */
    fun workPlanExists(eventKey: String): Boolean {
        return try {
            val cursor = AppDb.getInstance().query("SELECT _id FROM WorkPlans WHERE EventKey = ?", arrayOf(eventKey))
            if (cursor.moveToFirst()) {
                cursor.close()
                true
            } else {
                cursor.close()
                false
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
            false
        }
    }

    /**
     * Check if happened special calls (70, 71 and 62) exist for a specific date.
     *
     * @param date The date to check
     * @return true if any of the happened special calls exist for the date, false otherwise
     */
    fun hasHappenedSpecialCall(date: String): Boolean {
        val selectQuery = "SELECT EventKey from WorkPlans\n" +
                "where MeetingTypeId in(70,62,71)\n" +
                "and WorkPlanStatus = 'HAPPENED'\n" +
                "and MeetingDate = ? ;"


        //if cursor is not empty then there is a special call on that date
        AppDb.getInstance().query(selectQuery, arrayOf(date)).run {
            // return inside run leaves hasHappenedSpecialCall itself. The cursor is closed on both
            // branches before that happens.
            return if (moveToFirst()) {
                close()
                true
            } else {
                close()
                false
            }
        }
    }

    /**
     * Returns true when any plan of meeting type 72 is stored on the date, whatever its event type
     * or status. The type is bound as the string "72", not as a number.
     */
    fun hasMeetingTypeOnDate(meetingDate: String): Boolean {
        val selectQuery = "select * from WorkPlans where MeetingDate=? and MeetingTypeId=?"
        //if cursor is not empty then there is a call on that date
        AppDb.getInstance().query(selectQuery, arrayOf(meetingDate, "72")).run {
            return if (moveToFirst()) {
                close()
                true
            } else {
                close()
                false
            }
        }
    }

    /**
     * Narrows hasMeetingTypeOnDate to type 72 plans whose status is HAPPENED; hasCheckInOn filters
     * the same way through a COUNT.
     */
    fun hasHappenedMeetingTypeOnDate(meetingDate: String): Boolean {
        val selectQuery = "select * from WorkPlans where MeetingDate=? and MeetingTypeId=? and WorkPlanStatus=?"
        //if cursor is not empty then there is a call on that date
        AppDb.getInstance().query(selectQuery, arrayOf(meetingDate, "72", "HAPPENED")).run {
            return if (moveToFirst()) {
                close()
                true
            } else {
                close()
                false
            }
        }
    }

    /**
     * count makes SQLite walk every matching row. Two or more PLANNED type 72 rows on the date
     * give true. Example: 3 rows give true, and 1 row gives false.
     */
    fun hasMultiplePlannedOnDate(meetingDate: String): Boolean {
        val selectQuery = "select * from WorkPlans where MeetingDate=? and MeetingTypeId=? and EventType= 'PLANNED' "
        //two or more rows mean multiple calls on that date
        AppDb.getInstance().query(selectQuery, arrayOf(meetingDate, "72")).run {
            return if (count >= 2) {
                close()
                true
            } else {
                close()
                false
            }
        }
    }

    /**
     * Same threshold of two, restricted to PLANNED type 72 plans that are also HAPPENED.
     */
    fun hasMultipleHappenedPlanned(meetingDate: String): Boolean {
        val selectQuery = "select * from WorkPlans where MeetingDate=? and MeetingTypeId=? and EventType= 'PLANNED' and  WorkPlanStatus = 'HAPPENED'"
        //two or more rows mean multiple calls on that date
        AppDb.getInstance().query(selectQuery, arrayOf(meetingDate, "72")).run {
            return if (count >= 2) {
                close()
                true
            } else {
                close()
                false
            }
        }
    }
    /**
     * Same threshold of two, for UNPLANNED type 72 plans that are HAPPENED.
     */
    fun hasMultipleHappenedUnplanned(meetingDate: String): Boolean {
        val selectQuery = "select * from WorkPlans where MeetingDate=? and MeetingTypeId=? and EventType= 'UNPLANNED' and  WorkPlanStatus = 'HAPPENED'"
        //two or more rows mean multiple calls on that date
        AppDb.getInstance().query(selectQuery, arrayOf(meetingDate, "72")).run {
            return if (count >= 2) {
                close()
                true
            } else {
                close()
                false
            }
        }
        }

    /**
     * Needs at least two PLANNED type 72 plans of any status and also at least two HAPPENED
     * UNPLANNED ones. Example: 2 planned and 1 happened unplanned give false. && skips the second
     * query when the first check is false.
     */
    fun hasMixedCallsOnDate(meetingDate: String): Boolean {
        //combination of multiple planned and happened un-planned call Pairs
      return  hasMultiplePlannedOnDate(meetingDate) && hasMultipleHappenedUnplanned(meetingDate)
    }

    /**
     * Needs at least two HAPPENED PLANNED and at least two HAPPENED UNPLANNED type 72 plans. The
     * second query runs only when the first check is true.
     */
    fun hasMultipleHappenedCallsOnDate(meetingDate: String): Boolean {
        //combination of multiple happened planned and happened un-planned call Pairs
        return  hasMultipleHappenedPlanned(meetingDate) && hasMultipleHappenedUnplanned(meetingDate)
    }

    /**
     * Inserts one WorkPlan without checking whether its key already exists. Unlike
     * upsertPlannedCalls, it takes WorkPlanStatus, RowStatus and CoachingReason from the object
     * but does not write cLat or cLong. Returns the new row id, -1 when CONFLICT_IGNORE skips the
     * row, or 0 for an empty key or a failure.
     */
    fun insertWorkPlan(workPlan: WorkPlan): Long {
        var insertedId: Long = 0
        try {
            val initialValues = ContentValues()
            if (TextUtils.isEmpty(workPlan.eventKey)) {
                // A null or empty event key writes nothing and returns 0.
                return 0
            }
            initialValues.put("EventKey", workPlan.eventKey)
            initialValues.put("MeetingTypeId", workPlan.meetingTypeId)
            initialValues.put("MeetingType", workPlan.meetingType)
            initialValues.put("EventType", workPlan.eventType)
            initialValues.put("MeetingDate", workPlan.meetingDate)
            initialValues.put("EventTimeId", workPlan.eventTimeId)
            initialValues.put("DoctorName", workPlan.doctorName)
            initialValues.put("LocationName", workPlan.locationName)
            initialValues.put("DoctorReferenceId", workPlan.doctorReferenceId)
            initialValues.put("EmployeeReferenceId", workPlan.employeeReferenceId)
            initialValues.put("DoctorLocationId", workPlan.doctorLocationId)
            initialValues.put("Description", workPlan.description)
            initialValues.put("CityId", workPlan.cityId)
            initialValues.put("EndCityId", workPlan.endCityId)
            initialValues.put("WorkPlanStatus", workPlan.status)
            initialValues.put("StartDate", workPlan.startDate)
            initialValues.put("EndDate", workPlan.endDate)
            initialValues.put("StartTime", workPlan.startTime)
            initialValues.put("EndTime", workPlan.endTime)
            initialValues.put("ContactPointId", workPlan.contactPointId)
            initialValues.put("RowStatus", workPlan.rowStatus)
            initialValues.put("EditDate", workPlan.editDateTime)
            initialValues.put("PracticePlaceId", workPlan.practicePlaceId)
            initialValues.put("OPDId", workPlan.opdId)
            initialValues.put("OPDNumber", workPlan.opdNumber)
            initialValues.put("DistributorId", workPlan.distributorId)
            initialValues.put("ChemistId", workPlan.chemistId)
            initialValues.put("ChemistName", workPlan.chemistName)
            initialValues.put("DistributorName", workPlan.distributorName)
            initialValues.put("CampType", workPlan.campTypeName)
            initialValues.put("CampTypeId", workPlan.campType)
            initialValues.put("WORKPLANEMPREFID", workPlan.wpEmpRefId)
            // CoachingReason is written only by this method, although getAllWorkPlans and
            // getPendingWorkPlans read it back.
            initialValues.put("CoachingReason", workPlan.coachingReason)
            val db = AppDb.getInstance().openHelper.writableDatabase
            insertedId = db.insert("WorkPlans", SQLiteDatabase.CONFLICT_IGNORE, initialValues)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return insertedId
    }

    /** True when any plan is stored for the day. */
    fun hasWorkPlans(date: String): Boolean =
        countOn("SELECT COUNT(*) FROM WorkPlans WHERE MeetingDate = ?", date) > 0

    /** True when a contact point (meeting type 72) is marked on the day. */
    fun hasMarkedContactPoint(date: String): Boolean =
        countOn("SELECT COUNT(*) FROM WorkPlans WHERE MeetingDate = ? AND MeetingTypeId = 72", date) > 0

    /** True while no contact point is marked on the day yet. */
    fun isContactPointPending(date: String): Boolean = !hasMarkedContactPoint(date)

    /** True when the day already holds the most contact points a day may have (2). */
    fun hasMaxContactPoints(date: String): Boolean =
        countOn("SELECT COUNT(*) FROM WorkPlans WHERE MeetingDate = ? AND MeetingTypeId = 72", date) >= 2
}
