/*
 * Writes PlannedCalls rows and reads them back as per-employee call reports. insertUpcomingCalls
 * and clearPlannedCalls write the table, while saveUpcomingCalls wraps the inherited save logic in
 * a single transaction. The two load methods build SQL with a variable-length IN list for the
 * employee ids, bind the arguments in placeholder order and turn each cursor row into an
 * EmployeeCallsData. loadActualCalls joins planned calls to doctor, location, practice place and
 * team tables and left-joins visit deviations; loadPlannedCalls joins assigned chemists and fills
 * the same report columns with chemist data and constants, so both return the same shape.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belrarix.mrep.model.ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData;
import com.belrarix.mrep.model.WorkPlanApiModel.UpcomingCalls.UpcomingCallsData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Room DAO (generated). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlannedCallsDao extends VisitDeviationReports {
  private final RoomDatabase __db;

  // Binds one UpcomingCallsData at a time to the seven-column insert below and runs it for each
  // list element.
  private final EntityInsertionAdapter<UpcomingCallsData> __insertionAdapterOfUpcomingCallsData;

  // Shared delete statement for the whole table, acquired and released around each
  // clearPlannedCalls call.
  private final SharedSQLiteStatement __preparedStmtOfClearPlannedCalls;

  public PlannedCallsDao(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpcomingCallsData = new EntityInsertionAdapter<UpcomingCallsData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order fixes the bind indexes used in bind(): MeetingDate 1, MeetingTypeId 2,
        // ChemistId 3, Timing 4, TerritoryId 5, LocationId 6, EmployeeReferenceId 7; reordering
        // the columns means changing every index below, and OR IGNORE skips rows that break a
        // constraint instead of aborting.
        return "INSERT OR IGNORE INTO `PlannedCalls` (`MeetingDate`,`MeetingTypeId`,`ChemistId`,`Timing`,`TerritoryId`,`LocationId`,`EmployeeReferenceId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UpcomingCallsData entity) {
        // The three text columns (MeetingDate, Timing, EmployeeReferenceId) are bound as SQL NULL
        // when absent; the numeric ids are bound directly with no null check.
        if (entity.getMeetingDate() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMeetingDate());
        }
        statement.bindLong(2, entity.getMeetingTypeId());
        statement.bindLong(3, entity.getChemistId());
        if (entity.getTiming() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTiming());
        }
        statement.bindLong(5, entity.getTerritoryId());
        statement.bindLong(6, entity.getLocationId());
        if (entity.getEmployeeReferenceId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEmployeeReferenceId());
        }
      }
    };
    this.__preparedStmtOfClearPlannedCalls = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from PlannedCalls";
        return _query;
      }
    };
  }

  @Override
  public long saveUpcomingCalls(final List<? extends UpcomingCallsData> list,
      final boolean clearExisting) {
    // clearExisting is passed unchanged to the inherited save; because it all runs in one
    // transaction, an exception after a clear but before the inserts leaves the old rows in place.
    __db.beginTransaction();
    try {
      final long _result = super.saveUpcomingCalls(list, clearExisting);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertUpcomingCalls(final List<? extends UpcomingCallsData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the list in order inside one transaction and returns one row id per element, in
      // the same order as the input.
      final List<Long> _result = __insertionAdapterOfUpcomingCallsData.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearPlannedCalls() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPlannedCalls.acquire();
    __db.beginTransaction();
    try {
      // The result is the number of PlannedCalls rows deleted, 0 for an already empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPlannedCalls.release(_stmt);
    }
  }

  @NonNull
  @Override
  public List<EmployeeCallsData> loadActualCalls(final List<String> employeeIds, final String day,
      final String month) {
    // The SQL is assembled at call time because the IN list needs one placeholder per employee id,
    // which a fixed query string can't supply.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT pc.TerritoryId as TerritoryId,");
    _stringBuilder.append("\n");
    // TerritoryCode uses the row's own value when present and otherwise the code from any
    // VisitDeviation row with the same TerritoryId; LIMIT 1 keeps the subquery to a single value
    // when several rows match.
    _stringBuilder.append("                IFNULL(TerritoryCode, (SELECT TerritoryCode");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                       FROM VisitDeviation");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                       WHERE pc.TerritoryId = TerritoryId");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                       LIMIT 1))    AS TerritoryCode,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                pc.EmployeeReferenceId as EmployeeReferenceId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                pc.EmployeeName as EmployeeName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                pc.LocationId as LocationId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                pc.LocationName as LocationName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                pc.LocationAddress as LocationAddress,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                pc.DoctorReferenceId as DoctorReferenceId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                pc.DoctorName as DoctorName,");
    _stringBuilder.append("\n");
    // IFNULL replaces NULLs, as produced when no deviation row matches, with fixed defaults:
    // ActualVisits 0, PlannedVisits 0, Compliance 0, Frequency 4, EventType ZERO_FREQUENCY and
    // VisitStatus NON VISITED.
    _stringBuilder.append("                IFNULL(ActualVisits, 0)                ActualVisits,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                IFNULL(PlannedVisits, 0)               PlannedVisits,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                IFNULL(Compliance, 0)               AS Compliance,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                IFNULL(Frequency, 4)                AS Frequency,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                IFNULL(EventType, 'ZERO_FREQUENCY') AS EventType,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                IFNULL(VisitStatus, 'NON VISITED')  as VisitStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                Month,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                Timing");
    _stringBuilder.append("\n");
    // The inner select is an inner join, so a planned call drops out unless its location, that
    // location's practice place, its employee in TeamMembers and the doctor in AllDoctors all
    // exist; DoctorReferenceId is taken from the DoctorLocations row.
    _stringBuilder.append("FROM (SELECT pc.*, dl.ReferenceId AS DoctorReferenceId , DoctorName, LocationName, LocationAddress, EmployeeName");
    _stringBuilder.append("\n");
    _stringBuilder.append("      FROM PlannedCalls pc,");
    _stringBuilder.append("\n");
    _stringBuilder.append("           DoctorLocations dl,");
    _stringBuilder.append("\n");
    _stringBuilder.append("           PracticePlace pp,");
    _stringBuilder.append("\n");
    _stringBuilder.append("           TeamMembers ps,");
    _stringBuilder.append("\n");
    _stringBuilder.append("           AllDoctors d");
    _stringBuilder.append("\n");
    _stringBuilder.append("      WHERE pc.LocationId = dl.LocationId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND dl.PracticePlaceId = pp.PracticePlaceId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND pc.EmployeeReferenceId = ps.EmployeeReferenceId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND dl.ReferenceId = d.ReferenceId");
    _stringBuilder.append("\n");
    _stringBuilder.append("     ) pc");
    _stringBuilder.append("\n");
    // LEFT JOIN keeps planned calls that have no deviation row; a row matches only when both the
    // doctor and the employee reference ids agree, and several matches give several rows, which
    // DISTINCT merges only when all selected columns are equal.
    _stringBuilder.append("         LEFT JOIN VisitDeviation vd");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   ON pc.DoctorReferenceId = vd.DoctorReferenceId AND pc.EmployeeReferenceId = vd.EmployeeReferenceId");
    _stringBuilder.append("\n");
    // The first placeholder is compared with Timing and the second with MeetingDate; the binding
    // code below has to keep that order.
    _stringBuilder.append("WHERE pc.Timing = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("  AND pc.MeetingDate = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("  AND pc.EmployeeReferenceId IN (");
    // Example: three employee ids give IN (?,?,?), an argument count of 2 + 3 = 5, and bind
    // indexes 3, 4 and 5 for the ids; an empty list adds no placeholders and only the two fixed
    // arguments are bound.
    final int _inputSize = employeeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The month argument fills placeholder 1 (pc.Timing) and day fills placeholder 2
    // (pc.MeetingDate); a null for either is bound as NULL, and since = NULL is never true in SQL
    // the query then returns no rows.
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 2;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 3;
    // Ids are bound in list order starting at index 3; a null id is bound as NULL and can't match
    // any EmployeeReferenceId.
    for (String _item : employeeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by alias once, before the loop; getColumnIndexOrThrow fails
      // at once if the SQL stops producing one of these names.
      final int _cursorIndexOfTerritoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TerritoryCode");
      final int _cursorIndexOfEmployeeReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeReferenceId");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeName");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationId");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationName");
      final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationAddress");
      final int _cursorIndexOfDoctorReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorReferenceId");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorName");
      final int _cursorIndexOfActualVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "ActualVisits");
      final int _cursorIndexOfPlannedVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "PlannedVisits");
      final int _cursorIndexOfCompliance = CursorUtil.getColumnIndexOrThrow(_cursor, "Compliance");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "Frequency");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "EventType");
      final int _cursorIndexOfVisitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitStatus");
      final int _cursorIndexOfTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "Timing");
      // The list is presized to the cursor's row count, and the loop adds one object per row in
      // cursor order.
      final List<EmployeeCallsData> _result = new ArrayList<EmployeeCallsData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EmployeeCallsData _item_1 = new EmployeeCallsData();
        final String _val;
        // Text columns are read as null when the cursor holds NULL, so the setters receive null
        // rather than a string.
        if (_cursor.isNull(_cursorIndexOfTerritoryCode)) {
          _val = null;
        } else {
          _val = _cursor.getString(_cursorIndexOfTerritoryCode);
        }
        _item_1.setTerritoryCode(_val);
        final String _val_1;
        if (_cursor.isNull(_cursorIndexOfEmployeeReferenceId)) {
          _val_1 = null;
        } else {
          _val_1 = _cursor.getString(_cursorIndexOfEmployeeReferenceId);
        }
        _item_1.setEmployeeReferenceId(_val_1);
        final String _val_2;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _val_2 = null;
        } else {
          _val_2 = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        _item_1.setEmployeeName(_val_2);
        // LocationId is read with getInt and no null check.
        _item_1.setLocationId(_cursor.getInt(_cursorIndexOfLocationId));
        final String _val_3;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _val_3 = null;
        } else {
          _val_3 = _cursor.getString(_cursorIndexOfLocationName);
        }
        _item_1.setLocationName(_val_3);
        final String _val_4;
        if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
          _val_4 = null;
        } else {
          _val_4 = _cursor.getString(_cursorIndexOfLocationAddress);
        }
        _item_1.setLocationAddress(_val_4);
        final String _val_5;
        if (_cursor.isNull(_cursorIndexOfDoctorReferenceId)) {
          _val_5 = null;
        } else {
          _val_5 = _cursor.getString(_cursorIndexOfDoctorReferenceId);
        }
        _item_1.setDoctorReferenceId(_val_5);
        final String _val_6;
        if (_cursor.isNull(_cursorIndexOfDoctorName)) {
          _val_6 = null;
        } else {
          _val_6 = _cursor.getString(_cursorIndexOfDoctorName);
        }
        _item_1.setDoctorName(_val_6);
        // Because of the IFNULL defaults in the SQL, these four numeric columns don't come back
        // NULL in this query.
        _item_1.setActualVisits(_cursor.getInt(_cursorIndexOfActualVisits));
        _item_1.setPlannedVisits(_cursor.getInt(_cursorIndexOfPlannedVisits));
        _item_1.setCompliance(_cursor.getInt(_cursorIndexOfCompliance));
        _item_1.setFrequency(_cursor.getInt(_cursorIndexOfFrequency));
        final String _val_7;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _val_7 = null;
        } else {
          _val_7 = _cursor.getString(_cursorIndexOfEventType);
        }
        _item_1.setEventType(_val_7);
        final String _val_8;
        if (_cursor.isNull(_cursorIndexOfVisitStatus)) {
          _val_8 = null;
        } else {
          _val_8 = _cursor.getString(_cursorIndexOfVisitStatus);
        }
        _item_1.setVisitStatus(_val_8);
        final String _val_9;
        if (_cursor.isNull(_cursorIndexOfTiming)) {
          _val_9 = null;
        } else {
          _val_9 = _cursor.getString(_cursorIndexOfTiming);
        }
        _item_1.setTiming(_val_9);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  @Override
  public List<EmployeeCallsData> loadPlannedCalls(final List<String> employeeIds, final String day,
      final String month) {
    // Same output shape as loadActualCalls but built from chemists: ChemistId fills both
    // LocationId and DoctorReferenceId, ChemistName fills DoctorName and Address fills
    // LocationAddress, so chemist calls fit the same report rows.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT pc.TerritoryId as TerritoryId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                pc.EmployeeReferenceId as EmployeeReferenceId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                pc.EmployeeName as EmployeeName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                pc.ChemistId as LocationId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                pc.ChemistName as DoctorName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                pc.Address as LocationAddress,");
    _stringBuilder.append("\n");
    // With no deviation data joined, TerritoryCode, LocationName, EventType and VisitStatus are
    // constant empty strings, the visit counts and Compliance are 0 and Frequency is 4.
    _stringBuilder.append("                '' as TerritoryCode,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                '' as LocationName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                pc.ChemistId as DoctorReferenceId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                0                ActualVisits,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                0               PlannedVisits,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                0               AS Compliance,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                4   AS Frequency,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                '' AS EventType,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ''  as VisitStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                Timing");
    _stringBuilder.append("\n");
    // Only planned calls with MeetingTypeId 79, whose chemist is in AllChemist with Assigned = 1
    // and whose employee is in TeamMembers, pass the inner join.
    _stringBuilder.append("FROM (SELECT pc.*, ChemistName, Address, EmployeeName");
    _stringBuilder.append("\n");
    _stringBuilder.append("      FROM PlannedCalls pc,");
    _stringBuilder.append("\n");
    _stringBuilder.append("           AllChemist ac,");
    _stringBuilder.append("\n");
    _stringBuilder.append("           TeamMembers ps");
    _stringBuilder.append("\n");
    _stringBuilder.append("      WHERE pc.ChemistId = ac.ChemistId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND pc.EmployeeReferenceId = ps.EmployeeReferenceId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND ac.Assigned = 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND pc.MeetingTypeId = 79");
    _stringBuilder.append("\n");
    _stringBuilder.append("     ) pc");
    _stringBuilder.append("\n");
    // As in loadActualCalls, month is bound to the Timing placeholder and day to the MeetingDate
    // placeholder.
    _stringBuilder.append("WHERE pc.Timing = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("  AND pc.MeetingDate = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("  AND pc.EmployeeReferenceId IN (");
    // Example: two ids give IN (?,?), an argument count of 4 and bind indexes 3 and 4 for the ids.
    final int _inputSize = employeeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    // The argument count given to acquire must equal the placeholders in the SQL: two fixed ones
    // plus one per id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 2;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 3;
    for (String _item : employeeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmployeeReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeReferenceId");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeName");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationId");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorName");
      final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationAddress");
      final int _cursorIndexOfTerritoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TerritoryCode");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationName");
      final int _cursorIndexOfDoctorReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorReferenceId");
      final int _cursorIndexOfActualVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "ActualVisits");
      final int _cursorIndexOfPlannedVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "PlannedVisits");
      final int _cursorIndexOfCompliance = CursorUtil.getColumnIndexOrThrow(_cursor, "Compliance");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "Frequency");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "EventType");
      final int _cursorIndexOfVisitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitStatus");
      final int _cursorIndexOfTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "Timing");
      // The loop builds one EmployeeCallsData per cursor row, in cursor order.
      final List<EmployeeCallsData> _result = new ArrayList<EmployeeCallsData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EmployeeCallsData _item_1 = new EmployeeCallsData();
        final String _val;
        if (_cursor.isNull(_cursorIndexOfEmployeeReferenceId)) {
          _val = null;
        } else {
          _val = _cursor.getString(_cursorIndexOfEmployeeReferenceId);
        }
        _item_1.setEmployeeReferenceId(_val);
        final String _val_1;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _val_1 = null;
        } else {
          _val_1 = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        _item_1.setEmployeeName(_val_1);
        // LocationId here holds the ChemistId selected under that alias.
        _item_1.setLocationId(_cursor.getInt(_cursorIndexOfLocationId));
        final String _val_2;
        if (_cursor.isNull(_cursorIndexOfDoctorName)) {
          _val_2 = null;
        } else {
          _val_2 = _cursor.getString(_cursorIndexOfDoctorName);
        }
        _item_1.setDoctorName(_val_2);
        final String _val_3;
        if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
          _val_3 = null;
        } else {
          _val_3 = _cursor.getString(_cursorIndexOfLocationAddress);
        }
        _item_1.setLocationAddress(_val_3);
        final String _val_4;
        if (_cursor.isNull(_cursorIndexOfTerritoryCode)) {
          _val_4 = null;
        } else {
          _val_4 = _cursor.getString(_cursorIndexOfTerritoryCode);
        }
        _item_1.setTerritoryCode(_val_4);
        final String _val_5;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _val_5 = null;
        } else {
          _val_5 = _cursor.getString(_cursorIndexOfLocationName);
        }
        _item_1.setLocationName(_val_5);
        final String _val_6;
        // DoctorReferenceId also holds the ChemistId, read back from the cursor as a string.
        if (_cursor.isNull(_cursorIndexOfDoctorReferenceId)) {
          _val_6 = null;
        } else {
          _val_6 = _cursor.getString(_cursorIndexOfDoctorReferenceId);
        }
        _item_1.setDoctorReferenceId(_val_6);
        // These values are the SQL constants 0, 0, 0 and 4, the same for every row.
        _item_1.setActualVisits(_cursor.getInt(_cursorIndexOfActualVisits));
        _item_1.setPlannedVisits(_cursor.getInt(_cursorIndexOfPlannedVisits));
        _item_1.setCompliance(_cursor.getInt(_cursorIndexOfCompliance));
        _item_1.setFrequency(_cursor.getInt(_cursorIndexOfFrequency));
        final String _val_7;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _val_7 = null;
        } else {
          _val_7 = _cursor.getString(_cursorIndexOfEventType);
        }
        _item_1.setEventType(_val_7);
        final String _val_8;
        if (_cursor.isNull(_cursorIndexOfVisitStatus)) {
          _val_8 = null;
        } else {
          _val_8 = _cursor.getString(_cursorIndexOfVisitStatus);
        }
        _item_1.setVisitStatus(_val_8);
        final String _val_9;
        if (_cursor.isNull(_cursorIndexOfTiming)) {
          _val_9 = null;
        } else {
          _val_9 = _cursor.getString(_cursorIndexOfTiming);
        }
        _item_1.setTiming(_val_9);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // None of this DAO's queries needs a type converter, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
