/*
 * Room access to the Holidays table: a bulk insert that ignores conflicts, a full clear, and
 * lookup by StartDate.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belrarix.mrep.deserialize.GazetteHolidaysResponse

@Dao
abstract class HolidayDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun saveHolidays(
        list: MutableList<GazetteHolidaysResponse.Holiday>
    ): List<Long>

    @Query("DELETE FROM Holidays")
    abstract fun clear()

    /**
     * Matching is exact text, so date must use the same format as the stored StartDate.
     */
    @Query("SELECT * FROM Holidays WHERE StartDate = :date")
    abstract fun getHolidaysByDate(date: String?): List<GazetteHolidaysResponse.Holiday>?

}
