/*
 * Builds visit-deviation report rows from the local database: doctor and chemist lists joined with
 * monthly frequency and visit counters, plus planned or actual call lists grouped per employee.
 * Each load method runs one raw SQL query, choosing an exclusion variant when a location id list
 * is given. It walks the cursor into EmployeeCallsData items stamped with the user's id and name
 * and wraps them in a single ReportData. The grouping methods take call lists from abstract
 * loaders and bundle them into one ReportData per employee id. Caught exceptions are logged, and
 * an empty or partly filled list is returned.
 */
package app.dao

import android.database.Cursor
import android.text.TextUtils
import logging.ErrorLogger
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.LoginResponse.DataBean
import com.belrarix.mrep.model.ReportsApiModel.VisitDeviation.ReportData
import com.belrarix.mrep.model.ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData
import com.belrarix.mrep.model.WorkPlanApiModel.UpcomingCalls
import org.joda.time.DateTime

abstract class VisitDeviationReports {

    /**
     * Reads chemists marked Assigned = 1, with ChemistId serving as both location id and doctor
     * reference id, so chemist rows fit the same EmployeeCallsData shape as doctors. It returns at
     * most one ReportData, or an empty list when no row matches or an exception is caught.
     */
    fun loadChemistCalls(
        user: DataBean,
        listOfLocationIds: List<Int>?,
        isPlannedActivated: Int?,
        isUnplannedCallAllowed: Int?,
        monthId: Int?,
        hasFrequency: Boolean,
    ): List<ReportData> {
        // chemistList gathers every row, while employeeCallsData2 is the list returned on every
        // exit path.
        val chemistList = ArrayList<EmployeeCallsData>()
        val employeeCallsData2 = ArrayList<ReportData>()
        // Declared outside the try so the catch block can close a cursor still open when a read
        // inside the loop throws.
        var openCursor: Cursor? = null
        try {
            val myDb = AppDb.getInstance()
            // A null id list means no exclusion. Otherwise the ids are joined with commas into a
            // NOT IN list, so [4, 9] yields NOT IN (4, 9).
            val cursor = if (listOfLocationIds == null) {
                myDb.query(
                    "SELECT ChemistId as LocationId,\n" +
                            " ChemistId as DoctorReferenceId,      ChemistName as DoctorName,\n" +
                            "      Address as LocationAddress\n" +
                            "FROM AllChemist\n" +
                            " where Assigned = 1 ORDER BY ChemistName",
                    null
                )
            } else {
                myDb.query(
                    "SELECT ChemistId as LocationId,\n" +
                            " ChemistId as DoctorReferenceId,            ChemistName as DoctorName,\n" +
                            "      Address as LocationAddress\n" +
                            "FROM AllChemist\n" +
                            " WHERE Assigned = 1 and ChemistId NOT IN (" + listOfLocationIds.joinToString(
                        ", "
                    ) + ") \n" +
                            " ORDER BY ChemistName",
                    null
                )
            }
            openCursor = cursor
            // moveToFirst is false for an empty result; the cursor is closed here because this
            // early return skips the close after the loop.
            if (!cursor.moveToFirst()) {
                cursor.close()
                return employeeCallsData2
            }
            do {
                val employeeCallsData = ReportData.EmployeeCallsData()
                employeeCallsData.setDoctorName(cursor.getString(cursor.getColumnIndex("DoctorName")))
                employeeCallsData.setLocationAddress(
                    cursor.getString(
                        cursor.getColumnIndex("LocationAddress")
                    )
                )
                employeeCallsData.setDoctorReferenceId(
                    cursor.getString(
                        cursor.getColumnIndex("DoctorReferenceId")
                    )
                )
                // Employee fields come from the user, not the query, so every row carries the same
                // employee id and name.
                employeeCallsData.setEmployeeReferenceId(user.getEmployeeReferenceId())
                employeeCallsData.setEmployeeName(user.getEmployeeName())
                employeeCallsData.setLocationId(
                    cursor.getInt(
                        cursor.getColumnIndex("LocationId")
                    )
                )
                if (hasFrequency) {
                    employeeCallsData.setPlannedVisits(
                        cursor.getInt(
                            cursor.getColumnIndex("PlannedVisits")
                        )
                    )
                    employeeCallsData.setFrequency(
                        cursor.getInt(
                            cursor.getColumnIndex("Frequency")
                        )
                    )
                    employeeCallsData.setStatus(cursor.getInt(cursor.getColumnIndex("Status")))
                }
                // Status is set to 1 for every row after the hasFrequency branch, so this value
                // replaces any Status read inside it.
                employeeCallsData.setStatus(1)
                chemistList.add(employeeCallsData)
            } while (cursor.moveToNext())
            cursor.close()
            val chemistLists =
                java.util.ArrayList<ReportData.EmployeeCallsData>()
            // Rows were stamped with the user's id above, so each comparison is against that same
            // value; TextUtils.equals also treats two nulls as equal.
            for (chemist in chemistList) {
                if (TextUtils.equals(
                        user.getEmployeeReferenceId(),
                        chemist.getEmployeeReferenceId()
                    )
                ) chemistLists.add(chemist)
            }
            if (chemistLists.isEmpty()) return employeeCallsData2
            // The first kept row supplies the employee id and name for the one ReportData that
            // holds all kept rows.
            val activityData: ReportData = ReportData(
                chemistLists[0].getEmployeeReferenceId(),
                chemistLists[0].getEmployeeName()
            )
            activityData.setVisited(chemistLists)
            employeeCallsData2.add(activityData)
            return employeeCallsData2
        } catch (e: java.lang.Exception) {
            // openCursor is set only after a query returns, so an exception thrown inside
            // myDb.query leaves nothing to close.
            openCursor?.close()
            ErrorLogger.log(e)
        }
        return employeeCallsData2
    }

