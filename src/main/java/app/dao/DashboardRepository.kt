/*
 * Reads and writes the app database for the daily dashboard and for location check-ins.
 * getDashboardData runs a series of raw SQL queries keyed on today's date string and copies each
 * single-value result into one Data object, closing each cursor before the next query. The
 * location methods read Locations rows into CallLog beans or a GeoLocation. insertLocation appends
 * a row to the same table, storing the distance as text that getCallLogLocations parses back into
 * a Double.
 */
package app.dao

import android.content.ContentValues
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.DashboardApiModel
import com.belrarix.mrep.model.GeoLocation
import com.belrarix.mrep.serialize.CallLog
import com.belrarix.mrep.util.AppUtils
import prefs.AppPrefs

abstract class DashboardRepository {
    /**
     * A failing query is logged and the partly filled Data is still returned, so fields set by
     * later queries keep whatever defaults Data was constructed with.
     */
    fun getDashboardData(): DashboardApiModel.DashboardData.Data {
        val data = DashboardApiModel.DashboardData.Data()

        try {

            // The queries compare this with SUBSTR(column, 0, 11), which in SQLite yields the
            // first ten characters, the yyyy-MM-dd date part of a stored timestamp.
            val today = AppPrefs.getCurrentTime().toString("yyyy-MM-dd")

            // With several attendance rows today, LIMIT 1 takes whichever match SQLite returns
            // first; with none, the field becomes UNREPORTED.
            val contactPointQuery = """SELECT ContactPointName
FROM Attendance a, ContactPoints p
WHERE a.ContactPoint = p.ContactPointId
      AND SUBSTR(a.DateTime, 0, 11) = '$today'
LIMIT 1"""
            val contactPointCursor = AppDb.getInstance().query(contactPointQuery, null)

            data.contactPoint = if (contactPointCursor.moveToFirst()) {
                contactPointCursor.getString(contactPointCursor.getColumnIndex("ContactPointName"))
            } else {
                "UNREPORTED"
            }

            contactPointCursor.close()

            data.totalCallsDone = AppDb.getInstance().workPlanDao.countHappenedCalls(today)

            // COUNT(*) without GROUP BY always yields one row, so a day with nothing planned gives
            // 0 from that row itself.
            val plannedCallsQuery = """SELECT COUNT(*) AS TotalPlannedCalls
FROM WorkPlans
WHERE MeetingDate = '$today'
      AND EventType = 'PLANNED'"""
            val plannedCallsCursor = AppDb.getInstance().query(plannedCallsQuery, null)
            data.totalPlannedCalls = if (plannedCallsCursor.moveToFirst()) {
                plannedCallsCursor.getInt(plannedCallsCursor.getColumnIndex("TotalPlannedCalls"))
            } else {
                0
            }

            plannedCallsCursor.close()

            val unPlannedDoneQuery = """SELECT COUNT(*) AS UnPlannedDone
FROM WorkPlans
WHERE MeetingDate = '$today'
      AND EventType = 'UNPLANNED'
      AND WorkPlanStatus = 'HAPPENED'"""

            val unPlannedDoneCursor = AppDb.getInstance().query(unPlannedDoneQuery, null)
            data.totalUnPlannedCallsDone = if (unPlannedDoneCursor.moveToFirst()) {
                unPlannedDoneCursor.getInt(unPlannedDoneCursor.getColumnIndex("UnPlannedDone"))
            } else {
                0
            }
            unPlannedDoneCursor.close()



            val plannedDoneQuery = """SELECT COUNT(*) AS PlannedDone
FROM WorkPlans
WHERE MeetingDate = '$today'
      AND EventType = 'PLANNED'
      AND WorkPlanStatus = 'HAPPENED'"""

            val plannedDoneCursor = AppDb.getInstance().query(plannedDoneQuery, null)
            data.totalPlannedCallsDone = if (plannedDoneCursor.moveToFirst()) {
                plannedDoneCursor.getInt(plannedDoneCursor.getColumnIndex("PlannedDone"))
            } else {
                0
            }
            plannedDoneCursor.close()


            // Counts distinct presentations per event and sums across events, so a presentation
            // shown in two events counts twice. Example: event A showing P1, P1, P2 gives 2, and
            // event B showing P1 gives 1, for a total of 3.
            val edaQuery = """SELECT SUM(EdaViewed) AS EdaViewed
FROM (
  SELECT
    EventId,
    COUNT(DISTINCT PresentationCode) EdaViewed
  FROM LoggedPresentations
  WHERE SUBSTR(SlideStartTime, 0, 11) = '$today'
  GROUP BY EventId
)"""
            val edaCursor = AppDb.getInstance().query(edaQuery, null)


            data.totalViewedEdas = if (edaCursor.moveToFirst()) {
                edaCursor.getInt(edaCursor.getColumnIndex("EdaViewed"))
            } else {
                0
            }
            edaCursor.close()

            // Concatenating PresentationCode and SlideCode makes the same slide code in two
            // presentations count separately; rows with ViewIndex of -1 or lower are left out.
            val slideQuery = """SELECT SUM(SlidesViewed) AS SlidesViewed
FROM (
  SELECT
    EventId,
    COUNT(DISTINCT PresentationCode || SlideCode) SlidesViewed
  FROM LoggedPresentations
  WHERE SUBSTR(SlideStartTime, 0, 11) = '$today'
        AND ViewIndex > -1
  GROUP BY EventId)"""
            val slidesCursor = AppDb.getInstance().query(slideQuery, null)

            data.totalViewedSlides = if (slidesCursor.moveToFirst()) {
                slidesCursor.getInt(slidesCursor.getColumnIndex("SlidesViewed"))
            } else {
                0
            }

            slidesCursor.close()

            // Sums viewing seconds per event and slide (JULIANDAY difference times 86400), then
            // averages across those groups and formats the result with TIME(..., 'unixepoch'),
            // keeping MM:SS from position 4. Example: S1 viewed for 20 s and 30 s in one event
            // gives 50, and S2 gives 70. The average is 60, TIME gives 00:01:00, and the result is
            // 01:00. The hour part is dropped.
            val timePerSlideQuery = """SELECT SUBSTR(TIME(ROUND(SUM(Seconds) / COUNT(*), 0), 'unixepoch'), 4, 6) AS TimePerSlide
FROM
  (
    SELECT
      EventId,
      SlideCode,
      ROUND(SUM(CAST((JULIANDAY(SlideEndTime) - JULIANDAY(SlideStartTime)) * 24 * 3600 AS REAL)), 0) AS Seconds
    FROM LoggedPresentations
    WHERE SUBSTR(SlideStartTime, 0, 11) = '$today'
          AND ViewIndex > -1
    GROUP BY EventId, SlideCode
  )
"""

            val timePerSlideCursor = AppDb.getInstance().query(timePerSlideQuery, null)

            // The aggregate returns a row even when no slides match, in which case TimePerSlide is
            // NULL and getString gives null rather than the 00:00 fallback.
            data.averageTimePerSlide = if (timePerSlideCursor.moveToFirst()) {
                timePerSlideCursor.getString(timePerSlideCursor.getColumnIndex("TimePerSlide"))
            } else {
                "00:00"
            }
            timePerSlideCursor.close()

            // Uses the same averaging as the per-slide figure, but each sample is one
            // presentation's total viewing time within one event.
            val timePerEdaQuery = """SELECT SUBSTR(TIME(ROUND(SUM(Seconds) / COUNT(*), 0), 'unixepoch'), 4, 6) AS TimePerEda
FROM
  (
    SELECT
      EventId,
      PresentationCode,
      ROUND(SUM(CAST((JULIANDAY(SlideEndTime) - JULIANDAY(SlideStartTime)) * 24 * 3600 AS REAL)), 0) AS Seconds
    FROM LoggedPresentations
    WHERE SUBSTR(SlideStartTime, 0, 11) = '$today'
          AND ViewIndex > -1
    GROUP BY EventId, PresentationCode
  )"""
            val timePerEdaCursor = AppDb.getInstance().query(timePerEdaQuery, null)
            data.averageTimePerEda = if (timePerEdaCursor.moveToFirst()) {
                timePerEdaCursor.getString(timePerEdaCursor.getColumnIndex("TimePerEda"))
            } else {
                "00:00"
            }
            timePerEdaCursor.close()


            // For each CALL_LOG_SAVED row, grouped by event and coordinates, the start is that
            // event's earliest CALL_LOG_START check-in and the end is its latest CALL_LOG_END.
            // Only calls starting today are averaged. An event saved at two different coordinates
            // forms two groups and weighs twice.
            val timePerCallQuery = """SELECT SUBSTR(TIME(ROUND(SUM(CAST((JULIANDAY(EndTime) - JULIANDAY(StartTime)) * 24 * 3600 AS REAL)) / COUNT(*), 0),
                   'unixepoch'), 4, 6) AS TimePerCall
FROM
  (
    SELECT
      EventId,
      Latitude,
      Longitude,
      (SELECT MIN(CheckInTime)
       FROM Locations
       WHERE Locations.CheckIn = 'CALL_LOG_START' AND EventId = cel.EventId) AS StartTime,
      (SELECT MAX(CheckInTime)
       FROM Locations
       WHERE Locations.CheckIn = 'CALL_LOG_END' AND EventId = cel.EventId)   AS EndTime
    FROM Locations cel
    WHERE CheckIn = 'CALL_LOG_SAVED'
    GROUP BY EventId, Latitude, Longitude
  )
WHERE SUBSTR(StartTime, 0, 11) = '$today'"""
            val timePerCallCursor = AppDb.getInstance().query(timePerCallQuery, null)
            data.averageTimePerCall = if (timePerCallCursor.moveToFirst()) {
                timePerCallCursor.getString(timePerCallCursor.getColumnIndex("TimePerCall"))
            } else {
                "00:00"
            }
            timePerCallCursor.close()


        } catch (e: Exception) {
            AppUtils.logException(e)
        }

        return data
    }

