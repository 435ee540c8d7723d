package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.AllChemistEntity;

import com.belrarix.mrep.model.ChemistModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChemistListProvider (table AllChemist, keyed by ChemistId). A chemist
 * assigned to the user has Assigned = 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChemistDaoImpl extends ChemistListProvider {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AllChemistEntity> __insertionAdapterOfAllChemistEntity;

  private final EntityDeletionOrUpdateAdapter<AllChemistEntity> __updateAdapterOfAllChemistEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearChemists;

  public ChemistDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAllChemistEntity = new EntityInsertionAdapter<AllChemistEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A chemist sent again replaces the stored row with the same ChemistId.
        return "INSERT OR REPLACE INTO `AllChemist` (`ChemistId`,`ChemistName`,`DistributorId`,`Address`,`Latitude`,`Longitude`,`BrickId`,`BrickName`,`Assigned`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final AllChemistEntity entity) {
        bindChemist(statement, entity);
      }
    };
    this.__updateAdapterOfAllChemistEntity = new EntityDeletionOrUpdateAdapter<AllChemistEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `AllChemist` SET `ChemistId` = ?,`ChemistName` = ?,`DistributorId` = ?,`Address` = ?,`Latitude` = ?,`Longitude` = ?,`BrickId` = ?,`BrickName` = ?,`Assigned` = ? WHERE `ChemistId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final AllChemistEntity entity) {
        bindChemist(statement, entity);
        bindLong(statement, 10, entity.getChemistId());
      }
    };
    this.__preparedStmtOfClearChemists = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM AllChemist";
        return _query;
      }
    };
  }

  private static void bindChemist(SupportSQLiteStatement statement, AllChemistEntity entity) {
    bindLong(statement, 1, entity.getChemistId());
    bindString(statement, 2, entity.getChemistName());
    bindLong(statement, 3, entity.getDistributorId());
    bindString(statement, 4, entity.getAddress());
    bindDouble(statement, 5, entity.getLatitude());
    bindDouble(statement, 6, entity.getLongitude());
    bindLong(statement, 7, entity.getBrickId());
    bindString(statement, 8, entity.getBrickName());
    bindLong(statement, 9, entity.getAssigned());
  }

  private static void bindLong(SupportSQLiteStatement statement, int index, Integer value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  private static void bindDouble(SupportSQLiteStatement statement, int index, Double value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindDouble(index, value);
    }
  }

  private static void bindString(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private static Integer getInteger(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getInt(index);
  }

  private static Double getDouble(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getDouble(index);
  }

  @Override
  public void clearChemists() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearChemists.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearChemists.release(_stmt);
    }
  }

  @Override
  public List<AllChemistEntity> getChemistsById(final Integer id) {
    final String _sql = "SELECT * FROM AllChemist WHERE ChemistId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChemistId = CursorUtil.getColumnIndexOrThrow(_cursor, "ChemistId");
      final int _cursorIndexOfChemistName = CursorUtil.getColumnIndexOrThrow(_cursor, "ChemistName");
      final int _cursorIndexOfDistributorId = CursorUtil.getColumnIndexOrThrow(_cursor, "DistributorId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfBrickId = CursorUtil.getColumnIndexOrThrow(_cursor, "BrickId");
      final int _cursorIndexOfBrickName = CursorUtil.getColumnIndexOrThrow(_cursor, "BrickName");
      final int _cursorIndexOfAssigned = CursorUtil.getColumnIndexOrThrow(_cursor, "Assigned");
      final List<AllChemistEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new AllChemistEntity(getInteger(_cursor, _cursorIndexOfChemistId),
            _cursor.getString(_cursorIndexOfChemistName), getInteger(_cursor, _cursorIndexOfDistributorId),
            _cursor.getString(_cursorIndexOfAddress), getDouble(_cursor, _cursorIndexOfLatitude),
            getDouble(_cursor, _cursorIndexOfLongitude), getInteger(_cursor, _cursorIndexOfBrickId),
            _cursor.getString(_cursorIndexOfBrickName), getInteger(_cursor, _cursorIndexOfAssigned)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The flag selects assigned (true) or unassigned (false) chemists, by name.
  @Override
  public List<ChemistModel> queryAllChemists(final boolean deleted) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM AllChemist WHERE Assigned = ? ORDER BY ChemistName", 1);
    _statement.bindLong(1, deleted ? 1 : 0);
    return readChemists(_statement);
  }

  // The chemists of one distributor, by name.
  @Override
  public List<ChemistModel> queryChemists(final Integer id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM AllChemist WHERE DistributorId = ? ORDER BY ChemistName", 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    return readChemists(_statement);
  }

  private List<ChemistModel> readChemists(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChemistId = CursorUtil.getColumnIndexOrThrow(_cursor, "ChemistId");
      final int _cursorIndexOfChemistName = CursorUtil.getColumnIndexOrThrow(_cursor, "ChemistName");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfBrickName = CursorUtil.getColumnIndexOrThrow(_cursor, "BrickName");
      final int _cursorIndexOfDistributorId = CursorUtil.getColumnIndexOrThrow(_cursor, "DistributorId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final List<ChemistModel> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChemistModel _item = new ChemistModel();
        _item.setChemistId(getInteger(_cursor, _cursorIndexOfChemistId));
        _item.setChemistName(_cursor.getString(_cursorIndexOfChemistName));
        _item.setChemistAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setBrickName(_cursor.getString(_cursorIndexOfBrickName));
        _item.setDistributorId(getInteger(_cursor, _cursorIndexOfDistributorId));
        _item.setLatitude(getDouble(_cursor, _cursorIndexOfLatitude));
        _item.setLongitude(getDouble(_cursor, _cursorIndexOfLongitude));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertChemistRows(final List<AllChemistEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfAllChemistEntity.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateChemistRows(final List<AllChemistEntity> chemists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfAllChemistEntity.handleMultiple(chemists);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
