/*
 * Room query that returns the Timing rows of one team member.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query
import com.belrarix.mrep.deserialize.Timing

@Dao
interface TimingDao {

    @Query("SELECT * FROM Timing WHERE TeamMemberId = :id")
    fun getTimings(id: Int): MutableList<Timing>

}
