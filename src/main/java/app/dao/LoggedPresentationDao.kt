/*
 * Stores slide-by-slide presentation views in the LoggedPresentations table and reads them back,
 * either as rows for one event key or as per-brand totals for today. savePresentations flattens
 * ParcelHolder groups by copying each group's header onto every one of its items.
 * loadPresentations rebuilds those rows as CallLog.LoggedPresentation objects, which
 * CallLogRepository attaches to pending call logs. The two KPI queries join BrandsContents on
 * ContentId to assign each view to a brand. Each method logs its exceptions and returns whatever
 * it had built by then.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.ReportsApiModel
import com.belrarix.mrep.serialize.CallLog
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.ParcelHolder
import org.joda.time.DateTime

abstract class LoggedPresentationDao {

    /**
     * Turns every row stored under the key into one object. The list is empty when no rows exist
     * or when the query throws before the first add.
     */
    fun loadPresentations(eventId: String): List<CallLog.LoggedPresentation> {
        val list = arrayListOf<CallLog.LoggedPresentation>()
        try {
            val sql = "SELECT * FROM LoggedPresentations WHERE EventKey = ?"
            val cursor = AppDb.getInstance().query(sql, arrayOf(eventId))
            if (cursor.moveToFirst()) {
                do {
                    list.add(CallLog.LoggedPresentation().also {
                        it.viewIndex = cursor.getInt(cursor.getColumnIndex("ViewIndex"))
                        it.eventId = cursor.getInt(cursor.getColumnIndex("EventId"))
                        it.eventKey = cursor.getString(cursor.getColumnIndex("EventKey"))
                        it.productId = cursor.getInt(cursor.getColumnIndex("ProductId"))
                        it.contentId = cursor.getInt(cursor.getColumnIndex("ContentId"))
                        it.presentationCode = cursor.getString(cursor.getColumnIndex("PresentationCode"))
                        it.slideIndex = cursor.getInt(cursor.getColumnIndex("SlideIndex"))
                        it.slideCode = cursor.getString(cursor.getColumnIndex("SlideCode"))
                        it.slideName = cursor.getString(cursor.getColumnIndex("SlideName"))
                        it.rating = cursor.getDouble(cursor.getColumnIndex("Rating"))
                        it.startSlideTime = cursor.getString(cursor.getColumnIndex("SlideStartTime"))
                        it.endSlideTime = cursor.getString(cursor.getColumnIndex("SlideEndTime"))
                        it.downloadLink = cursor.getString(cursor.getColumnIndex("DownloadLink"))
                        it.watchedDuration = cursor.getLong(cursor.getColumnIndex("WatchedDuration"))
                        it.latitude = cursor.getDouble(cursor.getColumnIndex("Latitude"))
                        it.longitude = cursor.getDouble(cursor.getColumnIndex("Longitude"))
                    })
                } while (cursor.moveToNext())
            }
            cursor.close()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return list
    }

    /**
     * Counts the distinct presentations viewed today for each requested brand. The inner query
     * counts distinct PresentationCode per brand and event, and the outer query sums those counts
     * over events. For example, brand 5 with P1 and P2 in one event and P1 in another scores 2 + 1
     * = 3.
     */
    fun loadEdaViewedByBrand(brands: List<Int>): List<ReportsApiModel.CallsKpi.BrandsEdaOrSlidesDetail> {
        val list = mutableListOf<ReportsApiModel.CallsKpi.BrandsEdaOrSlidesDetail>()
        try {
            // Uses the device's default time zone. SQLite's SUBSTR(SlideStartTime, 0, 11) returns
            // the first ten characters, which matches this yyyy-MM-dd string when SlideStartTime
            // begins with a date in that form.
            val todayDate = DateTime.now().toString("yyyy-MM-dd")
            // The Int brand IDs are joined directly into the IN list. A brand with no view today
            // gets no entry at all rather than a zero.
            val sql = "SELECT\n" +
                    "  BrandId,\n" +
                    "  SUM(EdaViewed) AS EdaViewed\n" +
                    "FROM (\n" +
                    "  SELECT\n" +
                    "    BrandId,\n" +
                    "    EventId,\n" +
                    "    COUNT(DISTINCT PresentationCode) EdaViewed\n" +
                    "  FROM LoggedPresentations lp, BrandsContents bc\n" +
                    "  WHERE SUBSTR(SlideStartTime, 0, 11) = ? \n" +
                    "        AND lp.ContentId = bc.ContentId\n" +
                    "        AND bc.BrandId IN (${brands.joinToString(", ")})\n" +
                    "  GROUP BY BrandId, EventId\n" +
                    ")\n" +
                    "GROUP BY BrandId"

            val cursor = AppDb.getInstance().query(sql, arrayOf(todayDate))
            if (cursor.moveToFirst()) {
                do {
                    list.add(ReportsApiModel.CallsKpi.BrandsEdaOrSlidesDetail().also {detail ->
                        detail.brandId = cursor.getInt(cursor.getColumnIndex("BrandId"))
                        detail.viewedEdaOrSlides = cursor.getInt(cursor.getColumnIndex("EdaViewed"))
                    })
                } while (cursor.moveToNext())
            }
            cursor.close()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return list
    }

    /**
     * Has the same shape as loadEdaViewedByBrand, but counts distinct PresentationCode||SlideCode
     * pairs and only rows with ViewIndex above -1. For example, slides S1 and S2 of P1 plus S1
     * again in the same event count 2 for that event.
     */
    fun loadSlidesViewedByBrand(brands: List<Int>): List<ReportsApiModel.CallsKpi.BrandsEdaOrSlidesDetail> {
        val list = mutableListOf<ReportsApiModel.CallsKpi.BrandsEdaOrSlidesDetail>()
        try {
            val todayDate = DateTime.now().toString("yyyy-MM-dd")
            val sql = "SELECT\n" +
                    "  BrandId,\n" +
                    "  SUM(SlidesViewed) AS SlidesViewed\n" +
                    "FROM (\n" +
                    "  SELECT\n" +
                    "    EventId,\n" +
                    "    BrandId,\n" +
                    "    COUNT(DISTINCT PresentationCode || SlideCode) SlidesViewed\n" +
                    "  FROM LoggedPresentations lp, BrandsContents bc\n" +
                    "  WHERE SUBSTR(SlideStartTime, 0, 11) = ? \n" +
                    "        AND ViewIndex > -1\n" +
                    "        AND lp.ContentId = bc.ContentId\n" +
                    "        AND bc.BrandId IN (${brands.joinToString(", ")})\n" +
                    "  GROUP BY BrandId, EventId)\n" +
                    "GROUP BY BrandId"

            val cursor = AppDb.getInstance().query(sql, arrayOf(todayDate))
            if (cursor.moveToFirst()) {
                do {
                    list.add(ReportsApiModel.CallsKpi.BrandsEdaOrSlidesDetail().also {detail ->
                        detail.brandId = cursor.getInt(cursor.getColumnIndex("BrandId"))
                        detail.viewedEdaOrSlides = cursor.getInt(cursor.getColumnIndex("SlidesViewed"))
                    })
                } while (cursor.moveToNext())
            }
            cursor.close()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return list
    }

    /**
     * Each ParcelHolder header supplies the event and presentation columns, and each of its items
     * becomes one slide row stored with Status 0.
     */
    fun savePresentations(presentations: ArrayList<ParcelHolder>) : Long {
        var count = 0L
        try {
            val db: SupportSQLiteDatabase = AppDb.getInstance().openHelper.writableDatabase

            presentations.forEach {
                val header = it.header

                it.items.forEach { loggedPresentation ->
                    val cv = ContentValues().apply {
                        put("EventId", header.sequence)
                        put("EventKey", header.name)
                        put("ProductId", header.code)
                        put("ContentId", header.level)
                        put("PresentationCode", header.label)
                        put("ViewIndex", loggedPresentation.id)
                        put("SlideIndex", loggedPresentation.type)
                        put("SlideCode", loggedPresentation.title)
                        put("SlideName", loggedPresentation.subtitle)
                        put("Rating", loggedPresentation.count)
                        put("SlideStartTime", loggedPresentation.note)
                        put("SlideEndTime", loggedPresentation.address)
                        put("DownloadLink", loggedPresentation.name)
                        put("WatchedDuration", loggedPresentation.timestamp)
                        put("Latitude", loggedPresentation.latitude)
                        put("Longitude", loggedPresentation.longitude)
                        put("Status", 0)
                    }
                    val res = db.insert("LoggedPresentations", SQLiteDatabase.CONFLICT_IGNORE, cv)
                    // count is the sum of the values insert returned, not a row count. Inserts run
                    // one at a time with no transaction, so an exception stops the loop, keeps the
                    // earlier rows and returns the sum reached so far.
                    count += res
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return count
    }
}
