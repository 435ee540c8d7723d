/*
 * Stores visit deviation figures per doctor and location in the VisitDeviation table, with every
 * row tagged by the month passed in. Callers can either add to what is stored or clear the whole
 * table first.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Dao
import androidx.room.Query
import logging.ErrorLogger
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.WorkPlanApiModel.VisitDeviation.VisitDeviationData

/**
 * Data access object class for VisitDeviation table
 */
@Dao
abstract class VisitDeviationDao {

    @Query("DELETE FROM VisitDeviation")
    abstract fun deleteVisitDeviations(): Int

    /**
     * Returns the sum of the inserted row ids, not a count, and 0 when there is nothing to insert.
     */
    open fun insertVisitDeviations(
        deviationsList: List<VisitDeviationData>?,
        month: Int,
        replaceExisting: Boolean
    ): Long {
        // The early return comes before the delete, so a null or empty list leaves stored rows
        // untouched even when replaceExisting is true.
        if (deviationsList == null || deviationsList.isEmpty())
            return 0

        // The delete clears every month and runs outside the transaction below, so it stays done
        // even if the inserts roll back.
        if (replaceExisting)
            deleteVisitDeviations()

        var result: Long = 0
        val db = AppDb.getInstance().openHelper.writableDatabase
        try {
            db.beginTransaction()
            for (data in deviationsList) {
                val values = ContentValues()
                values.put("TerritoryId", data.territoryId)
                values.put("TerritoryCode", data.territoryCode)
                values.put("EmployeeReferenceId", data.employeeReferenceId)
                values.put("EmployeeName", data.employeeName)
                values.put("LocationId", data.locationId)
                values.put("LocationName", data.locationName)
                values.put("DoctorReferenceId", data.doctorReferenceId)
                values.put("DoctorName", data.doctorName)
                values.put("ActualVisits", data.actualVisits)
                values.put("PlannedVisits", data.plannedVisits)
                values.put("Compliance", data.compliance)
                values.put("Frequency", data.frequency)
                values.put("EventType", data.eventType)
                values.put("VisitStatus", data.visitStatus)
                // The month comes from the argument, not from the data, so all rows of one call
                // share it.
                values.put("Month", month)
                try {
                    // A failing row is skipped and the loop goes on. A row ignored on conflict
                    // subtracts 1 from the sum.
                    result += db.insert("VisitDeviation", SQLiteDatabase.CONFLICT_IGNORE, values)
                } catch (e: Exception) {
                    e.message
                }
            }
            // endTransaction in the finally block commits only after this call. If an exception
            // leaves the loop early, this call is skipped and the inserts roll back.
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            ErrorLogger.log(e)
        } finally {
            db.endTransaction()
        }
        return result
    }
}
