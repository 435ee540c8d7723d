/*
 * Room data access for the GiftAndGiveaways table with three operations: wiping every row, reading
 * one row by GiftId, and rewriting a row matched on _id. The delete and the update run inside a
 * beginTransaction/endTransaction pair; the read uses a pooled query and a cursor. The update
 * adapter and the shared delete statement are built once in the constructor and reused by every
 * call, so their SQL and binding order stay fixed for the life of the object. Each of the three
 * operations asserts it is not inside a suspending transaction before touching the database.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

import app.entity.GiftAndGiveawaysEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GiftAndGiveawayDao extends GiftDao {
  private final RoomDatabase __db;

  // Holds the compiled UPDATE from createQuery(); handle() binds one entity, runs it and returns
  // the number of rows changed.
  private final EntityDeletionOrUpdateAdapter<GiftAndGiveawaysEntity> __updateAdapterOfGiftAndGiveawaysEntity;

  // Pooled statement for deleting every row; acquire() hands out the compiled statement and
  // release() returns it, so each acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGifts;

  public GiftAndGiveawayDao(final RoomDatabase __db) {
    this.__db = __db;
    // Binds eleven SET values and then the WHERE key. Each index must match the ? position in the
    // SQL from createQuery().
    this.__updateAdapterOfGiftAndGiveawaysEntity = new EntityDeletionOrUpdateAdapter<GiftAndGiveawaysEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final GiftAndGiveawaysEntity entity) {
        // For every field below, a null value goes to bindNull instead of the typed setter.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindLong(1, entity.getId());
        }
        if (entity.getGiftId() == null) {
          stmt.bindNull(2);
        }
        else {
          stmt.bindLong(2, entity.getGiftId());
        }
        if (entity.getGiftName() == null) {
          stmt.bindNull(3);
        }
        else {
          stmt.bindString(3, entity.getGiftName());
        }
        if (entity.getGiftDescription() == null) {
          stmt.bindNull(4);
        }
        else {
          stmt.bindString(4, entity.getGiftDescription());
        }
        if (entity.getUnitValue() == null) {
          stmt.bindNull(5);
        }
        else {
          // UnitValue is the only real-number column here; bindDouble keeps its fraction, so 12.5
          // is stored as 12.5.
          stmt.bindDouble(5, entity.getUnitValue());
        }
        if (entity.getBrandId() == null) {
          stmt.bindNull(6);
        }
        else {
          stmt.bindLong(6, entity.getBrandId());
        }
        if (entity.getQuantity() == null) {
          stmt.bindNull(7);
        }
        else {
          stmt.bindLong(7, entity.getQuantity());
        }
        if (entity.getStockReceived() == null) {
          stmt.bindNull(8);
        }
        else {
          // getStockReceived() fills the column named ReceivedStock, the eighth entry in the SET
          // list.
          stmt.bindLong(8, entity.getStockReceived());
        }
        if (entity.getClosingStock() == null) {
          stmt.bindNull(9);
        }
        else {
          stmt.bindLong(9, entity.getClosingStock());
        }
        if (entity.getOpeningBalance() == null) {
          stmt.bindNull(10);
        }
        else {
          stmt.bindLong(10, entity.getOpeningBalance());
        }
        if (entity.getIssuedStock() == null) {
          stmt.bindNull(11);
        }
        else {
          stmt.bindLong(11, entity.getIssuedStock());
        }
        // Index 12 binds getId() a second time as the WHERE key, so the row rewritten is the one
        // whose _id equals the entity's id. A null id binds NULL, and `_id = NULL` is never true
        // in SQL, so no row changes and handle() returns 0.
        if (entity.getId() == null) {
          stmt.bindNull(12);
        }
        else {
          stmt.bindLong(12, entity.getId());
        }
      }

      @Override
      public String createQuery() {
        // UPDATE OR ABORT: a constraint violation undoes this statement's changes and throws, so
        // updateGift skips setTransactionSuccessful() and the transaction rolls back.
        return "UPDATE OR ABORT `GiftAndGiveaways` SET `_id` = ?,`GiftId` = ?,`GiftName` = ?,`GiftDescription` = ?,`UnitValue` = ?,`BrandId` = ?,`Quantity` = ?,`ReceivedStock` = ?,`ClosingStock` = ?,`OpeningBalance` = ?,`IssuedStock` = ? WHERE `_id` = ?";
      }
    };
    this.__preparedStmtOfDeleteGifts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed; executeUpdateDelete() returns that count, for
        // example 7 for a table holding 7 gifts and 0 for an empty table.
        final String _query = "delete from GiftAndGiveaways";
        return _query;
      }
    };
  }

  @Override
  public int deleteGifts() {
    // setTransactionSuccessful() is reached only when executeUpdateDelete() returns normally.
    // endTransaction() and release(_stmt) run in every case, so the statement is handed back even
    // on failure.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGifts.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    }
    finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGifts.release(_stmt);
    }
  }

  @Override
  public GiftAndGiveawaysEntity findGiftById(final int id) {
    // Matches on GiftId, not on the _id key; if several rows share a GiftId, only the first row
    // the cursor returns is mapped.
    final String _sql = "select * from GiftAndGiveaways where GiftId = ?";
    // Takes a pooled query sized for one argument; the release() in finally gives it back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly rather than copied into memory, and null means there
    // is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name before any row is read; a missing column makes
      // getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "GiftId");
      final int _cursorIndexOfGiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "GiftName");
      final int _cursorIndexOfGiftDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "GiftDescription");
      final int _cursorIndexOfUnitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitValue");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final int _cursorIndexOfStockReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "ReceivedStock");
      final int _cursorIndexOfClosingStock = CursorUtil.getColumnIndexOrThrow(_cursor, "ClosingStock");
      final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "OpeningBalance");
      final int _cursorIndexOfIssuedStock = CursorUtil.getColumnIndexOrThrow(_cursor, "IssuedStock");
      final GiftAndGiveawaysEntity _result;
      // When no row matches, moveToFirst() is false and the method returns null, so callers must
      // handle a GiftId that is not stored.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        // Checking isNull first keeps a NULL cell as a null Integer; getInt alone would turn it
        // into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        }
        else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpGiftId;
        if (_cursor.isNull(_cursorIndexOfGiftId)) {
          _tmpGiftId = null;
        }
        else {
          _tmpGiftId = _cursor.getInt(_cursorIndexOfGiftId);
        }
        final String _tmpGiftName;
        if (_cursor.isNull(_cursorIndexOfGiftName)) {
          _tmpGiftName = null;
        }
        else {
          _tmpGiftName = _cursor.getString(_cursorIndexOfGiftName);
        }
        final String _tmpGiftDescription;
        if (_cursor.isNull(_cursorIndexOfGiftDescription)) {
          _tmpGiftDescription = null;
        }
        else {
          _tmpGiftDescription = _cursor.getString(_cursorIndexOfGiftDescription);
        }
        final Double _tmpUnitValue;
        if (_cursor.isNull(_cursorIndexOfUnitValue)) {
          _tmpUnitValue = null;
        }
        else {
          _tmpUnitValue = _cursor.getDouble(_cursorIndexOfUnitValue);
        }
        final Integer _tmpBrandId;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpBrandId = null;
        }
        else {
          _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
        }
        final Integer _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        }
        else {
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        }
        final Integer _tmpStockReceived;
        if (_cursor.isNull(_cursorIndexOfStockReceived)) {
          _tmpStockReceived = null;
        }
        else {
          _tmpStockReceived = _cursor.getInt(_cursorIndexOfStockReceived);
        }
        final Integer _tmpClosingStock;
        if (_cursor.isNull(_cursorIndexOfClosingStock)) {
          _tmpClosingStock = null;
        }
        else {
          _tmpClosingStock = _cursor.getInt(_cursorIndexOfClosingStock);
        }
        final Integer _tmpOpeningBalance;
        if (_cursor.isNull(_cursorIndexOfOpeningBalance)) {
          _tmpOpeningBalance = null;
        }
        else {
          _tmpOpeningBalance = _cursor.getInt(_cursorIndexOfOpeningBalance);
        }
        final Integer _tmpIssuedStock;
        if (_cursor.isNull(_cursorIndexOfIssuedStock)) {
          _tmpIssuedStock = null;
        }
        else {
          _tmpIssuedStock = _cursor.getInt(_cursorIndexOfIssuedStock);
        }
        _result = new GiftAndGiveawaysEntity(_tmpId,_tmpGiftId,_tmpGiftName,_tmpGiftDescription,_tmpUnitValue,_tmpBrandId,_tmpQuantity,_tmpStockReceived,_tmpClosingStock,_tmpOpeningBalance,_tmpIssuedStock);
      }
      else {
        _result = null;
      }
      return _result;
    }
    finally {
      // The cursor is closed before the query is released, and both run even if mapping a column
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateGift(final GiftAndGiveawaysEntity gift) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // _total starts at 0 and adds whatever handle() returns for the single entity.
      _total += __updateAdapterOfGiftAndGiveawaysEntity.handle(gift);
      __db.setTransactionSuccessful();
      // The total is the number of rows the UPDATE changed, 0 when no row has the entity's _id.
      return _total;
    }
    finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
