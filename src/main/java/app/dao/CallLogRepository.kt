/*
 * Reads and writes rows of the CallLogs table, using raw SQL on the AppDb singleton or its
 * writable open helper, and fills them out with child records fetched by EventKey from other DAOs.
 * saveCallLog stores a row. Rows with Status=0 are the ones loadPendingCallLogs returns as full
 * CallLog objects and loadReportData turns into a single report entry. updateStatus and
 * resetStatus change Status afterwards. EventKey links a call log row, its work plan and every
 * child list. Write failures are logged and returned as 0. Query errors in the read methods
 * propagate, except in the location block of loadReportData.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.database.LookupDao
import com.belrarix.mrep.model.ReportsApiModel
import com.belrarix.mrep.serialize.CallLog
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

abstract class CallLogRepository {

    companion object {

        // status is not used: the matching call logs are always set back to Status=0
        @JvmStatic
        fun resetStatus(db: SupportSQLiteDatabase, args: String, status: Int) {
            // Exceptions from splitting or executing the update are logged and swallowed, so the
            // caller cannot tell whether any row was reset.
            try {
                // Splits on a quote-comma-quote separator with optional spaces, so args k1', 'k2
                // gives the keys k1 and k2. Quotes at the very start or end of args are not
                // removed and stay part of the first or last key.
                val keys = args.split(Regex("'\\s*,\\s*'"))
                // Puts one ? per key, so each key is bound as an argument instead of being written
                // into the SQL text.
                val placeholders = keys.joinToString(",") { "?" }
                db.execSQL("update CallLogs set Status=0 where EventKey in ($placeholders)", keys.toTypedArray())
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
    }

    fun loadPendingCallLogs(limit: Int?): List<CallLog> {
        val callLogs: MutableList<CallLog> = ArrayList()
        // at most 300 pending call logs, minus the given count
        val count = 300 - (limit ?: 0)
        if (count < 1) {
            return callLogs
        }
        val query = "SELECT * FROM CallLogs WHERE Status=0 LIMIT $count"
        val cursor = AppDb.getInstance().query(query, null)
        // The count check stops moveToFirst and the do-while from reading a row that does not
        // exist when nothing is pending.
        if (cursor.count > 0) {
            cursor.moveToFirst()
            do {
                val callLog = CallLog()
                callLog.notes = cursor.getString(cursor.getColumnIndexOrThrow("CallNotes"))
                callLog.comments = cursor.getString(cursor.getColumnIndexOrThrow("Comments"))
                val eventKey = cursor.getString(cursor.getColumnIndexOrThrow("EventKey"))
                callLog.eventKey = eventKey
                callLog.callEventId = cursor.getInt(cursor.getColumnIndexOrThrow("EventId"))
                callLog.salesTrend = cursor.getString(cursor.getColumnIndexOrThrow("SalesTrend"))
                callLog.doctorRequestNotes = cursor.getString(cursor.getColumnIndexOrThrow("RequestTypeNotes"))
                callLog.meetingTypeId = cursor.getInt(cursor.getColumnIndexOrThrow("MeetingTypeId"))
                callLog.notMetReasonId = cursor.getInt(cursor.getColumnIndexOrThrow("NotMetReasonId"))
                callLog.expectedDate = cursor.getString(cursor.getColumnIndexOrThrow("ExpectedDate"))
                callLog.bookerName = cursor.getString(cursor.getColumnIndexOrThrow("BookerName"))
                callLog.withMe = cursor.getString(cursor.getColumnIndexOrThrow("WithMe"))
                // Each child list comes from a separate DAO query keyed by EventKey, so every
                // returned row costs nine extra queries.
                callLog.contents = AppDb.getInstance().contentDao().getContents(callLog.eventKey)
                callLog.accompaniedBy = AppDb.getInstance().accompaniedByDao().getAccompaniedBy(eventKey)
                callLog.locations = AppDb.getInstance().locationDao().getLocations(callLog.eventKey)
                callLog.sampleItems = AppDb.getInstance().samplingItemDao().getSampleItems(eventKey)
                callLog.giftAndGiveawaysItems = AppDb.getInstance().giftItemDao().getGiftItems(eventKey)
                callLog.loggedPresentations = AppDb.getInstance().loggedPresentationDao().loadPresentations(eventKey)
                callLog.loggedCamps = AppDb.getInstance().campQuestionDao().getCampQuestions(eventKey)
                callLog.openBrands = AppDb.getInstance().openBrandDao().getOpenBrands(eventKey)
                callLog.teams = AppDb.getInstance().teamDao().getTeams(eventKey)
                callLogs.add(callLog)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return callLogs
    }

    /**
     * Returns null when no row with Status=0 has this EventKey; otherwise only the first row the
     * joins produce is read.
     */
    fun loadReportData(eventKey: String): ReportsApiModel.EventDetail.ReportData? {
        // All joins are left joins, so a call log with no work plan still yields a row with null
        // work plan columns. WorkPlans.* supplies the MeetingType, EventType, DoctorName,
        // ChemistName and PracticePlaceId columns read below. The CASE picks coordinates by
        // MeetingTypeId: 1 takes the doctor location, 79 the chemist, 72 the contact point, and
        // any other value gives 0.0. For example, MeetingTypeId 79 reports the Latitude and
        // Longitude of the AllChemist row matched by the work plan's ChemistId.
        val query = "SELECT CallLogs.Comments,\n" +
                "       CallLogs.EventKey,\n" +
                "       CallLogs.EventId,\n" +
                "       CallLogs.MeetingTypeId,\n" +
                "       CallLogs.Status,\n" +
                "       CallLogs.NotMetReasonId,\n" +
                "       CallLogs.SalesTrend,\n" +
                "       CallLogs.BookerName,\n" +
                "       CallLogs.WithMe,\n" +
                "       CallLogs.ExpectedDate,\n" +
                "       CallLogs.RequestTypeNotes,\n" +
                "       WorkPlans.*,\n" +
                "       t.NearRadius,\n" +
                "       t.OnRadius,\n" +
                "       ContactPoints.ContactPointName as ContactPointName,\n" +
                "       CallLogs.CallNotes,\n" +
                "       CASE WHEN CallLogs.MeetingTypeId = 1\n" +
                "THEN t.Latitude\n" +
                "WHEN CallLogs.MeetingTypeId = 79\n" +
                "THEN AllChemist.Latitude\n" +
                "WHEN CallLogs.MeetingTypeId = 72\n" +
                "THEN ContactPoints.cLat\n" +
                "         ELSE 0.0\n" +
                "END AS Latitude,\n" +
                "       CASE WHEN CallLogs.MeetingTypeId = 1\n" +
                "THEN t.Longitude\n" +
                "WHEN CallLogs.MeetingTypeId = 79\n" +
                "THEN AllChemist.Longitude\n" +
                "WHEN CallLogs.MeetingTypeId = 72\n" +
                "THEN ContactPoints.cLong\n" +
                "         ELSE 0.0\n" +
                "END AS Longitude\n" +
                "FROM CallLogs\n" +
                "            left join WorkPlans on CallLogs.EventKey = WorkPlans.EventKey\n" +
                "            left join ContactPoints on WorkPlans.ContactPointId = ContactPoints.ContactPointId\n" +
                "            left join AllChemist on WorkPlans.ChemistId = AllChemist.ChemistId\n" +
                "            left join (SELECT LocationId, Latitude, Longitude,PracticePlace.NearRadius, PracticePlace.OnRadius FROM DoctorLocations, PracticePlace\n" +
                "              WHERE DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId\n" +
                "              ) AS t on DoctorLocationId = t.LocationId WHERE Status=0 and CallLogs.EventKey = ?"
        val cursor = AppDb.getInstance().query(query, arrayOf(eventKey))
        var data: ReportsApiModel.EventDetail.ReportData? = null
        if (cursor.moveToFirst()) {
            data = ReportsApiModel.EventDetail.ReportData()
            data.notes = cursor.getString(cursor.getColumnIndexOrThrow("CallNotes"))
            data.comments = cursor.getString(cursor.getColumnIndexOrThrow("Comments"))
            data.notes = cursor.getString(cursor.getColumnIndexOrThrow("RequestTypeNotes"))
            data.salesTrend = cursor.getString(cursor.getColumnIndexOrThrow("SalesTrend"))
            data.bookerName = cursor.getString(cursor.getColumnIndexOrThrow("BookerName"))
            data.withMe = cursor.getString(cursor.getColumnIndexOrThrow("WithMe"))
            data.loggedByName = AppSettings.getCurrentUser().employeeName
            data.loggedByReferenceId = AppSettings.getCurrentUser().employeeReferenceId
            data.meetingType = cursor.getString(cursor.getColumnIndexOrThrow("MeetingType"))
            data.meetingTypeId = cursor.getInt(cursor.getColumnIndexOrThrow("MeetingTypeId"))
            data.eventType = cursor.getString(cursor.getColumnIndexOrThrow("EventType"))
            data.doctorName = cursor.getString(cursor.getColumnIndexOrThrow("DoctorName"))
            data.chemistName = cursor.getString(cursor.getColumnIndexOrThrow("ChemistName"))
            data.practicePlaceId = cursor.getInt(cursor.getColumnIndexOrThrow("PracticePlaceId"))
            data.contactPointName = cursor.getString(cursor.getColumnIndexOrThrow("ContactPointName"))
            // getDouble reads 0.0 both for unmatched meeting types and when the joined coordinate
            // is null.
            data.latitude = cursor.getDouble(cursor.getColumnIndexOrThrow("Latitude"))
            data.longitude = cursor.getDouble(cursor.getColumnIndexOrThrow("Longitude"))
            // A NotMetReasonId with no lookup match leaves notMetReason unset.
            val reason = LookupDao().getReasonByValue(cursor.getInt(cursor.getColumnIndexOrThrow("NotMetReasonId")))
            if (reason != null) {
                data.notMetReason = reason.name
            }
            data.focusedContents = AppDb.getInstance().contentDao().getFocusedContents(eventKey)
            data.accompaniedBy = AppDb.getInstance().accompaniedByDao().getReportAccompaniedBy(eventKey)
            data.samplingItems = AppDb.getInstance().samplingItemDao().getReportSamplingItems(eventKey)
            data.giftAndGiveaways = AppDb.getInstance().giftItemDao().getReportGifts(eventKey)
            data.openBrands = AppDb.getInstance().openBrandDao().getOpenBrands(eventKey)
            data.teams = AppDb.getInstance().teamDao().getTeams(eventKey)
            // The radii come from the PracticePlace reached through the doctor location, and read
            // as 0 when no place matched.
            data.onRadius = cursor.getInt(cursor.getColumnIndexOrThrow("OnRadius"))
            data.nearRadius = cursor.getInt(cursor.getColumnIndexOrThrow("NearRadius"))
            val locations = AppDb.getInstance().locationDao().getLocations(eventKey)
            // Any exception in this block, such as a null locations list or an unparsable
            // dateTime, leaves the check-in fields unset; the rest of data is still returned.
            try {
                var startLocation: CallLog.LocationsBean? = null
                var checkInLocation: CallLog.LocationsBean? = null
                // Keeps the last match of each kind, so a later start or check-in entry replaces
                // an earlier one.
                for (location in locations!!) {
                    if (TextUtils.equals(location.locationOn, AppUtils.LOCATION_ON_STATUS)) {
                        startLocation = location
                    }
                    if (TextUtils.equals(location.locationOn, AppUtils.locationOn)) {
                        checkInLocation = location
                    }
                }
                if (startLocation != null && checkInLocation != null) {
                    val startTime = DateUtils.parseDateTimeSpaced(startLocation.dateTime)
                    val checkInTime = DateUtils.parseDateTimeSpaced(checkInLocation.dateTime)
                    data.checkInLatitude = checkInLocation.latitude
                    data.checkInLongitude = checkInLocation.longitude
                    data.checkInTime = checkInLocation.dateTime
                    // Wraps the elapsed milliseconds as an instant after the epoch in UTC, so its
                    // clock fields read as the elapsed time. For example, a check-in 90,000 ms
                    // after start gives 00:01:30 before formatDuration runs.
                    data.timeDuration = DateUtils.formatDuration(
                        DateTime(checkInTime.millis - startTime.millis).withZone(DateTimeZone.UTC)
                    )
                }
            } catch (e: Exception) {
            }
        }
        cursor.close()
        return data
    }

    /**
     * Stores only the scalar fields, not the child lists. With CONFLICT_IGNORE a conflicting row
     * is skipped rather than replacing the stored one. Returns the insert result, or 0 after a
     * caught exception.
     */
    fun saveCallLog(callLog: CallLog): Long {
        return try {
            val values = ContentValues()
            values.put("CallNotes", callLog.notes)
            values.put("Comments", callLog.comments)
            values.put("ExpectedDate", callLog.expectedDate)
            values.put("EventId", callLog.callEventId)
            values.put("EventKey", callLog.eventKey)
            values.put("MeetingTypeId", callLog.meetingTypeId)
            values.put("NotMetReasonId", callLog.notMetReasonId)
            values.put("Status", callLog.status)
            values.put("RequestTypeNotes", callLog.doctorRequestNotes)
            values.put("SalesTrend", callLog.salesTrend)
            values.put("BookerName", callLog.bookerName)
            values.put("WithMe", callLog.withMe)
            AppDb.getInstance().openHelper.writableDatabase.insert("CallLogs", SQLiteDatabase.CONFLICT_IGNORE, values)
        } catch (e: Exception) {
            AppUtils.logException(e)
            0L
        }
    }

    /**
     * Sets Status on every row with this EventKey and returns how many rows changed; 0 also covers
     * a caught exception.
     */
    fun updateStatus(eventKey: String, status: Int): Long {
        return try {
            val values = ContentValues()
            values.put("Status", status)
            AppDb.getInstance().openHelper.writableDatabase
                .update("CallLogs", SQLiteDatabase.CONFLICT_IGNORE, values, "EventKey = ? ", arrayOf(eventKey))
                .toLong()
        } catch (e: Exception) {
            AppUtils.logException(e)
            0L
        }
    }
}
