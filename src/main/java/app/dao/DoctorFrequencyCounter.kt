/*
 * Keeps per-doctor, per-month visit tallies by reading, creating and rewriting frequency records
 * through abstract storage hooks that a subclass supplies. Each increment looks up a record by
 * doctor and the month number of a date. When no record exists it inserts a new item with that
 * counter at one; otherwise it changes the counter on the fetched entity and writes it back. Bulk
 * saving can refresh a cache first and then returns the summed results of one list insert.
 */
package app.dao

import app.entity.DoctorFreWorkingEntity
import com.belrarix.mrep.deserialize.DoctorFreWorkingResponse
import org.joda.time.DateTime

abstract class DoctorFrequencyCounter() {

    /**
     * Calls refreshFrequencyCache only when doctorAutomatic is true, then sums the Longs from
     * insertFrequencies; results [2, 3] give 5, and an empty result list gives 0.
     */
    open fun saveDoctorFrequencies(
        doctorInfoList: List<DoctorFreWorkingResponse.DataItem>?,
        doctorAutomatic: Boolean,
    ): Long {
        if (doctorAutomatic) {
            refreshFrequencyCache()
        }
        return insertFrequencies(doctorInfoList).sum()
    }

    /**
     * The record is looked up by doctor and date.getMonthOfYear(), which is passed as the month key. A
     * missing record is created with 1 in the second slot and 0 in the last.
     * incrementUnplannedCount uses the reverse.
     */
    open fun incrementVisitCount(docReferenceId: String, date: DateTime) {
        val frequencyExistingRecord =
            findFrequencyRecord(docReferenceId, date.getMonthOfYear())
        if (frequencyExistingRecord == null) {
            insertFrequency(
                DoctorFreWorkingResponse.DataItem(
                    date.getMonthOfYear(),
                    1,
                    docReferenceId,
                    date.getYear(),
                    0
                )
            )
        } else {
            frequencyExistingRecord.plannedCount = (frequencyExistingRecord.plannedCount ?: 0).plus(1)
            updateFrequency(frequencyExistingRecord)
        }
    }

    /**
     * Does nothing when no record matches. A null plannedCount is stored as 0; otherwise it drops
     * by one, so 2 becomes 1.
     */
    open fun decrementVisitCount(docReferenceId: String, date: DateTime) {
        val frequencyExistingRecord =
            findFrequencyRecord(docReferenceId, date.getMonthOfYear())
        if (frequencyExistingRecord != null) {
            frequencyExistingRecord.plannedCount = frequencyExistingRecord.plannedCount?.plus(-1) ?: 0
            updateFrequency(frequencyExistingRecord)
        }
    }

    /**
     * Tallies unplannedCount the same way incrementVisitCount tallies plannedCount; a null
     * unplannedCount counts as 0, so it becomes 1.
     */
    open fun incrementUnplannedCount(docReferenceId: String, date: DateTime) {
        val frequencyExistingRecord =
            findFrequencyRecord(docReferenceId, date.getMonthOfYear())
        if (frequencyExistingRecord == null) {
            insertFrequency(
                DoctorFreWorkingResponse.DataItem(
                    date.getMonthOfYear(), 0, docReferenceId, date.getYear(), 1
                )
            )
        } else {
            frequencyExistingRecord.unplannedCount = (frequencyExistingRecord.unplannedCount ?: 0).plus(1)
            updateFrequency(frequencyExistingRecord)
        }
    }

    abstract fun refreshFrequencyCache()

    abstract fun insertFrequencies(frequencies: List<DoctorFreWorkingResponse.DataItem?>?): List<Long>

    /**
     * Takes a month number but no year, so the methods here identify a record by doctor and month
     * alone.
     */
    abstract fun findFrequencyRecord(doctorId: String?, month: Int): DoctorFreWorkingEntity?

    abstract fun insertFrequency(frequency: DoctorFreWorkingResponse.DataItem?): Long

    /**
     * Receives an entity that was changed in place; its Int result is not read by the methods
     * here.
     */
    abstract fun updateFrequency(frequency: DoctorFreWorkingEntity?): Int

    abstract fun queryVisitCount(
        doctorId: String?,
        month: Int,
        visitFilter: Int?,
        unplannedFilter: Int?,
    ): Int

}
