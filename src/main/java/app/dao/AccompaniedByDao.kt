/*
 * Stores and reads the people who accompanied an event, as rows that pair an EventKey with a
 * PersonReferenceId in the AccompaniedBy table. Both readers run a query with the key as a bound
 * argument through the AppDb singleton, walk the cursor row by row into a new list, and close the
 * cursor before returning. getReportAccompaniedBy also adds each person's name from Persons. The
 * insert writes straight to the writable database that AppDb's open helper exposes.
 */
package app.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.ReportsApiModel.EventDetail.ReportData.AccompaniedByData
import com.belrarix.mrep.util.AppUtils

/**
 * Data access object for managing "accompanied by" associations for events.
 */
interface AccompaniedByDao {

    /**
     * Returns only the reference ids, in cursor order, and an empty list when the event has no
     * rows.
     */
    fun getAccompaniedBy(eventId: String): List<String> {
        val items: MutableList<String> = ArrayList()
        val query = "SELECT * FROM AccompaniedBy WHERE EventKey= ?"
        val cursor = AppDb.getInstance().query(query, arrayOf(eventId))
        // The count check keeps moveToFirst and the do-while from reading a row from an empty
        // cursor.
        if (cursor.count > 0) {
            cursor.moveToFirst()
            do {
                val cursorIndex = cursor.getColumnIndex("PersonReferenceId")
                val referenceId = cursor.getString(cursorIndex)
                items.add(referenceId)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return items
    }

    /**
     * This is an inner join with Persons, so an accompanying person without a matching Persons row
     * is left out. getAccompaniedBy still returns such ids.
     */
    fun getReportAccompaniedBy(eventKey: String): List<AccompaniedByData> {
        val items: MutableList<AccompaniedByData> = ArrayList()
        val query = "SELECT PersonReferenceId as ReferenceId," +
                "Name from AccompaniedBy, Persons\n" +
                "where PersonReferenceId=EmployeeReferenceId\n" +
                "and EventKey= ?"
        val cursor: Cursor = AppDb.getInstance().query(query, arrayOf(eventKey))
        // moveToFirst returns false on an empty cursor, so this has the same effect as the count
        // check in getAccompaniedBy.
        if (cursor.moveToFirst()) {
            do {
                val person = AccompaniedByData()
                person.referenceId =
                    cursor.getString(cursor.getColumnIndex("ReferenceId"))
                person.name = cursor.getString(cursor.getColumnIndex("Name"))
                items.add(person)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return items
    }

    /**
     * Returns the new row id. If the insert throws, including on a constraint conflict under
     * CONFLICT_FAIL, the exception is logged and 0 is returned.
     */
    fun insertAccompaniedBy(eventKey: String?, personReferenceId: String?): Long {
        var result: Long = 0
        try {
            val values = ContentValues()
            values.put("EventKey", eventKey)
            values.put("PersonReferenceId", personReferenceId)
            result = AppDb.getInstance().openHelper.writableDatabase.insert(
                "AccompaniedBy",
                SQLiteDatabase.CONFLICT_FAIL, values
            )
        } catch (e: Exception) {
            AppUtils.logException(e)
        }

        return result
    }
}
