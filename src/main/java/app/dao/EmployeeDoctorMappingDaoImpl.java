/*
 * Reads and writes the EmployeeDoctorMapping table, which links an employee id and a territory
 * code to a location id. It joins that table with DoctorLocations and TeamMembers for counts and
 * targeted deletes. Writes run inside a transaction that commits only on normal completion. Reads
 * run a bound query and return the first column of the first row as an int, or 0 when there is no
 * row. Two delete statements are shared and reused. The list-based delete builds its SQL on every
 * call, because its placeholder count depends on the input size. Every instance method except
 * countDoctorMappings first asserts it is off the main thread.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belrarix.mrep.deserialize.EmployeeDoctorMappingAPI;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmployeeDoctorMappingDaoImpl implements EmployeeDoctorMappingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EmployeeDoctorMappingAPI.Data> __insertionAdapterOfData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByReference;

  public EmployeeDoctorMappingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfData = new EntityInsertionAdapter<EmployeeDoctorMappingAPI.Data>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `EmployeeDoctorMapping` (`LocationId`,`EmployeeId`,`TerritoryCode`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          EmployeeDoctorMappingAPI.Data value) {
        // LocationId and EmployeeId are bound as integers with no null branch. Only TerritoryCode
        // can become NULL.
        statement.bindLong(1, value.getLocationId());
        statement.bindLong(2, value.getEmployeeId());
        if (value.getTerritoryCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTerritoryCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from EmployeeDoctorMapping";
        return _query;
      }
    };
    // The SQL uses numbered parameters. ?1 is matched against DoctorLocations.ReferenceId. ?2
    // appears twice, in the outer WHERE and in the subquery, so a single binding fills both
    // places.
    this.__preparedStmtOfDeleteByReference = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the bound employee's mappings at a matched location are removed; other employees'
        // mappings there stay.
        final String _query = "delete from EmployeeDoctorMapping\nwhere EmployeeId = ?2 and LocationId in (select DISTINCT dl.LocationId from DoctorLocations dl,EmployeeDoctorMapping edm\nwhere dl.LocationId = edm.LocationId\nand dl.ReferenceId = ?1 and edm.EmployeeId = ?2)";
        return _query;
      }
    };
  }

  // Returns the number of mapping rows whose employee is in TeamMembers. It changes no rows.
  @Override
  public int getCount() {
    final String _sql = "SELECT count(*) FROM EmployeeDoctorMapping WHERE EmployeeId IN (SELECT EmployeeId FROM TeamMembers)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // count(*) always yields exactly one row, so the 0 branch covers only a cursor that cannot
      // reach its first row.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public long insert(EmployeeDoctorMappingAPI.Data mapping) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped a conflicting row.
      final long _result = __insertionAdapterOfData.insertAndReturnId(mapping);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByLocation(List<Integer> empIds, int locId) {
    __db.assertNotMainThread();
    // Example: empIds [5, 7] and locId 12 build "... WHERE LocationId = ? AND EmployeeId IN
    // (?,?)". The code then binds 12 at position 1 and 5 and 7 at positions 2 and 3. The statement
    // is compiled fresh on each call because its text changes with the list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM EmployeeDoctorMapping WHERE LocationId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND EmployeeId IN (");
    final int _inputSize = empIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, locId);
    _argIndex = 2;
    for (Integer _item : empIds) {
      // A null entry binds NULL. NULL never compares equal in SQL, so that slot matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByEmployeeId(String empId) {
    // This method only reads and deletes nothing. It returns how many distinct employees are
    // mapped to any location whose DoctorLocations.ReferenceId equals empId.
    final String _sql = "select count(distinct edm.EmployeeId) from DoctorLocations dl,EmployeeDoctorMapping edm\n"
            + " where dl.LocationId = edm.LocationId\n"
            + " and dl.ReferenceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (empId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, empId);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertAll(List<? extends EmployeeDoctorMappingAPI.Data> mappings) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. Conflicting rows are skipped, and their ids
      // come back as -1.
      final List<Long> _result = __insertionAdapterOfData.insertAndReturnIdsList(mappings);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteDoctorMapping(int locId, String oldId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByReference.acquire();
    // oldId fills ?1, the reference id, and locId fills ?2, the value compared with EmployeeId.
    // Example: oldId "R1" and locId 9 delete employee 9's rows at each location that
    // DoctorLocations ties to R1. Other employees' rows at those locations stay.
    int _argIndex = 1;
    if (oldId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, locId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByReference.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int countDoctorMappings(String referenceId) {
    // This counts mapping rows, not distinct employees. A location carrying reference id R with
    // three mapped employees adds 3 to the result.
    final String _sql = "SELECT count(*) FROM EmployeeDoctorMapping edm, DoctorLocations dl WHERE dl.LocationId = edm.LocationId AND dl.ReferenceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (referenceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, referenceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