    fun getCallLogLocations(eventId: String): ArrayList<CallLog.LocationsBean> {
        val locations = ArrayList<CallLog.LocationsBean>()
        val cursor = AppDb.getInstance().query("SELECT * FROM Locations WHERE EventKey= ?", arrayOf(eventId))
        try {
            // The count check is needed because the do-while reads the first row before testing
            // moveToNext.
            if (cursor.count > 0) {
                cursor.moveToFirst()
                do {
                    val bean = CallLog.LocationsBean().apply {
                        dateTime = cursor.getString(cursor.getColumnIndex("CheckInTime"))
                        latitude = cursor.getString(cursor.getColumnIndex("Latitude")).toDouble()
                        longitude = cursor.getString(cursor.getColumnIndex("Longitude")).toDouble()
                        locationOn = cursor.getString(cursor.getColumnIndex("CheckIn"))
                        cellTowerInfo = cursor.getString(cursor.getColumnIndex("CellTowerInfo"))
                        var distance = cursor.getString(cursor.getColumnIndex("Distance"))
                        if (distance == null) {
                            distance = "0.0"
                        }
                        this.distance = distance.toDouble()
                    }
                    locations.add(bean)
                } while (cursor.moveToNext())
            }
        } finally {
            cursor.close()
        }

        return locations
    }