    /**
     * Formats the date as yyyy-MM-dd, or passes null for a null date, and gives it with the ids to
     * loadPlannedCalls. It then builds one ReportData per id that has at least one matching call,
     * in employeeList order. For ids [A, B] where only B has calls, the result holds one entry,
     * for B.
     */
    fun groupPlannedByEmployee(
        employeeList: List<String>?,
        appPref: DateTime?,
        monthId: String?,
    ): List<ReportData> {
        // This call sits before the try, so an exception from loadPlannedCalls reaches the caller
        // instead of being logged.
        val employeesList = loadPlannedCalls(employeeList, appPref?.toString("yyyy-MM-dd"), monthId)
        val employeeCallsData2 = java.util.ArrayList<ReportData>()
        try {
            // A null employeeList throws here; the catch below logs it and the empty list is
            // returned.
            for (employeeReferenceId in employeeList!!) {
                val employeeCallsData = ArrayList<ReportData.EmployeeCallsData>()
                // Each id rescans the whole call list, so the work grows with the number of ids
                // times the number of calls.
                for (employee in employeesList) {
                    if (TextUtils.equals(
                            employeeReferenceId,
                            employee.getEmployeeReferenceId()
                        )
                    ) employeeCallsData.add(employee)
                }
                // An id with no calls produces no ReportData at all rather than an empty one.
                if (employeeCallsData.isEmpty()) continue
                for (obj in employeeCallsData) {
                    // Every grouped call is marked selected before it is wrapped.
                    obj.setSelected(true)
                }
                val activityData: ReportData = ReportData(
                    employeeCallsData[0].getEmployeeReferenceId(),
                    employeeCallsData[0].getEmployeeName()
                )
                activityData.setVisited(employeeCallsData)
                employeeCallsData2.add(activityData)
            }
        } catch (e: java.lang.Exception) {
            // An exception partway through the loop keeps the groups already added in the returned
            // list.
            ErrorLogger.log(e)
        }
        return employeeCallsData2
    }

