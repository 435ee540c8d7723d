/*
 * Empties and probes the DoctorLocationPendingSuggest table on the RoomDatabase given to the
 * constructor. clearSuggests empties the table in a transaction using a shared prepared delete.
 * hasSuggest checks whether a given SuggestId is present.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class SuggestDao extends PendingSuggestDao {
    private final RoomDatabase db;

    private final SharedSQLiteStatement clearStatement;

    public SuggestDao(RoomDatabase database) {
        super();
        this.db = database;
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE from DoctorLocationPendingSuggest";
                return query;
            }
        };
    }

    /**
     * Returns how many rows were removed, or 0 for an empty table. The statement is released even
     * if the delete fails and the transaction is rolled back.
     */
    @Override
    public int clearSuggests() {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    @Override
    public boolean hasSuggest(final int suggestId) {
        // count(...)>0 turns the match count into 0 or 1, so a SuggestId stored three times still
        // yields 1. As an aggregate, the query always returns exactly one row.
        final String _sql = "select count(SuggestId)>0 as ok from DoctorLocationPendingSuggest WHERE SuggestId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, suggestId);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                // A NULL or 0 reads as false, and any nonzero value as true. The false branch
                // below covers a cursor with no rows.
                _result = _tmp != null && _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports no type converters; only an integer is bound and read.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
