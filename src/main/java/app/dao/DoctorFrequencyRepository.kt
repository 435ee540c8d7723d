/*
 * Room DAO for the DoctorFrequency table. saveFrequencies can empty the table first, then
 * bulk-inserts the given items with replace-on-conflict.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.belrarix.mrep.deserialize.DoctorFrequencyResponse

@Dao
abstract class DoctorFrequencyRepository {
    open fun saveFrequencies(
        frequencies: List<DoctorFrequencyResponse.DataItem>,
        deletePrev: Boolean
    ): Long {
        if (deletePrev) {
            clearFrequencies()
        }

        return insertFrequencies(frequencies).sum()
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFrequencies(frequency: List<DoctorFrequencyResponse.DataItem>): List<Long>


    @Query("DELETE FROM DoctorFrequency")
    abstract fun clearFrequencies()

    @Update
    abstract fun updateFrequency(frequency: DoctorFrequencyResponse.DataItem): Int

    /**
     * Returns null when no row has this description; when several rows match, the value from the
     * first row is returned.
     */
    @Query("SELECT `value` FROM DoctorFrequency WHERE description=:fkesc")
    abstract fun findFrequencyId(fkesc: String): Int?
}