    /**
     * Reads doctors with their locations and this month's counters and returns them in at most one
     * ReportData for the user. Status is computed in SQL as Frequency, minus PlannedCount when
     * isPlannedActivated is 1 and minus UnplannedCount when isUnplannedCallAllowed is 1. For
     * Frequency 4, PlannedCount 1, UnplannedCount 2 and both flags 1, Status is 1; with only the
     * planned flag set it is 3.
     */
    fun loadDoctorCalls(
        user: DataBean, listOfLocationIds: List<Int>?, isPlannedActivated: Int?,
        isUnplannedCallAllowed: Int?,
        monthId: Int?,
        hasFrequency: Boolean,
    ): List<ReportData> {
        val doctorsList = ArrayList<EmployeeCallsData>()
        val employeeCallsData2 = ArrayList<ReportData>()
        var openCursor: Cursor? = null
        try {
            val myDb = AppDb.getInstance()
            // Here DoctorFrquency is an inner join, so doctors without a frequency row are left
            // out. The DoctorFreWorking join is LEFT, so a doctor with no counter row for the
            // month gets 0 for PlannedVisits and ActualVisits2. A null monthId is written as the
            // text null, so Month1 = null matches no row. A null flag makes 1 = null fail, so that
            // CASE adds 0.
            val cursor = if (listOfLocationIds == null) {
                myDb.query(
                    "SELECT LocationId,\n" +
                            "       LocationName,\n" +
                            "       LocationAddress,\n" +
                            "       AllDoctors.ReferenceId AS DoctorReferenceId,\n" +
                            "       AllDoctors.BaseTownId AS BaseTownId,\n" +
                            "       DoctorName,DoctorFrquency.Frequency,IFNULL(PlannedCount+UnplannedCount,0) as PlannedVisits,\n" +
                            "       IFNULL(PlannedExecutedCount+UnplannedCount,0) as ActualVisits2,\n" +
                            "      DoctorFrquency.Frequency - (CASE WHEN 1 = $isPlannedActivated THEN IFNULL(PlannedCount, 0) ELSE 0 END) - (CASE WHEN 1 = $isUnplannedCallAllowed THEN IFNULL(UnplannedCount, 0) ELSE 0 END) AS Status\n" +
                            "FROM AllDoctors\n" +
                            "  LEFT JOIN\n" +
                            "     (SELECT * FROM DoctorFreWorking WHERE Month1 = $monthId) DoctorFreWorking ON AllDoctors.ReferenceId = DoctorFreWorking.DoctorReferenceId,\n" +
                            "     DoctorFrquency,\n" +
                            "     DoctorLocations,\n" +
                            "     PracticePlace\n" +
                            "WHERE AllDoctors.ReferenceId = DoctorLocations.ReferenceId\n" +
                            "  AND DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId\n" +
                            "  AND AllDoctors.ReferenceId = DoctorFrquency.DoctorReferenceId\n" +
                            "ORDER BY DoctorName",
                    null
                )
            } else {
                // With exclusions, locations are filtered by LocationId. A doctor therefore stays
                // listed at any location not in the list. This query also selects the frequency and
                // count columns.
                myDb.query(
                    "SELECT LocationId, LocationName,LocationAddress, AllDoctors.ReferenceId AS DoctorReferenceId,AllDoctors.BaseTownId AS BaseTownId, DoctorName,\n" +
                            "       DoctorFrquency.Frequency,IFNULL(PlannedCount+UnplannedCount,0) as PlannedVisits,\n" +
                            "       IFNULL(PlannedExecutedCount+UnplannedCount,0) as ActualVisits2,\n" +
                            "      DoctorFrquency.Frequency - (CASE WHEN 1 = $isPlannedActivated THEN IFNULL(PlannedCount, 0) ELSE 0 END) - (CASE WHEN 1 = $isUnplannedCallAllowed THEN IFNULL(UnplannedCount, 0) ELSE 0 END) AS Status\n" +
                            "FROM AllDoctors\n" +
                            "  LEFT JOIN\n" +
                            "     (SELECT * FROM DoctorFreWorking WHERE Month1 = $monthId) DoctorFreWorking ON AllDoctors.ReferenceId = DoctorFreWorking.DoctorReferenceId\n" +
                            "  LEFT JOIN DoctorFrquency ON AllDoctors.ReferenceId = DoctorFrquency.DoctorReferenceId,\n" +
                            "    DoctorLocations,\n" +
                            "    PracticePlace\n" +
                            "WHERE AllDoctors.ReferenceId = DoctorLocations.ReferenceId\n" +
                            " AND LocationId NOT IN (" + listOfLocationIds.joinToString(
                        ", "
                    ) + ") \n" +
                            " AND DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId\n" +
                            "ORDER BY DoctorName",
                    null
                )
            }
            openCursor = cursor
            // An empty result closes the cursor here and returns the empty list, since the close
            // after the loop is skipped.
            if (!cursor.moveToFirst()) {
                cursor.close()
                return employeeCallsData2
            }
            do {
                val employeeCallsData = EmployeeCallsData()
                employeeCallsData.setDoctorName(
                    cursor.getString(
                        cursor.getColumnIndex("DoctorName")
                    )
                )
                employeeCallsData.setLocationAddress(
                    cursor.getString(
                        cursor.getColumnIndex("LocationAddress")
                    )
                )
                employeeCallsData.setDoctorReferenceId(
                    cursor.getString(
                        cursor.getColumnIndex("DoctorReferenceId")
                    )
                )
                // BaseTownId is read only by the doctor loaders; the chemist query has no such
                // column.
                employeeCallsData.setDoctorBaseTownId(
                    cursor.getInt(
                        cursor.getColumnIndex("BaseTownId")
                    )
                )
                // As with chemists, the user supplies the employee id and name on every row, so
                // the filter below compares against that value.
                employeeCallsData.setEmployeeReferenceId(user.getEmployeeReferenceId())
                employeeCallsData.setEmployeeName(user.getEmployeeName())
                employeeCallsData.setLocationId(
                    cursor.getInt(
                        cursor.getColumnIndex("LocationId")
                    )
                )
                employeeCallsData.setLocationName(
                    cursor.getString(
                        cursor.getColumnIndex("LocationName")
                    )
                )
                // Counter columns are copied only when hasFrequency is true; otherwise these
                // fields are not set here.
                if (hasFrequency) {
                    employeeCallsData.setPlannedVisits(
                        cursor.getInt(
                            cursor.getColumnIndex("PlannedVisits")
                        )
                    )
                    employeeCallsData.setFrequency(
                        cursor.getInt(
                            cursor.getColumnIndex("Frequency")
                        )
                    )
                    employeeCallsData.setStatus(cursor.getInt(cursor.getColumnIndex("Status")))
                    // ActualVisits2 is PlannedExecutedCount plus UnplannedCount for the month, or
                    // 0 when no counter row joined.
                    employeeCallsData.setActualVisits(
                        cursor.getInt(cursor.getColumnIndex("ActualVisits2"))
                    )
                }
                doctorsList.add(employeeCallsData)
            } while (cursor.moveToNext())
            cursor.close()
            val doctorsListSingle =
                java.util.ArrayList<ReportData.EmployeeCallsData>()
            // Keeps rows whose employee id equals the user's; TextUtils.equals treats two nulls as
            // equal.
            for (doctors in doctorsList) {
                if (TextUtils.equals(
                        user.getEmployeeReferenceId(),
                        doctors.getEmployeeReferenceId()
                    )
                ) doctorsListSingle.add(doctors)
            }
            if (doctorsListSingle.isEmpty()) return employeeCallsData2
            // All kept rows go into a single ReportData named after the first row's employee.
            val activityData: ReportData = ReportData(
                doctorsListSingle[0].getEmployeeReferenceId(),
                doctorsListSingle[0].getEmployeeName()
            )
            activityData.setVisited(doctorsListSingle)
            employeeCallsData2.add(activityData)
            return employeeCallsData2
        } catch (e: java.lang.Exception) {
            // Closes a cursor left open by an exception in the loop; the list returned after the
            // catch holds no rows.
            openCursor?.close()
            ErrorLogger.log(e)
        }
        return employeeCallsData2
    }

