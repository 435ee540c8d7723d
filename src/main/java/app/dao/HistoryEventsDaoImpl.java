package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belrarix.mrep.serialize.PostHistoryEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of HistoryEventsDao (table HistoryEvents). The entry's KEY is stored as Udid,
 * and its location as LAT and LNG.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryEventsDaoImpl extends HistoryEventsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PostHistoryEvent.HistoryEvents> __insertionAdapterOfHistoryEvents;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HistoryEventsDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryEvents = new EntityInsertionAdapter<PostHistoryEvent.HistoryEvents>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `HistoryEvents` (`Udid`,`ApiName`,`ScreenName`,`EmployeeId`,`Params`,`Response`,`OS`,`DeviceId`,`Timing`,`LAT`,`LNG`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final PostHistoryEvent.HistoryEvents entity) {
        bindString(statement, 1, entity.getKey());
        bindString(statement, 2, entity.getApiName());
        bindString(statement, 3, entity.getScreenName());
        if (entity.getEmployeeId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getEmployeeId());
        }
        bindString(statement, 5, entity.getParams());
        bindString(statement, 6, entity.getResponse());
        bindString(statement, 7, entity.getOs());
        bindString(statement, 8, entity.getDeviceId());
        bindString(statement, 9, entity.getTiming());
        if (entity.getLat() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getLat());
        }
        if (entity.getLng() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getLng());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM HistoryEvents";
        return _query;
      }
    };
  }

  private static void bindString(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public long insert(final PostHistoryEvent.HistoryEvents item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfHistoryEvents.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PostHistoryEvent.HistoryEvents> getAll() {
    final String _sql = "SELECT * FROM HistoryEvents";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "Udid");
      final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "ApiName");
      final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenName");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "Params");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "Response");
      final int _cursorIndexOfOS = CursorUtil.getColumnIndexOrThrow(_cursor, "OS");
      final int _cursorIndexOfTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "Timing");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceId");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "LAT");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "LNG");
      final List<PostHistoryEvent.HistoryEvents> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new PostHistoryEvent.HistoryEvents(
            _cursor.getString(_cursorIndexOfUdid),
            _cursor.getString(_cursorIndexOfApiName),
            _cursor.getString(_cursorIndexOfScreenName),
            _cursor.isNull(_cursorIndexOfEmployeeId) ? null : _cursor.getInt(_cursorIndexOfEmployeeId),
            _cursor.getString(_cursorIndexOfParams),
            _cursor.getString(_cursorIndexOfResponse),
            _cursor.getString(_cursorIndexOfOS),
            _cursor.getString(_cursorIndexOfTiming),
            _cursor.getString(_cursorIndexOfDeviceId),
            _cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getDouble(_cursorIndexOfLat),
            _cursor.isNull(_cursorIndexOfLng) ? null : _cursor.getDouble(_cursorIndexOfLng)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
