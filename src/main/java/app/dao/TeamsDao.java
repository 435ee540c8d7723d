/*
 * Stores and reads team entries in the Teams table, keyed by an event key. insertTeams writes a
 * list through a prepared insert adapter in one transaction. getTeams reads every row for one key
 * back into new Team objects, finding columns by name. Both use the RoomDatabase passed to the
 * constructor.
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

public final class TeamsDao extends TeamDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<CallLog.Team> insertAdapter;

    public TeamsDao(RoomDatabase database) {
        super();
        this.db = database;
        // Binds NAME, ReferenceId and EventKey to positions 1 to 3 in that order. Each null field
        // is bound as SQL NULL.
        this.insertAdapter = new EntityInsertionAdapter<CallLog.Team>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a team row that breaks a table constraint instead of failing the
                // batch; that row's id in the result is -1.
                return "INSERT OR IGNORE INTO `Teams` (`NAME`,`ReferenceId`,`EventKey`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CallLog.Team value) {
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getReferenceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getReferenceId());
                }
                if (value.getEventKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEventKey());
                }
            }
        };
    }

    /**
     * A null eventKey binds NULL, which EventKey = ? never matches, so it yields an empty list.
     * Rows come in the cursor's order, as there is no ORDER BY.
     */
    @Override
    public List<CallLog.Team> getTeams(final String eventKey) {
        final String _sql = "select * from Teams where EventKey = ?";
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
            // Columns are looked up by name, so the column order of select * is free. A missing
            // column makes getColumnIndexOrThrow throw.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
            final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceId");
            final int _cursorIndexOfEventKey = CursorUtil.getColumnIndexOrThrow(_cursor, "EventKey");
            final List<CallLog.Team> _result = new ArrayList<CallLog.Team>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CallLog.Team _item;
                _item = new CallLog.Team();
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpReferenceId;
                if (_cursor.isNull(_cursorIndexOfReferenceId)) {
                    _tmpReferenceId = null;
                } else {
                    _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
                }
                _item.setReferenceId(_tmpReferenceId);
                final String _tmpEventKey;
                if (_cursor.isNull(_cursorIndexOfEventKey)) {
                    _tmpEventKey = null;
                } else {
                    _tmpEventKey = _cursor.getString(_cursorIndexOfEventKey);
                }
                _item.setEventKey(_tmpEventKey);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor is always closed and the pooled query
            // returned. Neither may be used afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one row id per team in input order, with -1 for each ignored one. An exception rolls
     * back every row inserted by this call.
     */
    @Override
    public List<Long> insertTeams(final List<? extends CallLog.Team> teams) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            List<Long> _result = insertAdapter.insertAndReturnIdsList(teams);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Reports no type converters; all three columns are strings.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