    /**
     * Groups calls from loadActualCalls into one ReportData per employee id. It follows the same
     * steps and order as groupPlannedByEmployee, and each grouped call is marked selected.
     */
    fun groupActualByEmployee(
        employeeList: List<String>?,
        appPref: DateTime?,
        monthId: String?,
    ): List<ReportData> {
        // Sits before the try, so an exception from loadActualCalls reaches the caller unlogged.
        val employeesList = loadActualCalls(employeeList, appPref?.toString("yyyy-MM-dd"), monthId)
        val employeeCallsData2 = java.util.ArrayList<ReportData>()
        try {
            // A null employeeList throws here, is caught and logged, and the empty list is
            // returned.
            for (employeeReferenceId in employeeList!!) {
                val employeeCallsData = ArrayList<ReportData.EmployeeCallsData>()
                for (employee in employeesList) {
                    if (TextUtils.equals(
                            employeeReferenceId,
                            employee.getEmployeeReferenceId()
                        )
                    ) employeeCallsData.add(employee)
                }
                // Ids with no matching calls are skipped.
                if (employeeCallsData.isEmpty()) continue
                for (obj in employeeCallsData) {
                    obj.setSelected(true)
                }
                val activityData: ReportData = ReportData(
                    employeeCallsData[0].getEmployeeReferenceId(),
                    employeeCallsData[0].getEmployeeName()
                )
                activityData.setVisited(employeeCallsData)
                employeeCallsData2.add(activityData)
            }
        } catch (e: java.lang.Exception) {
            // Groups added before an exception stay in the returned list.
            ErrorLogger.log(e)
        }
        return employeeCallsData2
    }

