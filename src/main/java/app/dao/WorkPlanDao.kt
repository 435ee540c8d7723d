/*
 * Keeps the stored login and work-plan record in the WorkPlanBase table, using raw queries through
 * AppDb's open helper; only deleteAll comes from a subclass. insertWorkPlan clears the table,
 * writes one row and hands the bean to AppUtils.saveWorkPlan. readWorkPlan loads that row back
 * into a LoginResponse.DataBean. The update methods change columns on the row matched by Username,
 * and isValidLogin checks credentials against it. Most methods catch exceptions and return 0,
 * false or a default bean instead of throwing.
 */
package app.dao

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.LoginResponse
import com.belrarix.mrep.util.AppUtils
import logging.ErrorLogger

abstract class WorkPlanDao {

    abstract fun deleteAll(): Int

    /**
     * This silences the lint check on getColumnIndex, which can return -1 when a column is
     * missing.
     */
    @SuppressLint("Range")
    open fun readWorkPlan(): LoginResponse.DataBean {
        // This bean is returned with its defaults when the table is empty or an exception occurs;
        // a failure partway through leaves the fields read so far already filled.
        val bean = LoginResponse.DataBean()
        try {
            val db = AppDb.getInstance().openHelper.readableDatabase
            val cursor = db.query("SELECT * FROM WorkPlanBase")
            // When the table is empty, the cursor is closed here and the default bean is returned.
            if (!cursor.moveToFirst()) {
                cursor.close()
                return bean
            }
            if (cursor.count > 0) {
                // This reads the last row in query order; because insertWorkPlan clears the table
                // first, there is normally only one row.
                cursor.moveToLast()
                bean.teamReferenceId = cursor.getString(cursor.getColumnIndex("TeamReferenceId"))
                bean.workPlanBasis = cursor.getString(cursor.getColumnIndex("WorkPlanBase"))
                bean.workPlanUploadBefore = cursor.getString(cursor.getColumnIndex("UploadBefore"))
                bean.password = cursor.getString(cursor.getColumnIndex("Password"))
                bean.designationId = cursor.getInt(cursor.getColumnIndex("DesignationId"))
                bean.designationLevel = cursor.getInt(cursor.getColumnIndex("DesignationLevel"))
                bean.designationName = cursor.getString(cursor.getColumnIndex("DesignationName"))
                bean.employeeName = cursor.getString(cursor.getColumnIndex("EmployeeName"))
                bean.employeeReferenceId = cursor.getString(cursor.getColumnIndex("Username"))
                bean.teamName = cursor.getString(cursor.getColumnIndex("TeamName"))
                bean.territoryCode = cursor.getString(cursor.getColumnIndex("TerritoryCode"))
                bean.employeeId = cursor.getInt(cursor.getColumnIndex("EmployeeId"))
                bean.backupMailingAddress = cursor.getString(cursor.getColumnIndex("BackupEmail"))
                bean.accessToken = cursor.getString(cursor.getColumnIndex("AccessToken"))
                bean.tokenType = cursor.getString(cursor.getColumnIndex("TokenType"))
                bean.status = cursor.getString(cursor.getColumnIndex("status"))
                // The flags are stored as integers, and only 1 counts as true, so 0 or any other
                // value gives false.
                bean.isRestrictPlanEvents = cursor.getInt(cursor.getColumnIndex("RestrictPlanEvents")) == 1
                bean.isRestrictNonPlanEvents = cursor.getInt(cursor.getColumnIndex("RestrictNonPlanEvents")) == 1
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bean
    }

    open fun insertWorkPlan(entity: LoginResponse.DataBean?): Long {
        var row = 0L
        // A null bean returns 0 without touching the table.
        if (entity == null)
            return row
        try {
            // Clearing first keeps the table to the single row written below, which is the row
            // readWorkPlan later reads.
            deleteAll()
            val values = ContentValues()
            values.put("TeamReferenceId", entity.teamReferenceId)
            values.put("WorkPlanBase", entity.workPlanBasis)
            values.put("UploadBefore", entity.workPlanUploadBefore)
            values.put("Username", entity.employeeReferenceId)
            values.put("EmployeeName", entity.employeeName)
            values.put("Password", entity.password)
            values.put("DesignationId", entity.designationId)
            values.put("DesignationName", entity.designationName)
            values.put("DesignationLevel", entity.designationLevel)
            values.put("TeamName", entity.teamName)
            values.put("TerritoryCode", entity.territoryCode)
            values.put("EmployeeId", entity.employeeId)
            values.put("BackupEmail", entity.backupMailingAddress)
            values.put("BackupEmail", entity.backupMailingAddress)
            values.put("AccessToken", entity.accessToken)
            values.put("TokenType", entity.tokenType)
            // Booleans are stored as integers, which readWorkPlan reads back and compares with 1.
            values.put("RestrictPlanEvents", entity.isRestrictPlanEvents)
            values.put("RestrictNonPlanEvents", entity.isRestrictNonPlanEvents)
            values.put("status", entity.status)

            val db = AppDb.getInstance().openHelper.writableDatabase
            // insert returns the new row id, or -1 when the row is not written.
            row = db.insert("WorkPlanBase", SQLiteDatabase.CONFLICT_IGNORE, values)
            // This runs only when no exception came earlier, even if insert returned -1.
            AppUtils.saveWorkPlan(entity)
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
        // The result is 0 for a null bean or an exception, -1 for an unwritten row, and otherwise
        // the new row id.
        return row
    }

    open fun updateTerritoryCode(referenceId: String, territoryCode: String): Long {
        try {
            val values = ContentValues()
            values.put("TerritoryCode", territoryCode)

            val args = arrayOf(referenceId)
            val db = AppDb.getInstance().openHelper.writableDatabase
            // This returns the number of rows whose Username equals referenceId, which is 0 when
            // none match; an exception also gives 0.
            return db.update("WorkPlanBase", SQLiteDatabase.CONFLICT_IGNORE, values, "Username = ?", args).toLong()
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
        return 0
    }

    open fun updateCredentials(referenceId: String, password: String?): Long {
        try {
            val values = ContentValues()
            // Username is set to the same value it is matched on, so only Password actually
            // changes.
            values.put("Username", referenceId)
            values.put("Password", password)

            val args = arrayOf(referenceId)
            val db = AppDb.getInstance().openHelper.writableDatabase
            return db.update("WorkPlanBase", SQLiteDatabase.CONFLICT_IGNORE, values, "Username = ?", args).toLong()
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
        return 0
    }

    /**
     * Null arguments are stored as NULL, so those columns are overwritten rather than left
     * unchanged.
     */
    open fun updateWorkPlanSettings(referenceId: String, workPlanBase: String?, uploadBefore: String?, isPlanRestricted: Boolean?, isNonPlanRestricted: Boolean?): Long {
        try {
            val values = ContentValues()
            values.put("Username", referenceId)
            values.put("WorkPlanBase", workPlanBase)
            values.put("UploadBefore", uploadBefore)
            values.put("RestrictPlanEvents", isPlanRestricted)
            values.put("RestrictNonPlanEvents", isNonPlanRestricted)

            val args = arrayOf(referenceId)
            val db = AppDb.getInstance().openHelper.writableDatabase
            return db.update("WorkPlanBase", SQLiteDatabase.CONFLICT_IGNORE, values, "Username = ?", args).toLong()
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
        return 0
    }

    open fun isValidLogin(username: String, password: String, territoryCode: String): Boolean {
        try {
            // The values are bound to the ? placeholders, and a row must match all three exactly.
            val cursor = AppDb.getInstance().query("SELECT * FROM WorkPlanBase WHERE Username = ? AND Password = ? AND TerritoryCode = ?", arrayOf(username, password, territoryCode))
            // moveToFirst is true only when at least one row matched.
            val isValid = cursor.moveToFirst()
            cursor.close()
            return isValid
        } catch (ex: Exception) {
            // The exception is logged through AppUtils, and the method falls through to return
            // false.
            AppUtils.logException(ex)
        }
        return false
    }

    /** Keeps the new password of the stored login, so the next offline login accepts it. */
    open fun updatePassword(username: String?, password: String?): Int {
        // Unlike the other update methods, this one has no try/catch, so database exceptions reach
        // the caller.
        val values = ContentValues()
        values.put("Password", password)
        return AppDb.getInstance().openHelper.writableDatabase
            .update("WorkPlanBase", SQLiteDatabase.CONFLICT_IGNORE, values, "Username = ?", arrayOf(username))
    }
}
