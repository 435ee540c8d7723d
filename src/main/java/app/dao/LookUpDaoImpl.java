/*
 * Maintains the LookUp table of typed name and value entries. Rows are inserted in bulk with
 * conflicts ignored, and they are removed either by Type or by _id. saveItems wraps the inherited
 * saveItems in one transaction, which commits only if that call returns without throwing. The
 * delete-by-type statement is compiled once and shared. Delete-by-id compiles a new statement on
 * each call.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.LookUpEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LookUpDaoImpl extends ItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LookUpEntity> __insertionAdapterOfLookUpEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public LookUpDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLookUpEntity = new EntityInsertionAdapter<LookUpEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `LookUp` (`_id`,`Name`,`Type`,`Value`,`CPStatus`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LookUpEntity value) {
        // Positions 1 to 5 follow the INSERT column list. CPStatus and _id are bound as integers,
        // and Name, Type and Value as text.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getType());
        }
        if (value.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getValue());
        }
        if (value.getCPStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getCPStatus());
        }
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LookUp WHERE Type = ?";
        return _query;
      }
    };
  }

  @Override
  public int deleteByType(String type) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    int _argIndex = 1;
    // A null type binds NULL, so no row matches and the method returns 0.
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      // The result is the number of rows removed for that type. For example, if three rows have
      // Type "X", the method deletes them and returns 3.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  // Deletes the row with this id and returns how many were removed, 0 when no row has it.
  @Override
  public int deleteById(int id) {
    final String _sql = "DELETE FROM LookUp WHERE _id = ?";
    // This statement is compiled from scratch on each call instead of being taken from a shared
    // cache.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.assertNotMainThread();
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
  public long saveItems(List<LookUpEntity> items, String toDelete, boolean postLatest) {
    // The transaction is opened before the inherited saveItems runs, so writes it makes on this
    // database join this transaction. If it throws, endTransaction rolls all of them back.
    __db.beginTransaction();
    try {
      long _result = super.saveItems(items,toDelete,postLatest);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<LookUpEntity> list) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Returns one id per entity, with -1 where a conflicting row was ignored.
      final List<Long> _result = __insertionAdapterOfLookUpEntity.insertAndReturnIdsList(list);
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
