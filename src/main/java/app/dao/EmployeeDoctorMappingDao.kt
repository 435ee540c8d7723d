/*
 * Room declarations for the EmployeeDoctorMapping table, which links employees to locations.
 * Several queries join it to DoctorLocations by LocationId or to TeamMembers by EmployeeId.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belrarix.mrep.deserialize.EmployeeDoctorMappingAPI

@Dao
interface EmployeeDoctorMappingDao {

    /**
     * IGNORE leaves an existing row in place and returns -1 for it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(data: EmployeeDoctorMappingAPI.Data): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(data: List<EmployeeDoctorMappingAPI.Data>): MutableList<Long>

    /**
     * Only mappings with EmployeeId above eid are removed, so rows for eid and lower ids at those
     * locations stay.
     */
    @Query("DELETE FROM EmployeeDoctorMapping WHERE LocationId IN (:lids) AND EmployeeId > :eid")
    fun deleteByLocation(lids: MutableList<Int>, eid: Int): Int

    @Query("DELETE FROM EmployeeDoctorMapping")
    fun clear()

    @Query("DELETE FROM EmployeeDoctorMapping WHERE EmployeeId = :employeeId")
    fun deleteByEmployeeId(employeeId: String?): Int

    /**
     * Counts only mappings whose employee also appears in TeamMembers.
     */
    @Query("SELECT count(*) FROM EmployeeDoctorMapping WHERE EmployeeId IN (SELECT EmployeeId FROM TeamMembers)")
    fun getCount(): Int

    /**
     * Removes this employee's mappings at locations tied to referenceId in DoctorLocations; other
     * employees' mappings at those locations stay.
     */
    @Query("DELETE FROM EmployeeDoctorMapping WHERE EmployeeId = :employeeId AND LocationId IN (SELECT DISTINCT dl.LocationId FROM DoctorLocations dl, EmployeeDoctorMapping edm WHERE dl.LocationId = edm.LocationId AND dl.ReferenceId = :referenceId AND edm.EmployeeId = :employeeId)")
    fun deleteDoctorMapping(employeeId: Int, referenceId: String?): Int

    /** How many employee mappings point at the doctor's locations. */
    @Query("SELECT count(*) FROM EmployeeDoctorMapping edm, DoctorLocations dl WHERE dl.LocationId = edm.LocationId AND dl.ReferenceId = :referenceId")
    fun countDoctorMappings(referenceId: String?): Int
}
