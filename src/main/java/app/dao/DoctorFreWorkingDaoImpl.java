/*
 * Implements the doctor visit-count store on a Room database, moving data between the
 * DoctorFreWorking table and response items or entities. Inserts, updates and the full-table
 * delete use adapters or a shared statement. These are built once in the constructor and reused on
 * every call, and each call runs in its own transaction. The two reads bind their arguments into a
 * pooled query, read the cursor, and release both in finally. The increment, decrement and
 * bulk-save methods run the superclass's logic inside one transaction, so its steps commit
 * together or not at all.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.DoctorFreWorkingEntity;

import com.belrarix.mrep.deserialize.DoctorFreWorkingResponse;

import java.util.Collections;
import java.util.List;
import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DoctorFreWorkingDaoImpl extends DoctorFrequencyCounter {
  private final RoomDatabase __db;

  // Binds response items, not entities, so data from the server goes straight into the table.
  // INSERT OR IGNORE skips a row that breaks a table constraint instead of raising an error.
  private final EntityInsertionAdapter<DoctorFreWorkingResponse.DataItem> __insertionAdapterOfDataItem;

  // Rewrites every column of the row whose _Id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<DoctorFreWorkingEntity> __updateAdapterOfDoctorFreWorkingEntity;

  // Shared statement that empties the whole table; refreshFrequencyCache must acquire and release
  // it around each use.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DoctorFreWorkingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataItem = new EntityInsertionAdapter<DoctorFreWorkingResponse.DataItem>(__db) {
      @Override
      public String createQuery() {
        // Bind indices follow this column order, so index 1 is the month, 3 the doctor id and 4
        // the year.
        return "INSERT OR IGNORE INTO `DoctorFreWorking` (`Month1`,`PlannedCount`,`DoctorReferenceId`,`Year1`,`UnplannedCount`,`PlannedExecutedCount`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          DoctorFreWorkingResponse.DataItem value) {
        // Each nullable wrapper is bound as NULL rather than unboxed, since unboxing null would
        // throw a NullPointerException.
        if (value.getMonth() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getMonth());
        }
        if (value.getPlannedCount() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getPlannedCount());
        }
        if (value.getDoctorReferenceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDoctorReferenceId());
        }
        if (value.getYear() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getYear());
        }
        if (value.getUnplannedCount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getUnplannedCount());
        }
        if (value.getPlannedExecutedCount() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getPlannedExecutedCount());
        }
      }
    };
    this.__updateAdapterOfDoctorFreWorkingEntity = new EntityDeletionOrUpdateAdapter<DoctorFreWorkingEntity>(__db) {
      @Override
      public String createQuery() {
        // _Id appears twice, once in SET and once in WHERE, so the binder fills index 1 and index
        // 8 with the same id.
        return "UPDATE OR ABORT `DoctorFreWorking` SET `_Id` = ?,`DoctorReferenceId` = ?,`PlannedCount` = ?,`UnplannedCount` = ?,`PlannedExecutedCount` = ?,`Month1` = ?,`Year1` = ? WHERE `_Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          DoctorFreWorkingEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getDoctorReferenceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDoctorReferenceId());
        }
        if (entity.getPlannedCount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getPlannedCount());
        }
        if (entity.getUnplannedCount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getUnplannedCount());
        }
        if (entity.getPlannedExecutedCount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPlannedExecutedCount());
        }
        if (entity.getMonth() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getMonth());
        }
        if (entity.getYear() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getYear());
        }
        // A null id gives WHERE `_Id` = NULL, which matches no row, so the update changes nothing
        // and returns 0.
        if (entity.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed.
        final String _query = "delete from DoctorFreWorking";
        return _query;
      }
    };
  }

  @Override
  public long insertFrequency(final DoctorFreWorkingResponse.DataItem dataItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. A row skipped by OR IGNORE yields -1 instead of an id.
      long _result = __insertionAdapterOfDataItem.insertAndReturnId(dataItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertFrequencies(final List<DoctorFreWorkingResponse.DataItem> dataItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per item, in list order, with -1 for skipped items. All items share one
      // transaction, so an exception rolls back the whole batch.
      List<Long> _result = __insertionAdapterOfDataItem.insertAndReturnIdsList(dataItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateFrequency(final DoctorFreWorkingEntity workingEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows changed: 1 when the _Id exists, 0 otherwise.
      _total +=__updateAdapterOfDoctorFreWorkingEntity.handle(workingEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void refreshFrequencyCache() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and is returned in the finally block
    // below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // This runs after endTransaction() even when execution throws, so the shared statement is
      // always passed back.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public DoctorFreWorkingEntity findFrequencyRecord(final String doctorId, final int selectMonth) {
    // The filter is on doctor and month only. Rows for the same month in different years both
    // match, and only the first one is returned.
    final String _sql = "select * from DoctorFreWorking where DoctorReferenceId = ? \nand Month1 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null doctorId binds NULL, and "= NULL" is never true, so the method then returns null.
    if (doctorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctorId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, selectMonth);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a schema
      // mismatch fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
      final int _cursorIndexOfDoctorReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorReferenceId");
      final int _cursorIndexOfPlannedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PlannedCount");
      final int _cursorIndexOfUnplannedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnplannedCount");
      final int _cursorIndexOfPlannedExecutedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PlannedExecutedCount");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "Month1");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year1");
      final DoctorFreWorkingEntity _result;
      // Only the first row is mapped. An empty result gives null, not an exception.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpDoctorReferenceId;
        if (_cursor.isNull(_cursorIndexOfDoctorReferenceId)) {
          _tmpDoctorReferenceId = null;
        } else {
          _tmpDoctorReferenceId = _cursor.getString(_cursorIndexOfDoctorReferenceId);
        }
        final Integer _tmpPlannedCount;
        if (_cursor.isNull(_cursorIndexOfPlannedCount)) {
          _tmpPlannedCount = null;
        } else {
          _tmpPlannedCount = _cursor.getInt(_cursorIndexOfPlannedCount);
        }
        final Integer _tmpUnplannedCount;
        if (_cursor.isNull(_cursorIndexOfUnplannedCount)) {
          _tmpUnplannedCount = null;
        } else {
          _tmpUnplannedCount = _cursor.getInt(_cursorIndexOfUnplannedCount);
        }
        final Integer _tmpPlannedExecutedCount;
        if (_cursor.isNull(_cursorIndexOfPlannedExecutedCount)) {
          _tmpPlannedExecutedCount = null;
        } else {
          _tmpPlannedExecutedCount = _cursor.getInt(_cursorIndexOfPlannedExecutedCount);
        }
        final Integer _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        }
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        _result = new DoctorFreWorkingEntity(_tmpId,_tmpDoctorReferenceId,_tmpPlannedCount,_tmpUnplannedCount,_tmpPlannedExecutedCount,_tmpMonth,_tmpYear);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int queryVisitCount(final String doctorId, final int selectMonth,
      final Integer includeUnplanned, final Integer includePlanned) {
    // A flag equal to 1 subtracts the matching visit count from the doctor's frequency.
    final String _sql = "select Frequency - (CASE WHEN 1 = ? THEN IFNULL(PlannedCount, 0) ELSE 0 END) -\n       (CASE WHEN 1 = ? THEN IFNULL(UnplannedCount, 0) ELSE 0 END) AS Status\nFROM DoctorFrquency LEFT JOIN DoctorFreWorking ON DoctorFrquency.DoctorReferenceId = DoctorFreWorking.DoctorReferenceId AND Month1 = ?\nwhere  DoctorFrquency.DoctorReferenceId = ?";
    // Placeholders are bound in SQL order. The first one is includePlanned, which gates
    // PlannedCount, even though the signature lists includeUnplanned first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (includePlanned == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, includePlanned);
    }
    _argIndex = 2;
    if (includeUnplanned == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, includeUnplanned);
    }
    _argIndex = 3;
    // The month sits in the JOIN condition, not the WHERE. A doctor with no working row for that
    // month still yields a row, with both counts NULL and so treated as 0.
    _statement.bindLong(_argIndex, selectMonth);
    _argIndex = 4;
    if (doctorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctorId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Example: Frequency 4, PlannedCount 2, UnplannedCount 1. Both flags 1 gives 4−2−1 = 1, only
      // the planned flag gives 2, and no working row for the month gives 4. A doctor missing from
      // DoctorFrquency produces no row, so 0 is returned.
      if (_cursor.moveToFirst()) {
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
  public void incrementVisitCount(final String doctorId, final DateTime date) {
    // All of the superclass's work runs between beginTransaction() and endTransaction().
    // setTransactionSuccessful() is reached only when it returns without throwing.
    __db.beginTransaction();
    try {
      super.incrementVisitCount(doctorId,date);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void incrementUnplannedCount(final String doctorId, final DateTime date) {
    // Same wrapping as incrementVisitCount: the superclass's unplanned-count change commits only
    // if it returns without throwing.
    __db.beginTransaction();
    try {
      super.incrementUnplannedCount(doctorId,date);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void decrementVisitCount(final String doctorId, final DateTime date) {
    // Same wrapping for the decrement. An exception from the superclass ends the transaction
    // without marking it successful, so its writes roll back.
    __db.beginTransaction();
    try {
      super.decrementVisitCount(doctorId,date);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long saveDoctorFrequencies(final List<DoctorFreWorkingResponse.DataItem> doctorFreWorkings,
      final boolean deleteBefore) {
    // Whatever the superclass does with the list and deleteBefore commits as one unit. Its
    // returned long is passed through unchanged.
    __db.beginTransaction();
    try {
      long _result = super.saveDoctorFrequencies(doctorFreWorkings,deleteBefore);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // An empty list: this DAO declares no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
