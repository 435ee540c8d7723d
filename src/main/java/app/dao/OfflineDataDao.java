/*
 * Room data access for the OfflineDLData table, whose rows hold an id, two names, a data string
 * and a Created string. Rows go in through an INSERT OR IGNORE adapter, come out as a full entity
 * by id or as a list of OfflineDLItem summaries ordered by Created descending, can be counted, and
 * are deleted one at a time by id through a shared prepared statement. Writes run between
 * beginTransaction and endTransaction. Every read uses a pooled RoomSQLiteQuery and a cursor that
 * are closed and released in finally, even when mapping throws.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

import app.entity.OfflineDoctorLocationEntity;

import com.belrarix.mrep.model.OfflineDLItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineDataDao extends OfflineDownloadDao {
  private final RoomDatabase __db;

  // Compiled once and reused; insertDownload runs it for a single entity inside a transaction.
  private final EntityInsertionAdapter<OfflineDoctorLocationEntity> __insertionAdapterOfOfflineDoctorLocationEntity;

  // Binds only the entity's id into the DELETE's WHERE; a null id binds NULL, which matches no
  // row.
  private final EntityDeletionOrUpdateAdapter<OfflineDoctorLocationEntity> __deletionAdapterOfOfflineDoctorLocationEntity;

  // Shared statement deleting one row by _Id; getDownloadStatus acquires it, binds the id, runs it
  // and releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public OfflineDataDao(final RoomDatabase __db) {
    this.__db = __db;
    // Binds five values in the INSERT column order, with nulls sent to bindNull. Id is bound as a
    // number and the other four as text.
    this.__insertionAdapterOfOfflineDoctorLocationEntity = new EntityInsertionAdapter<OfflineDoctorLocationEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final OfflineDoctorLocationEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(2);
        }
        else {
          stmt.bindString(2, value.getDoctorName());
        }
        if (value.getLocationName() == null) {
          stmt.bindNull(3);
        }
        else {
          stmt.bindString(3, value.getLocationName());
        }
        if (value.getData() == null) {
          stmt.bindNull(4);
        }
        else {
          stmt.bindString(4, value.getData());
        }
        if (value.getCreated() == null) {
          stmt.bindNull(5);
        }
        else {
          stmt.bindString(5, value.getCreated());
        }
      }

      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a uniqueness or NOT NULL rule, such as a
        // duplicate key, instead of throwing, so the table is left as it was.
        return "INSERT OR IGNORE INTO `OfflineDLData` (`_Id`,`DoctorName`,`LocationName`,`Data`,`Created`) VALUES (?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfOfflineDoctorLocationEntity = new EntityDeletionOrUpdateAdapter<OfflineDoctorLocationEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final OfflineDoctorLocationEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindLong(1, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `OfflineDLData` WHERE `_Id` = ?";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from OfflineDLData where _Id = ?";
        return _query;
      }
    };
  }

  // Runs the shared DELETE for the given _Id and returns the number of rows it removed, 0 when no
  // row has that id; nothing is read back.
  @Override
  public int getDownloadStatus(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    }
    finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public OfflineDoctorLocationEntity findDownload(final int id) {
    // Matches on the _Id column; when no row has that id, moveToFirst() is false and null is
    // returned.
    final String _sql = "select * from OfflineDLData where _Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A column missing from the result makes getColumnIndexOrThrow throw
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorName");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationName");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "Created");
      final OfflineDoctorLocationEntity _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        // isNull is checked first so a NULL cell maps to null rather than the 0 or empty value a
        // plain getter could give.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        }
        else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpDoctorName;
        if (_cursor.isNull(_cursorIndexOfDoctorName)) {
          _tmpDoctorName = null;
        }
        else {
          _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        }
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        }
        else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        }
        else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final String _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        }
        else {
          _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        }
        _result = new OfflineDoctorLocationEntity(_tmpId,_tmpDoctorName,_tmpLocationName,_tmpData,_tmpCreated);
      }
      else {
        _result = null;
      }
      return _result;
    }
    finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getDownloadCount() {
    // count(_Id) skips rows whose _Id is NULL, and on an empty table the query still returns one
    // row holding 0.
    final String _sql = "select count(_Id) from OfflineDLData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column the count query returns.
        _result = _cursor.getInt(0);
      }
      else {
        // Fallback for a cursor with no row, giving 0 as for an empty table.
        _result = 0;
      }
      return _result;
    }
    finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OfflineDLItem> getOfflineDownloads() {
    // DESC sorts Created as SQLite compares the stored values; for text that is character order,
    // so "9" sorts above "10".
    final String _sql = "select * from OfflineDLData order by Created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only four columns are mapped: Data is never read here, and Created becomes the item's date
      // argument.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorName");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationName");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Created");
      // Sized to the cursor's row count up front; an empty table yields an empty list, never null.
      final List<OfflineDLItem> _result = new ArrayList<OfflineDLItem>(_cursor.getCount());
      // Starting before the first row, moveToNext() visits each row once in the ORDER BY order.
      while(_cursor.moveToNext()) {
        final OfflineDLItem _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        }
        else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpDoctorName;
        if (_cursor.isNull(_cursorIndexOfDoctorName)) {
          _tmpDoctorName = null;
        }
        else {
          _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        }
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        }
        else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        }
        else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item = new OfflineDLItem(_tmpId,_tmpDoctorName,_tmpLocationName,_tmpDate);
        _result.add(_item);
      }
      return _result;
    }
    finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertDownload(final OfflineDoctorLocationEntity entity) {
    // The assertion must come before beginTransaction so that the check runs outside any
    // transaction this method opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns what insertAndReturnId() yields for the single entity. setTransactionSuccessful()
      // is skipped if it throws, and endTransaction() still runs.
      final long _result = __insertionAdapterOfOfflineDoctorLocationEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    }
    finally {
      __db.endTransaction();
    }
  }

  // Empty list: every column here is a number or a string, so no Room type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
