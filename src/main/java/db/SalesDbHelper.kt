/*
 * Gathers locally stored sales-call records into the serialize model objects (CallLog, WorkPlan,
 * Contents) and sets their status flags. Every query and update goes through AppDb.getInstance(),
 * not through this SQLiteOpenHelper's own database, and the onCreate and onUpgrade hooks are
 * empty. getPendingCallLogs is the main entry point. For each CallLogs row with Status 0 it looks
 * up, by event key, the row's detailing contents, accompanying people, locations, samples, gifts
 * and logged presentations, and getDetailingContents in turn pulls downloaded files and question
 * feedback with choice ids. updateCallLogStatus and markWorkPlanDone write the flags that the
 * Status=0 and RowStatus=0 filters read, so a flagged row drops out of the next pending or
 * not-happened read.
 */
package db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.serialize.CallLog
import com.belrarix.mrep.serialize.Contents
import com.belrarix.mrep.serialize.WorkPlan
import com.belrarix.mrep.util.AppUtils

/**
 * Reads and writes the app's Room database (AppDb, data1.sqlite), where WorkPlans, CallLogs and
 * the other tables live; the file named DATABASE_NAME is never opened.
 */
class SalesDbHelper(context: Context)
    : SQLiteOpenHelper(context, DATABASE_NAME, null, VERSION) {

    /**
     * Left empty, so no tables are created in the helper's own file; every method below reads and
     * writes through AppDb instead.
     */
    override fun onCreate(database: SQLiteDatabase) {
    }

    /**
     * Also empty, so a change of VERSION runs no migration on the helper's own file; AppDb's
     * schema is not handled here.
     */
    override fun onUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

    /**
     * Returns the RowStatus of the first WorkPlans row whose EventKey matches, or -1 when none
     * matches or the read throws. The exception is only logged, so a caller cannot tell a failed
     * read from a missing plan. markWorkPlanDone writes 1 to this column and
     * getNotHappenedWorkPlans treats 0 as still open, so a plan that has just been marked done
     * yields 1.
     */
    fun getWorkPlanRowStatus(workPlanKey: String): Int {
        var value = -1
        try {
            // The key is bound as a parameter through the argument array, so its text is never
            // pasted into the SQL.
            val query = "SELECT * FROM WorkPlans WHERE EventKey= ?"
            val cursor = AppDb.getInstance().query(query, arrayOf(workPlanKey))
            // moveToFirst runs before the count check; on an empty cursor it returns false and the
            // count test then skips the read, leaving -1.
            cursor.moveToFirst()
            if (cursor.count > 0) {
                // Only the first matching row is read; any further rows with the same key are
                // ignored.
                value = cursor.getInt(cursor.getColumnIndex("RowStatus"))
            }
            cursor.close()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return value
    }

    /**
     * Writes status into every CallLogs row with this EventKey and returns the row count that the
     * update reports, widened to Long. It stays 0 when the update throws, because the exception is
     * only logged. Any value other than 0 removes those rows from getPendingCallLogs, which
     * selects Status=0.
     */
    fun updateCallLogStatus(eventKey: String, status: Int): Long {
        var result: Long = 0
        try {
            val cv = ContentValues()
            cv.put("Status", status)
            val ss = arrayOf(eventKey)
            result = AppDb.getInstance().openHelper.writableDatabase.update("CallLogs", SQLiteDatabase.CONFLICT_NONE, cv, "EventKey = ? ", ss).toLong()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return result
    }

    /**
     * Marks every WorkPlans row with this EventKey as done by writing RowStatus 1. That excludes
     * the row from getNotHappenedWorkPlans (RowStatus=0) and makes getWorkPlanRowStatus return 1.
     * Unlike updateCallLogStatus there is no try/catch, so a failing update throws to the caller,
     * and the affected-row count is discarded.
     */
    fun markWorkPlanDone(eventKey: String) {
        val cv = ContentValues()
        cv.put("RowStatus", 1)
        val ss = arrayOf(eventKey)
        AppDb.getInstance().openHelper.writableDatabase.update("WorkPlans", SQLiteDatabase.CONFLICT_NONE, cv, "EventKey = ? ", ss)
    }

    /**
     * Builds one CallLog per CallLogs row with Status 0 and attaches all its child lists, looking
     * each one up with that row's EventKey. There is no ORDER BY, so the list order is whatever
     * the database returns. Nothing here catches exceptions: a failure in this method, or in a
     * child reader without its own catch (for example getLocations parsing a non-numeric
     * Latitude), propagates to the caller.
     */
    fun getPendingCallLogs(): List<CallLog> {
        val callArrayList: MutableList<CallLog> = ArrayList()
        val rawQuery = "SELECT * FROM CallLogs WHERE Status=0"
        val cursor = AppDb.getInstance().query(rawQuery, null)
        // The count check guards the do-while loop. With zero rows nothing is built and an empty
        // list is returned; otherwise the first iteration runs on the row that moveToFirst
        // selected.
        if (cursor.count > 0) {
            cursor.moveToFirst()
            do {
                val callLog = CallLog()
                callLog.setNotes(cursor.getString(cursor.getColumnIndex("CallNotes")))
                callLog.setComments(cursor.getString(cursor.getColumnIndex("Comments")))
                val eventKey = cursor.getString(cursor.getColumnIndex("EventKey"))
                callLog.setEventKey(eventKey)
                callLog.setCallEventId(cursor.getInt(cursor.getColumnIndex("EventId")))
                callLog.setDoctorRequestNotes(cursor.getString(cursor.getColumnIndex("RequestTypeNotes")))
                callLog.setMeetingTypeId(cursor.getInt(cursor.getColumnIndex("MeetingTypeId")))
                callLog.setNotMetReasonId(cursor.getInt(cursor.getColumnIndex("NotMetReasonId")))
                callLog.setExpectedDate(cursor.getString(cursor.getColumnIndex("ExpectedDate")))
                // Each child call issues further queries for every row. getDetailingContents alone
                // runs one query, plus, per product, a file query, a question query and one choice
                // query per question. With 2 products of 3 questions each that is 1 + 2 × (1 + 1 +
                // 3) = 11 queries, before the five other child readers add one each.
                callLog.setContents(getDetailingContents(callLog.eventKey))
                callLog.setAccompaniedBy(getAccompaniedBy(eventKey))
                callLog.setLocations(getLocations(callLog.eventKey))
                callLog.setSampleItems(getSampleItems(eventKey))
                callLog.setGiftAndGiveawaysItems(getGiftItems(eventKey))
                callLog.setLoggedPresentations(getLoggedPresentations(eventKey))
                callArrayList.add(callLog)
            } while (cursor.moveToNext())
        }
        // Closed only after every row and its child lists are built; the child readers open and
        // close their own cursors in between.
        cursor.close()
        return callArrayList
    }

    /**
     * Collects the PersonReferenceId of each AccompaniedBy row matched against EventKey, one
     * string per row with duplicates kept; the list is empty when no row matches.
     */
    fun getAccompaniedBy(eventId: String): List<String> {
        val accompaniedArrayList: MutableList<String> = ArrayList()
        val rawQuery = "SELECT * FROM AccompaniedBy WHERE EventKey= ?"
        val cursor = AppDb.getInstance().query(rawQuery, arrayOf(eventId))
        if (cursor.count > 0) {
            cursor.moveToFirst()
            do {
                val accompaniedPerson = cursor.getString(cursor.getColumnIndex("PersonReferenceId"))
                accompaniedArrayList.add(accompaniedPerson)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return accompaniedArrayList
    }

    /**
     * Maps every LoggedPresentations row of the event key to a LoggedPresentation. Unlike most
     * readers here it catches and logs exceptions. A failure midway therefore returns the rows
     * already added instead of throwing: if the third row fails to read, the caller gets two.
     */
    fun getLoggedPresentations(eventId: String): List<CallLog.LoggedPresentation> {
        val loggedPresentations: MutableList<CallLog.LoggedPresentation> = ArrayList()
        try {
            val rawQuery = "SELECT * FROM LoggedPresentations WHERE " +
                    "EventKey = ?"
            val cursor = AppDb.getInstance().query(rawQuery, arrayOf(eventId))
            // moveToFirst returning false means there are no rows. The cursor is closed before the
            // early return, so the empty path also releases it.
            if (!cursor.moveToFirst()) {
                cursor.close()
                return loggedPresentations
            }
            do {
                val loggedPresentation = CallLog.LoggedPresentation()
                loggedPresentation.setViewIndex(cursor.getInt(cursor.getColumnIndex("ViewIndex")))
                loggedPresentation.setEventId(cursor.getInt(cursor.getColumnIndex("EventId")))
                loggedPresentation.setEventKey(cursor.getString(cursor.getColumnIndex("EventKey")))
                loggedPresentation.setProductId(cursor.getInt(cursor.getColumnIndex("ProductId")))
                loggedPresentation.setContentId(cursor.getInt(cursor.getColumnIndex("ContentId")))
                loggedPresentation.setPresentationCode(
                    cursor.getString(
                        cursor.getColumnIndex("PresentationCode")
                    )
                )
                loggedPresentation.setSlideIndex(cursor.getInt(cursor.getColumnIndex("SlideIndex")))
                loggedPresentation.setSlideCode(cursor.getString(cursor.getColumnIndex("SlideCode")))
                loggedPresentation.setSlideName(cursor.getString(cursor.getColumnIndex("SlideName")))
                loggedPresentation.setRating(cursor.getDouble(cursor.getColumnIndex("Rating")))
                loggedPresentation.setStartSlideTime(
                    cursor.getString(
                        cursor.getColumnIndex(
                            "SlideStartTime"
                        )
                    )
                )
                loggedPresentation.setEndSlideTime(cursor.getString(cursor.getColumnIndex("SlideEndTime")))
                loggedPresentation.setDownloadLink(
                    cursor.getString(
                        cursor.getColumnIndex(
                            "DownloadLink"
                        )
                    )
                )
                loggedPresentation.setWatchedDuration(
                    cursor.getLong(
                        cursor.getColumnIndex(
                            "WatchedDuration"
                        )
                    )
                )
                loggedPresentation.setLatitude(cursor.getDouble(cursor.getColumnIndex("Latitude")))
                loggedPresentation.setLongitude(cursor.getDouble(cursor.getColumnIndex("Longitude")))
                loggedPresentations.add(loggedPresentation)
            } while (cursor.moveToNext())
            cursor.close()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return loggedPresentations
    }

    /**
     * Returns the ChoiceId of every Choices row that matches both the event key and the question
     * id. qId is an Int and is appended straight into the SQL text, while the event key is bound
     * as a parameter; for qId 7 the query ends with QuestionId=7.
     */
    fun getChoiceIds(eventId: String, qId: Int): List<Int> {
        val ids: MutableList<Int> = ArrayList()
        val rawQuery = "SELECT * FROM Choices WHERE " +
                "EventKey= ? AND QuestionId=" + qId
        val cursor = AppDb.getInstance().query(rawQuery, arrayOf(eventId))
        if (cursor.count > 0) {
            cursor.moveToFirst()
            do {
                ids.add(cursor.getInt(cursor.getColumnIndex("ChoiceId")))
            } while (cursor.moveToNext())
        }
        cursor.close()
        return ids
    }


    /**
     * Returns every WorkPlans row that is still open (RowStatus 0) and whose WorkPlanStatus equals
     * 'NOT HAPPENED'. The query does not filter by employee; employeeId is only stamped onto each
     * returned plan. Exceptions are logged, and whatever was built so far is returned, possibly an
     * empty list.
     */
    fun getNotHappenedWorkPlans(employeeId: Int): List<WorkPlan> {
        val workPlans: MutableList<WorkPlan> = ArrayList()
        try {
            val query = "SELECT * FROM WorkPlans WHERE RowStatus=0 " +
                    " AND WorkPlanStatus='NOT HAPPENED'"
            val cursor = AppDb.getInstance().query(query, null)
            if (cursor.moveToFirst()) {
                do {
                    val workPlan = WorkPlan()
                    workPlan.setMeetingTypeId(cursor.getInt(cursor.getColumnIndex("MeetingTypeId")))
                    workPlan.setEventKey(cursor.getString(cursor.getColumnIndex("EventKey")))
                    workPlan.setEventTimeId(cursor.getInt(cursor.getColumnIndex("EventTimeId")))
                    workPlan.setEventType(cursor.getString(cursor.getColumnIndex("EventType")))
                    workPlan.setMeetingDate(cursor.getString(cursor.getColumnIndex("MeetingDate")))
                    workPlan.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")))
                    workPlan.setEmployeeId(employeeId)
                    workPlan.setLocationName(cursor.getString(cursor.getColumnIndex("LocationName")))
                    workPlan.setEmployeeReferenceId(
                        cursor.getString(
                            cursor.getColumnIndex(
                                "EmployeeReferenceId"
                            )
                        )
                    )
                    workPlan.setDoctorLocationId(
                        cursor.getInt(
                            cursor.getColumnIndex(
                                "DoctorLocationId"
                            )
                        )
                    )
                    workPlan.setDescription(cursor.getString(cursor.getColumnIndex("Description")))
                    workPlan.setStatus(cursor.getString(cursor.getColumnIndex("WorkPlanStatus")))
                    workPlan.setCityId(cursor.getInt(cursor.getColumnIndex("CityId")))
                    workPlan.setEndCityId(cursor.getInt(cursor.getColumnIndex("EndCityId")))
                    workPlan.setMeetingTypeId(cursor.getInt(cursor.getColumnIndex("MeetingTypeId")))
                    workPlan.setMeetingType(cursor.getString(cursor.getColumnIndex("MeetingType")))
                    // Both LocalEventId and EventId are filled from the row's _id column, here and
                    // in getWorkPlan.
                    workPlan.setLocalEventId(cursor.getInt(cursor.getColumnIndex("_id")))
                    workPlan.setEventId(cursor.getInt(cursor.getColumnIndex("_id")))
                    workPlan.setRowStatus(cursor.getInt(cursor.getColumnIndex("RowStatus")))
                    workPlan.setStartTime(cursor.getString(cursor.getColumnIndex("StartTime")))
                    workPlan.setEndTime(cursor.getString(cursor.getColumnIndex("EndTime")))
                    workPlan.setStartDate(cursor.getString(cursor.getColumnIndex("StartDate")))
                    workPlan.setEndDate(cursor.getString(cursor.getColumnIndex("EndDate")))
                    workPlan.setContactPointId(
                        cursor.getString(
                            cursor.getColumnIndex(
                                "ContactPointId"
                            )
                        )
                    )
                    workPlan.setEditDateTime(cursor.getString(cursor.getColumnIndex("EditDate")))
                    workPlan.setPracticePlaceId(cursor.getInt(cursor.getColumnIndex("PracticePlaceId")))
                    workPlan.setOpdId(cursor.getInt(cursor.getColumnIndex("OPDId")))
                    workPlan.setOpdNumber(cursor.getInt(cursor.getColumnIndex("OPDNumber")))
                    workPlans.add(workPlan)
                } while (cursor.moveToNext())
            }
            cursor.close()
        } catch (e: java.lang.Exception) {
            AppUtils.logException(e)
        }
        return workPlans
    }

    /**
     * Builds one Contents per DetailingProduct row of the event and attaches that row's downloaded
     * files and question feedback. The ReferenceId read here is passed to getQuestionFeedback as
     * its productId, so feedback is matched on Questions.ProductId against that reference, not
     * against the numeric ProductId column.
     */
    fun getDetailingContents(eventId: String): List<Contents> {
        val contentsArrayList: MutableList<Contents> = ArrayList()
        val rawQuery = "SELECT * FROM DetailingProduct WHERE EventKey=?"
        val cursor = AppDb.getInstance().query(rawQuery, arrayOf(eventId))
        if (cursor.count > 0) {
            cursor.moveToFirst()
            do {
                val contents = Contents()
                contents.setFocus(cursor.getInt(cursor.getColumnIndex("Focus")))
                contents.setChoiceId(cursor.getInt(cursor.getColumnIndex("CallChoiceId")))
                val productRefId = cursor.getString(cursor.getColumnIndex("ReferenceId"))
                contents.setProductReferencedId(productRefId)
                contents.setStage(cursor.getString(cursor.getColumnIndex("ProductStage")))
                // getDownloadedFiles is keyed only by the event. Every Contents of the same event
                // therefore receives the same file-name list, fetched again for each row.
                contents.setDownloadedFilesList(getDownloadedFiles(eventId))
                contents.setProductId(cursor.getInt(cursor.getColumnIndex("ProductId")))
                contents.setFeedback(getQuestionFeedback(eventId, productRefId))
                contentsArrayList.add(contents)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return contentsArrayList
    }

    /**
     * Produces one SampleItemsBean, holding quantity and product id, per SamplingProduct row of
     * the event; the list is empty when there are none. There is no catch, so errors reach the
     * caller.
     */
    fun getSampleItems(eventId: String): List<CallLog.SampleItemsBean> {
        val sampleItemsBeans: MutableList<CallLog.SampleItemsBean> = ArrayList()
        val rawQuery = "SELECT * FROM SamplingProduct WHERE EventKey= ?"
        val cursor = AppDb.getInstance().query(rawQuery, arrayOf(eventId))
        if (cursor.count > 0) {
            cursor.moveToFirst()
            do {
                val sampleItemsBean = CallLog.SampleItemsBean()
                sampleItemsBean.setQuantity(cursor.getInt(cursor.getColumnIndex("Quantity")))
                sampleItemsBean.setProductId(cursor.getInt(cursor.getColumnIndex("ProductId")))
                sampleItemsBeans.add(sampleItemsBean)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return sampleItemsBeans
    }

    /**
     * Returns the FileName of each DownloadedFiles row of the event. On failure the exception is
     * printed to the stack trace, not passed to AppUtils.logException as elsewhere, and the names
     * collected so far are returned.
     */
    fun getDownloadedFiles(eventId: String): List<String> {
        val fileNames: MutableList<String> = ArrayList()
        try {
            val rawQuery = "SELECT * FROM DownloadedFiles WHERE EventKey=?"
            val cursor = AppDb.getInstance().query(rawQuery, arrayOf(eventId))
            if (cursor.count > 0) {
                cursor.moveToFirst()
                do {
                    val fileName = cursor.getString(cursor.getColumnIndex("FileName"))
                    fileNames.add(fileName)
                } while (cursor.moveToNext())
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fileNames
    }

    /**
     * Loads the first WorkPlans row for the key into a new WorkPlan. The result is never null.
     * With no match, or when reading throws (the exception is logged), the caller gets the freshly
     * constructed WorkPlan with none of these setters applied, so a miss must be told apart from a
     * real plan by its fields. Unlike getNotHappenedWorkPlans it also reads DoctorReferenceId, but
     * it sets no employee id.
     */
    fun getWorkPlan(eventKey: String): WorkPlan {
        val workPlan = WorkPlan()
        try {
            val rawQuery = "SELECT * FROM WorkPlans WHERE EventKey=?"
            val cursor = AppDb.getInstance().query(rawQuery, arrayOf(eventKey))
            if (cursor.count > 0) {
                cursor.moveToFirst()
                workPlan.setMeetingTypeId(cursor.getInt(cursor.getColumnIndex("MeetingTypeId")))
                workPlan.setEventKey(cursor.getString(cursor.getColumnIndex("EventKey")))
                workPlan.setEventTimeId(cursor.getInt(cursor.getColumnIndex("EventTimeId")))
                workPlan.setEventType(cursor.getString(cursor.getColumnIndex("EventType")))
                workPlan.setMeetingDate(cursor.getString(cursor.getColumnIndex("MeetingDate")))
                workPlan.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")))
                workPlan.setLocationName(cursor.getString(cursor.getColumnIndex("LocationName")))
                workPlan.setEmployeeReferenceId(
                    cursor.getString(
                        cursor.getColumnIndex(
                            "EmployeeReferenceId"
                        )
                    )
                )
                workPlan.setDoctorLocationId(cursor.getInt(cursor.getColumnIndex("DoctorLocationId")))
                workPlan.setDoctorReferenceId(cursor.getString(cursor.getColumnIndex("DoctorReferenceId")))
                workPlan.setDescription(cursor.getString(cursor.getColumnIndex("Description")))
                workPlan.setStatus(cursor.getString(cursor.getColumnIndex("WorkPlanStatus")))
                workPlan.setCityId(cursor.getInt(cursor.getColumnIndex("CityId")))
                workPlan.setEndCityId(cursor.getInt(cursor.getColumnIndex("EndCityId")))
                workPlan.setMeetingTypeId(cursor.getInt(cursor.getColumnIndex("MeetingTypeId")))
                workPlan.setMeetingType(cursor.getString(cursor.getColumnIndex("MeetingType")))
                workPlan.setLocalEventId(cursor.getInt(cursor.getColumnIndex("_id")))
                workPlan.setEventId(cursor.getInt(cursor.getColumnIndex("_id")))
                workPlan.setRowStatus(cursor.getInt(cursor.getColumnIndex("RowStatus")))
                workPlan.setStartTime(cursor.getString(cursor.getColumnIndex("StartTime")))
                workPlan.setEndTime(cursor.getString(cursor.getColumnIndex("EndTime")))
                workPlan.setStartDate(cursor.getString(cursor.getColumnIndex("StartDate")))
                workPlan.setContactPointId(cursor.getString(cursor.getColumnIndex("ContactPointId")))
                workPlan.setEndDate(cursor.getString(cursor.getColumnIndex("EndDate")))
                workPlan.setEditDateTime(cursor.getString(cursor.getColumnIndex("EditDate")))
                workPlan.setPracticePlaceId(cursor.getInt(cursor.getColumnIndex("PracticePlaceId")))
                workPlan.setOpdId(cursor.getInt(cursor.getColumnIndex("OPDId")))
                workPlan.setOpdNumber(cursor.getInt(cursor.getColumnIndex("OPDNumber")))
            }
            cursor.close()
        } catch (e: java.lang.Exception) {
            AppUtils.logException(e)
        }
        return workPlan
    }


    fun getLocations(eventId: String): ArrayList<CallLog.LocationsBean> {
        val locations: ArrayList<CallLog.LocationsBean> = ArrayList()
        val startRawQuery = "SELECT * FROM Locations WHERE EventKey= ?"
        val startCursor = AppDb.getInstance().query(startRawQuery, arrayOf(eventId))
        if (startCursor.count > 0) {
            startCursor.moveToFirst()
            do {
                val startLocation = CallLog.LocationsBean()
                startLocation.setDateTime(startCursor.getString(startCursor.getColumnIndex("CheckInTime")))
                startLocation.setLatitude(
                    startCursor.getString(startCursor.getColumnIndex("Latitude"))
                        .toDouble()
                )
                startLocation.setLongitude(
                    startCursor.getString(startCursor.getColumnIndex("Longitude"))
                        .toDouble()
                )
                startLocation.setLocationOn(startCursor.getString(startCursor.getColumnIndex("CheckIn")))
                locations.add(startLocation)
            } while (startCursor.moveToNext())
        }
        startCursor.close()
        return locations
    }

    /**
     * Returns one FeedbackBean per Questions row that matches both the event key and productId;
     * getDetailingContents supplies productId as a product ReferenceId. The numeric QuestionId is
     * stored as its decimal string (12 becomes "12"). It is also used to fetch that question's
     * choice ids, so each question costs one more query.
     */
    fun getQuestionFeedback(eventId: String, productId: String): List<Contents.FeedbackBean> {
        val questionFeedbacks: MutableList<Contents.FeedbackBean> = ArrayList()
        val rawQuery = "SELECT * FROM Questions WHERE " +
                "EventKey=? AND " +
                "ProductId=?"
        val cursor = AppDb.getInstance().query(rawQuery, arrayOf(eventId, productId))
        if (cursor.count > 0) {
            cursor.moveToFirst()
            do {
                val feedback = Contents.FeedbackBean()
                val qId = cursor.getInt(cursor.getColumnIndex("QuestionId"))
                feedback.setQuestionId(qId.toString())
                feedback.setChoices(getChoiceIds(eventId, qId))
                questionFeedbacks.add(feedback)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return questionFeedbacks
    }

    /**
     * Produces one GiftItems, holding the product reference id and quantity, per Gifts row of the
     * event; the list is empty when there are none. Like most readers here it has no catch, so
     * errors reach the caller of getPendingCallLogs.
     */
    fun getGiftItems(eventId: String): List<CallLog.GiftItems> {
        val giftItems: MutableList<CallLog.GiftItems> = ArrayList()
        val rawQuery = "SELECT * FROM Gifts WHERE EventKey= ?"
        val cursor = AppDb.getInstance().query(rawQuery, arrayOf(eventId))
        if (cursor.count > 0) {
            cursor.moveToFirst()
            do {
                val giftItem = CallLog.GiftItems()
                giftItem.setProductReferenceId(cursor.getString(cursor.getColumnIndex("ReferenceId")))
                giftItem.setQuantity(cursor.getInt(cursor.getColumnIndex("Quantity")))
                giftItems.add(giftItem)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return giftItems
    }

    companion object {
        /**
         * DATABASE_NAME and VERSION are only passed to the SQLiteOpenHelper constructor. No method
         * in this class reads the database they name; every method goes through AppDb instead.
         */
        const val DATABASE_NAME = "data1.sqlite"
        const val VERSION = 35
    }
}