    /**
     * Runs the same doctor query and Status arithmetic as loadDoctorCalls but keeps only locations
     * that EmployeeDoctorMapping links to any of employeeIds. Rows are still stamped with the
     * user's id and name, not those of the mapped employee.
     */
    fun loadDoctorCallsForEmployees(
        employeeIds: List<Int>?,
        user: DataBean,
        listOfLocationIds: List<Int>?,
        isPlannedActivated: Int?,
        isUnplannedCallAllowed: Int?,
        monthId: Int?,
        hasFrequency: Boolean,
    ): List<ReportData> {
        val doctorsList = ArrayList<EmployeeCallsData>()
        val employeeCallsData2 = ArrayList<ReportData>()
        var openCursor: Cursor? = null
        try {
            val myDb = AppDb.getInstance()
            // employeeIds!! throws for a null list inside the try, so the catch returns an empty
            // list. A location mapped to two listed employees yields one row per mapping, since
            // the query has no DISTINCT.
            val query = if (listOfLocationIds == null) {
                myDb.query(
                    "SELECT DoctorLocations.LocationId,\n" +
                            "       LocationName,\n" +
                            "       LocationAddress,\n" +
                            "       AllDoctors.ReferenceId AS DoctorReferenceId,\n" +
                            "       AllDoctors.BaseTownId AS BaseTownId,\n" +
                            "       DoctorName,DoctorFrquency.Frequency,IFNULL(PlannedCount+UnplannedCount,0) as PlannedVisits,\n" +
                            "       IFNULL(PlannedExecutedCount+UnplannedCount,0) as ActualVisits2,\n" +
                            "      DoctorFrquency.Frequency - (CASE WHEN 1 = $isPlannedActivated THEN IFNULL(PlannedCount, 0) ELSE 0 END) - (CASE WHEN 1 = $isUnplannedCallAllowed THEN IFNULL(UnplannedCount, 0) ELSE 0 END) AS Status\n" +
                            "FROM AllDoctors\n" +
                            "  LEFT JOIN\n" +
                            "     (SELECT * FROM DoctorFreWorking WHERE Month1 = $monthId) DoctorFreWorking ON AllDoctors.ReferenceId = DoctorFreWorking.DoctorReferenceId,\n" +
                            "     DoctorFrquency,\n" +
                            "     DoctorLocations,\n" +
                            "     PracticePlace,\n" +
                            "    EmployeeDoctorMapping\n" +
                            "WHERE AllDoctors.ReferenceId = DoctorLocations.ReferenceId\n" +
                            "  AND DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId\n" +
                            "  AND AllDoctors.ReferenceId = DoctorFrquency.DoctorReferenceId\n" +
                            "  AND EmployeeDoctorMapping.LocationId = DoctorLocations.LocationId\n" +
                            "  AND EmployeeDoctorMapping.EmployeeId IN (" + employeeIds!!.joinToString(
                        ", "
                    ) + ") \n" +
                            "ORDER BY DoctorName",
                    null
                )
            } else {
                // The exclusion names DoctorLocations.LocationId explicitly. DoctorFrquency is a
                // LEFT JOIN here, so doctors without a frequency row stay listed with a null
                // Frequency and Status.
                myDb.query(
                    "SELECT DoctorLocations.LocationId, LocationName,LocationAddress, AllDoctors.ReferenceId AS DoctorReferenceId,AllDoctors.BaseTownId AS BaseTownId, DoctorName,\n" +
                            "       DoctorFrquency.Frequency,IFNULL(PlannedCount+UnplannedCount,0) as PlannedVisits,\n" +
                            "       IFNULL(PlannedExecutedCount+UnplannedCount,0) as ActualVisits2,\n" +
                            "      DoctorFrquency.Frequency - (CASE WHEN 1 = $isPlannedActivated THEN IFNULL(PlannedCount, 0) ELSE 0 END) - (CASE WHEN 1 = $isUnplannedCallAllowed THEN IFNULL(UnplannedCount, 0) ELSE 0 END) AS Status\n" +
                            "FROM AllDoctors\n" +
                            "  LEFT JOIN\n" +
                            "     (SELECT * FROM DoctorFreWorking WHERE Month1 = $monthId) DoctorFreWorking ON AllDoctors.ReferenceId = DoctorFreWorking.DoctorReferenceId\n" +
                            "  LEFT JOIN DoctorFrquency ON AllDoctors.ReferenceId = DoctorFrquency.DoctorReferenceId,\n" +
                            "    DoctorLocations,\n" +
                            "    PracticePlace,\n" +
                            "    EmployeeDoctorMapping\n" +
                            "WHERE AllDoctors.ReferenceId = DoctorLocations.ReferenceId\n" +
                            " AND DoctorLocations.LocationId NOT IN (" + listOfLocationIds.joinToString(
                        ", "
                    ) + ") \n" +
                            " AND DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId\n" +
                            "  AND EmployeeDoctorMapping.LocationId = DoctorLocations.LocationId\n" +
                            "AND EmployeeDoctorMapping.EmployeeId IN (" + employeeIds!!.joinToString(
                        ", "
                    ) + ") \n" +
                            "ORDER BY DoctorName",
                    null
                )
            }
            openCursor = query
            // An empty result closes the cursor and returns the empty list.
            if (!query.moveToFirst()) {
                query.close()
                return employeeCallsData2
            }
            do {
                val employeeCallsData: EmployeeCallsData = EmployeeCallsData()
                employeeCallsData.setDoctorName(
                    query.getString(
                        query.getColumnIndex("DoctorName")
                    )
                )
                employeeCallsData.setLocationAddress(
                    query.getString(
                        query.getColumnIndex("LocationAddress")
                    )
                )
                employeeCallsData.setDoctorReferenceId(
                    query.getString(
                        query.getColumnIndex("DoctorReferenceId")
                    )
                )
                employeeCallsData.setDoctorBaseTownId(
                    query.getInt(
                        query.getColumnIndex("BaseTownId")
                    )
                )
                // Employee fields come from the user, not from EmployeeDoctorMapping.
                employeeCallsData.setEmployeeReferenceId(user.getEmployeeReferenceId())
                employeeCallsData.setEmployeeName(user.getEmployeeName())
                employeeCallsData.setLocationId(
                    query.getInt(
                        query.getColumnIndex("LocationId")
                    )
                )
                employeeCallsData.setLocationName(
                    query.getString(
                        query.getColumnIndex("LocationName")
                    )
                )
                // The counter fields are copied only when hasFrequency is true.
                if (hasFrequency) {
                    employeeCallsData.setPlannedVisits(
                        query.getInt(
                            query.getColumnIndex("PlannedVisits")
                        )
                    )
                    employeeCallsData.setFrequency(
                        query.getInt(
                            query.getColumnIndex("Frequency")
                        )
                    )
                    employeeCallsData.setStatus(query.getInt(query.getColumnIndex("Status")))
                    employeeCallsData.setActualVisits(
                        query.getInt(query.getColumnIndex("ActualVisits2"))
                    )
                }
                doctorsList.add(employeeCallsData)
            } while (query.moveToNext())
            query.close()
            val doctorsListSingle =
                java.util.ArrayList<ReportData.EmployeeCallsData>()
            // The filter compares each row with the user's id, which every row was given above.
            for (doctors in doctorsList) {
                if (TextUtils.equals(
                        user.getEmployeeReferenceId(),
                        doctors.getEmployeeReferenceId()
                    )
                ) doctorsListSingle.add(doctors)
            }
            if (doctorsListSingle.isEmpty()) return employeeCallsData2
            // One ReportData, named after the first kept row's employee, wraps all kept rows.
            val activityData: ReportData = ReportData(
                doctorsListSingle[0].getEmployeeReferenceId(),
                doctorsListSingle[0].getEmployeeName()
            )
            activityData.setVisited(doctorsListSingle)
            employeeCallsData2.add(activityData)
            return employeeCallsData2
        } catch (e: java.lang.Exception) {
            // This catch closes any open cursor, logs, and returns the empty list itself.
            openCursor?.close()
            ErrorLogger.log(e)
            return employeeCallsData2
        }
    }