    /**
     * Falls back to 0.0, 0.0 when Locations is empty. The ordering compares CheckInTime as text,
     * so "latest" follows the string order of the stored timestamps.
     */
    fun getLastLocation(): GeoLocation {
        var location = GeoLocation().apply {
            set(0.0, 0.0)
        }

        val cursor = AppDb.getInstance().query("SELECT * FROM Locations order by CheckInTime desc limit 1", null)
        try {
            if (cursor.moveToFirst()) {
                val latitude = cursor.getString(cursor.getColumnIndex("Latitude")).toDouble()
                val longitude = cursor.getString(cursor.getColumnIndex("Longitude")).toDouble()

                location = GeoLocation(latitude, longitude)
            }
        } finally {
            cursor.close()
        }
        return location
    }

    /**
     * Distance is written as the text of the Double, which getCallLogLocations later parses. The
     * method returns insert's row id, or 0 when an exception was caught and logged.
     */
    fun insertLocation(eventKey: String?, checkInTime: String?, checkIn: String?, lat: String?, lon: String?, cellTowerInfo: String?, distance: Double): Long {
        try {
            val values = ContentValues().apply {
                put("EventKey", eventKey)
                put("CheckInTime", checkInTime)
                put("CheckIn", checkIn)
                put("Longitude", lon)
                put("Latitude", lat)
                put("CellTowerInfo", cellTowerInfo)
                put("Distance", distance.toString())
            }

            return AppDb.getInstance().openHelper.writableDatabase.insert("Locations", 4, values)

        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return 0
    }
}
