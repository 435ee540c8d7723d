/*
 * Reads opening hours for one location from the Timings table. It returns one Timing per stored
 * row, and any NULL column becomes a null field. The class only queries, with no writes and no
 * type converters.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.belrarix.mrep.deserialize.Timing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimingsDaoImpl implements TimingDao {
  private final RoomDatabase __db;

  public TimingsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Timing> getTimings(int locId) {
    final String _sql = "SELECT * FROM Timings WHERE LocationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The location id is bound as an integer, so only rows with exactly that LocationId are
    // returned.
    _statement.bindLong(_argIndex, locId);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so their table order does not matter. A missing column
      // throws before any row is read.
      final int _cursorIndexOfLocId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationId");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "WeekDay");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "OpenTime");
      final int _cursorIndexOfClose = CursorUtil.getColumnIndexOrThrow(_cursor, "CloseTime");
      // A location with no stored rows yields an empty list, not null.
      final List<Timing> _result = new ArrayList<Timing>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(_cursorIndexOfLocId)) {
          _item = null;
        } else {
          _item = _cursor.getInt(_cursorIndexOfLocId);
        }
        final String _item_1;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(_cursorIndexOfDay);
        }
        final String _item_2;
        if (_cursor.isNull(_cursorIndexOfOpen)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getString(_cursorIndexOfOpen);
        }
        final String _item_3;
        if (_cursor.isNull(_cursorIndexOfClose)) {
          _item_3 = null;
        } else {
          _item_3 = _cursor.getString(_cursorIndexOfClose);
        }
        // The arguments go as WeekDay, OpenTime, CloseTime, then LocationId, which is not the
        // order in which the columns were read.
        _result.add(new Timing(_item_1,_item_2,_item_3,_item));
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
