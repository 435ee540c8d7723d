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

import com.belrarix.mrep.serialize.Persons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of PersonListProvider (table Persons: the people a user can pick as
 * accompanying an event). The person's full name is stored as Name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonsDaoImpl extends PersonListProvider {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Persons.DataBean> __insertionAdapterOfDataBean;

  private final SharedSQLiteStatement __preparedStmtOfClearPersons;

  public PersonsDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataBean = new EntityInsertionAdapter<Persons.DataBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Persons` (`Name`,`EmployeeReferenceId`,`TeamReferenceId`,`Designation`,`DesignationId`,`Level`,`TerritoryCode`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final Persons.DataBean entity) {
        final String[] values = {entity.getFullName(), entity.getEmployeeReferenceId(), entity.getTeamReferenceId(),
            entity.getDesignation(), entity.getDesignationId(), entity.getLevel(), entity.getTerritoryCode()};
        for (int i = 0; i < values.length; i++) {
          if (values[i] == null) {
            statement.bindNull(i + 1);
          } else {
            statement.bindString(i + 1, values[i]);
          }
        }
      }
    };
    this.__preparedStmtOfClearPersons = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Persons";
        return _query;
      }
    };
  }

  @Override
  public List<Persons.DataBean> queryPersons() {
    final String _sql = "SELECT * FROM Persons";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfEmployeeReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeReferenceId");
      final int _cursorIndexOfTeamReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamReferenceId");
      final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "Designation");
      final int _cursorIndexOfDesignationId = CursorUtil.getColumnIndexOrThrow(_cursor, "DesignationId");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "Level");
      final int _cursorIndexOfTerritoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TerritoryCode");
      final List<Persons.DataBean> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Persons.DataBean _item = new Persons.DataBean();
        _item.setFullName(_cursor.getString(_cursorIndexOfName));
        _item.setEmployeeReferenceId(_cursor.getString(_cursorIndexOfEmployeeReferenceId));
        _item.setTeamReferenceId(_cursor.getString(_cursorIndexOfTeamReferenceId));
        _item.setDesignation(_cursor.getString(_cursorIndexOfDesignation));
        _item.setDesignationId(_cursor.getString(_cursorIndexOfDesignationId));
        _item.setLevel(_cursor.getString(_cursorIndexOfLevel));
        _item.setTerritoryCode(_cursor.getString(_cursorIndexOfTerritoryCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int clearPersons() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPersons.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPersons.release(_stmt);
    }
  }

  @Override
  public List<Long> insertPersonRows(final List<? extends Persons.DataBean> items) {
    if (items == null) {
      return Collections.emptyList();
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfDataBean.insertAndReturnIdsList(items);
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
