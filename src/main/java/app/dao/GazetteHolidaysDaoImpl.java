/*
 * Caches holiday entries in the GazetteHolidays table. saveHolidays inserts a list in one
 * transaction, getHolidaysByDate returns every row whose HolidayDate equals the given string
 * exactly, and clear empties the table. Dates are stored and compared as text, so a lookup only
 * finds rows saved in the same string format. Each of the three calls asserts it is off the main
 * thread before touching the database.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belrarix.mrep.deserialize.GazetteHolidaysResponse.Holiday;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GazetteHolidaysDaoImpl extends HolidayDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Holiday> __insertionAdapterOfHoliday;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public GazetteHolidaysDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHoliday = new EntityInsertionAdapter<Holiday>(__db) {
      @Override
      public String createQuery() {
        // The column order is Description, Title, HolidayDate. The bind below follows it, with
        // getDate feeding HolidayDate.
        return "INSERT OR IGNORE INTO `GazetteHolidays` (`Description`,`Title`,`HolidayDate`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Holiday value) {
        if (value.getDescription() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDescription());
        }
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDate());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from GazetteHolidays";
        return _query;
      }
    };
  }

  @Override
  public void clear() {
    __db.assertNotMainThread();
    // The reused delete statement is released in the finally block after the transaction ends, so
    // a failed delete still returns it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<Holiday> getHolidaysByDate(String date) {
    final String _sql = "select * from GazetteHolidays where HolidayDate = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL. Because HolidayDate = NULL is never true in SQL, the result is then
    // an empty list.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their physical order in the table does not matter. A column
      // missing from the result throws.
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfHolidayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "HolidayDate");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      // The list is presized to the cursor's row count, and it is returned empty when nothing
      // matches.
      final List<Holiday> _result = new ArrayList<Holiday>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item = null;
        } else {
          _item = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _item_1;
        if (_cursor.isNull(_cursorIndexOfHolidayDate)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(_cursorIndexOfHolidayDate);
        }
        final String _item_2;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getString(_cursorIndexOfTitle);
        }
        // The arguments are passed as Description, Title, HolidayDate, so the date read into
        // _item_1 goes last even though it was read second.
        _result.add(new Holiday(_item,_item_2,_item_1));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> saveHolidays(List<Holiday> list) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // One id comes back per holiday, with -1 for a row skipped by OR IGNORE.
      final List<Long> _result = __insertionAdapterOfHoliday.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
