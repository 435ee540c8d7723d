package app.dao

import com.belrarix.mrep.serialize.CallLog

/**
 * DAO for team master data.
 */
abstract class TeamDao {
    /**
     * Both members are abstract, so a subclass supplies the storage.
     */
    abstract fun getTeams(orderColumn: String): List<CallLog.Team>

    abstract fun insertTeams(teams: List<CallLog.Team>): List<Long>
}
