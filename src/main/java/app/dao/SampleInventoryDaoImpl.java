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

import app.entity.SamplingInventoryEntity;

import com.belrarix.mrep.deserialize.SamplesInventoryResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of SampleInventoryDao (table SampleInventory: the user's stock of each sample
 * product). The product's reference id is stored as ReferenceId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SampleInventoryDaoImpl extends SampleInventoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SamplesInventoryResponse.DataItem> __insertionAdapterOfDataItem;

  private final EntityDeletionOrUpdateAdapter<SamplingInventoryEntity> __updateAdapterOfSamplingInventoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SampleInventoryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataItem = new EntityInsertionAdapter<SamplesInventoryResponse.DataItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SampleInventory` (`ReferenceId`,`ReceivedStock`,`ClosingStock`,`ProductName`,`OpeningBalance`,`IssuedStock`,`ProductId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final SamplesInventoryResponse.DataItem entity) {
        bindString(statement, 1, entity.getProductReferenceId());
        bindLong(statement, 2, entity.getReceivedStock());
        bindLong(statement, 3, entity.getClosingStock());
        bindString(statement, 4, entity.getProductName());
        bindLong(statement, 5, entity.getOpeningBalance());
        bindLong(statement, 6, entity.getIssuedStock());
        bindLong(statement, 7, entity.getProductId());
      }
    };
    this.__updateAdapterOfSamplingInventoryEntity = new EntityDeletionOrUpdateAdapter<SamplingInventoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR REPLACE `SampleInventory` SET `_Id` = ?,`ReferenceId` = ?,`ReceivedStock` = ?,`ClosingStock` = ?,`ProductName` = ?,`OpeningBalance` = ?,`IssuedStock` = ?,`ProductId` = ? WHERE `_Id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final SamplingInventoryEntity entity) {
        bindLong(statement, 1, entity.getId());
        bindString(statement, 2, entity.getReferenceId());
        bindLong(statement, 3, entity.getReceivedStock());
        bindLong(statement, 4, entity.getClosingStock());
        bindString(statement, 5, entity.getProductName());
        bindLong(statement, 6, entity.getOpeningBalance());
        bindLong(statement, 7, entity.getIssuedStock());
        bindLong(statement, 8, entity.getProductId());
        bindLong(statement, 9, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM SampleInventory";
        return _query;
      }
    };
  }

  private static void bindLong(SupportSQLiteStatement statement, int index, Integer value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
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

  @Override
  public List<SamplesInventoryResponse.DataItem> getItemList() {
    return readItems("SELECT * FROM SampleInventory");
  }

  @Override
  public List<SamplesInventoryResponse.DataItem> getSortedItems() {
    return readItems("SELECT * FROM SampleInventory ORDER BY ProductName");
  }

  private List<SamplesInventoryResponse.DataItem> readItems(final String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceId");
      final int _cursorIndexOfReceivedStock = CursorUtil.getColumnIndexOrThrow(_cursor, "ReceivedStock");
      final int _cursorIndexOfClosingStock = CursorUtil.getColumnIndexOrThrow(_cursor, "ClosingStock");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "OpeningBalance");
      final int _cursorIndexOfIssuedStock = CursorUtil.getColumnIndexOrThrow(_cursor, "IssuedStock");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
      final List<SamplesInventoryResponse.DataItem> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new SamplesInventoryResponse.DataItem(getInteger(_cursor, _cursorIndexOfReceivedStock),
            getInteger(_cursor, _cursorIndexOfClosingStock), _cursor.getString(_cursorIndexOfProductName),
            getInteger(_cursor, _cursorIndexOfOpeningBalance), getInteger(_cursor, _cursorIndexOfIssuedStock),
            getInteger(_cursor, _cursorIndexOfProductId), _cursor.getString(_cursorIndexOfReferenceId)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertItems(final List<SamplesInventoryResponse.DataItem> samplesInventoryList) {
    if (samplesInventoryList == null) {
      return Collections.emptyList();
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfDataItem.insertAndReturnIdsList(samplesInventoryList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SamplingInventoryEntity findItem(final int id) {
    final String _sql = "SELECT * FROM SampleInventory WHERE ProductId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      return new SamplingInventoryEntity(getInteger(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "_Id")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceId")),
          getInteger(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "ReceivedStock")),
          getInteger(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "ClosingStock")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName")),
          getInteger(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "OpeningBalance")),
          getInteger(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "IssuedStock")),
          getInteger(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId")));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateItem(final SamplingInventoryEntity item) {
    if (item == null) {
      return 0;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfSamplingInventoryEntity.handle(item);
      __db.setTransactionSuccessful();
      return _total;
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