    /**
     * Receives the id list and date text as given; the grouping methods pass a yyyy-MM-dd string
     * or null, plus monthId unchanged.
     */
    abstract fun loadActualCalls(
        employeeList: List<String>?,
        format: String?,
        monthId: String?,
    ): List<ReportData.EmployeeCallsData>

    /**
     * Supplies the planned calls that groupPlannedByEmployee splits by employee reference id.
     */
    abstract fun loadPlannedCalls(
        employeeList: List<String>?,
        format: String?,
        monthId: String?,
    ): List<ReportData.EmployeeCallsData>

    abstract fun clearPlannedCalls(): Int

    abstract fun insertUpcomingCalls(upcomingCalls: List<UpcomingCalls.UpcomingCallsData>?): List<Long>

    /**
     * Returns 0 for a null or empty list. Otherwise it returns the sum of the Longs that
     * insertUpcomingCalls produces, so [3, 5] gives 8. The Long sum wraps on overflow.
     */
    open fun saveUpcomingCalls(
        upcomingCalls: List<UpcomingCalls.UpcomingCallsData>?,
        clearExisting: Boolean,
    ): Long {
        // The empty check comes first, so an empty list skips clearing even when clearExisting is
        // true.
        if (upcomingCalls == null || upcomingCalls.isEmpty()) {
            return 0L
        }
        // clearPlannedCalls is called only for its effect; its returned Int is not used.
        if (clearExisting) {
            clearPlannedCalls()
        }
        return insertUpcomingCalls(upcomingCalls).sum()
    }

}
