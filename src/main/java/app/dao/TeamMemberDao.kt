/*
 * Stores team members from the server and reads them back. saveTeamMembers copies each
 * TeamMember.Data into a TeamMemberEntity and inserts the list with conflicts ignored. Lookups by
 * team or by ids are Room queries that map rows straight to TeamMember.Data. getTeamMember and
 * getEmployeeItemsByLocation read raw cursors from the readable database.
 * getEmployeeItemsByLocation also needs EmployeeDoctorMapping and DoctorLocations to be filled.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.TeamMember
import com.belrarix.mrep.model.SingleItem
import app.entity.TeamMemberEntity
import logging.ErrorLogger

@Dao
abstract class TeamMemberDao {

   @Query("DELETE FROM TeamMembers")
   abstract fun clear()

   @Insert(onConflict = OnConflictStrategy.IGNORE)
   abstract fun insertAll(list: List<TeamMemberEntity>): MutableList<Long>

   /**
    * The approval flag is stored as 1 or 0, and null is passed as the first constructor argument.
    * The result is the sum of the returned row ids, with -1 for each ignored duplicate; an empty
    * list gives 0.
    */
   fun saveTeamMembers(member: List<TeamMember.Data>): Long {

      val list: MutableList<TeamMemberEntity> = ArrayList(member.size)

      for (data in member) {
         val employeeReferenceId = data.employeeReferenceId
         val employeeName = data.employeeName
         val designationId = data.designationId
         val designationName = data.designationName
         val designationLevel = data.designationLevel
         val teamReferenceId = data.teamReferenceId
         val teamName = data.teamName
         val employeeId = data.employeeId
         val hasApproved = if (data.hasApproved()) 1 else 0

         list.add(
            TeamMemberEntity(
               null,
               employeeReferenceId,
               employeeName,
               designationId,
               teamReferenceId,
               teamName,
               designationName,
               designationLevel,
               hasApproved,
               employeeId
            )
         )

      }

      return insertAll(list).sum()

   }

   @Query("SELECT * FROM TeamMembers WHERE TeamReferenceId = :teamId")
   abstract fun getTeamMembersByReferenceId(teamId: String?): List<TeamMember.Data>

   /**
    * Room expands the list into one placeholder per id.
    */
   @Query("SELECT * FROM TeamMembers WHERE EmployeeId IN (:ids)")
   abstract fun getTeamMembersByIds(ids: List<Int?>?): List<TeamMember.Data>

   /**
    * Only turns the id into text for getTeamMember.
    */
   fun getTeamMemberById(id: Int): TeamMember.Data {
      return getTeamMember(id.toString())
   }

   /**
    * Returns an empty TeamMember.Data rather than null when no row matches or the query throws.
    * Only the first matching row is read. ApprovalStatus 1 sets approved, and any other value
    * clears it.
    */
   fun getTeamMember(employeeId: String): TeamMember.Data {

      val data = TeamMember.Data()

      try {

         val cursor = AppDb.getInstance().openHelper.readableDatabase.query(
            "SELECT * FROM TeamMembers WHERE EmployeeId = ?",
            arrayOf(employeeId)
         )

         if (cursor.moveToFirst().not()) {
            cursor.close()
            return data
         }

         data.employeeReferenceId = cursor.getString(cursor.getColumnIndex("EmployeeReferenceId"))
         data.employeeName = cursor.getString(cursor.getColumnIndex("EmployeeName"))
         data.designationId = cursor.getInt(cursor.getColumnIndex("DesignationId"))
         data.designationLevel = cursor.getInt(cursor.getColumnIndex("DesignationLevel"))
         data.designationName = cursor.getString(cursor.getColumnIndex("DesignationName"))
         data.teamReferenceId = cursor.getString(cursor.getColumnIndex("TeamReferenceId"))
         data.teamName = cursor.getString(cursor.getColumnIndex("TeamName"))
         data.employeeId = cursor.getInt(cursor.getColumnIndex("EmployeeId"))
         data.setHasApproved(cursor.getInt(cursor.getColumnIndex("ApprovalStatus")) == 1)

         cursor.close()
      } catch (e: Exception) {
         ErrorLogger.log(e)
      }

      return data

   }

   /**
    * The join keeps employees who are in TeamMembers and mapped to this location, where the
    * location also appears in DoctorLocations. DISTINCT removes repeats when several
    * DoctorLocations rows share the LocationId.
    */
   fun getEmployeeItemsByLocation(
      locationId: Int,
      filter: String?,
      selectedEmployeeId: Int
   ): List<SingleItem> {

      val items = mutableListOf<SingleItem>()
      val db = AppDb.getInstance().openHelper.readableDatabase

      val sql =
         "SELECT DISTINCT ed.EmployeeId, EmployeeName FROM EmployeeDoctorMapping ed, DoctorLocations dl, TeamMembers tm\n" +
         "WHERE ed.EmployeeId = tm.EmployeeId AND ed.LocationId = dl.LocationId AND ed.LocationId = ?"

      val cursor = db.query(sql, arrayOf(locationId))

      if (!cursor.moveToFirst()) {
         cursor.close()
         return items
      }

      do {

         val s = SingleItem()
         s.title = cursor.getString(cursor.getColumnIndex("EmployeeName"))
         val id = cursor.getInt(cursor.getColumnIndex("EmployeeId"))

         s.value = id
         // Only the item whose id equals selectedEmployeeId is marked: with 7, employee 7's row is
         // selected, and if no row matches, none is.
         s.isSelected = selectedEmployeeId == id
         items += s

      } while (cursor.moveToNext())

      cursor.close()

      return items

   }

}
