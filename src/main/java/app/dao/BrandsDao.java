/*
 * Stores and reads brand entries in the LogBrands table, keyed by an event key. insertBrands
 * pushes a list through a prepared insert adapter in one transaction. getOpenBrands selects every
 * row for one event key and rebuilds each row as a BrandsItem, finding columns by name. Both use
 * the RoomDatabase passed to the constructor.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belrarix.mrep.serialize.CallLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BrandsDao extends BrandRepository {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<CallLog.BrandsItem> insertAdapter;

    public BrandsDao(RoomDatabase database) {
        super();
        this.db = database;
        // Binds positions 1 to 6 in the order of the column list. ProductId, LocationId and
        // NoPacks are bound directly with no null branch, while the three string fields map null
        // to SQL NULL.
        this.insertAdapter = new EntityInsertionAdapter<CallLog.BrandsItem>(database) {
            @Override
            public String createQuery() {
                // With OR IGNORE, a row that breaks a table constraint is skipped instead of
                // aborting the batch, and it gets -1 as its id.
                return "INSERT OR IGNORE INTO `LogBrands` (`EventKey`,`Brand`,`ProductId`,`LocationId`,`NoPacks`,`SalesTrend`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CallLog.BrandsItem value) {
                if (value.getEventKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEventKey());
                }
                if (value.getBrand() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBrand());
                }
                stmt.bindLong(3, value.getProductId());
                stmt.bindLong(4, value.getLocationId());
                stmt.bindLong(5, value.getNoPacks());
                if (value.getSalesTrend() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSalesTrend());
                }
            }
        };
    }

    /**
     * A null eventKey is bound as NULL. Because EventKey = NULL is never true in SQL, that call
     * returns an empty list rather than the rows whose key is null.
     */
    @Override
    public List<CallLog.BrandsItem> getOpenBrands(final String eventKey) {
        final String _sql = "select * from LogBrands where EventKey = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (eventKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, eventKey);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Columns are looked up by name, so the column order of select * does not matter. A
            // renamed or dropped column makes getColumnIndexOrThrow throw
            // IllegalArgumentException.
            final int _cursorIndexOfEventKey = CursorUtil.getColumnIndexOrThrow(_cursor, "EventKey");
            final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "Brand");
            final int _cursorIndexOfSalesTrend = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesTrend");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationId");
            final int _cursorIndexOfNoPacks = CursorUtil.getColumnIndexOrThrow(_cursor, "NoPacks");
            // The list is sized from the row count so it need not grow. One BrandsItem is built
            // per cursor row, in the cursor's order, since the query has no ORDER BY.
            final List<CallLog.BrandsItem> _result = new ArrayList<CallLog.BrandsItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CallLog.BrandsItem _item;
                _item = new CallLog.BrandsItem();
                final String _tmpEventKey;
                if (_cursor.isNull(_cursorIndexOfEventKey)) {
                    _tmpEventKey = null;
                } else {
                    _tmpEventKey = _cursor.getString(_cursorIndexOfEventKey);
                }
                _item.setEventKey(_tmpEventKey);
                final String _tmpBrand;
                if (_cursor.isNull(_cursorIndexOfBrand)) {
                    _tmpBrand = null;
                } else {
                    _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                }
                _item.setBrand(_tmpBrand);
                final String _tmpSalesTrend;
                if (_cursor.isNull(_cursorIndexOfSalesTrend)) {
                    _tmpSalesTrend = null;
                } else {
                    _tmpSalesTrend = _cursor.getString(_cursorIndexOfSalesTrend);
                }
                _item.setSalesTrend(_tmpSalesTrend);
                // The three integer columns are read straight into int values with no isNull
                // check, unlike the string columns above.
                final int _tmpProductId;
                _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
                _item.setProductId(_tmpProductId);
                final int _tmpLocationId;
                _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                _item.setLocationId(_tmpLocationId);
                final int _tmpNoPacks;
                _tmpNoPacks = _cursor.getInt(_cursorIndexOfNoPacks);
                _item.setNoPacks(_tmpNoPacks);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when mapping throws. The
            // statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the whole batch in one transaction and returns row ids in input order, with -1 for each
     * ignored row. Any exception rolls back the rows already inserted.
     */
    @Override
    public List<Long> insertBrands(final List<? extends CallLog.BrandsItem> brandsItems) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            List<Long> _result = insertAdapter.insertAndReturnIdsList(brandsItems);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Reports no type converters; these columns are plain strings and integers.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
