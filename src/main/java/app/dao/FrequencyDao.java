/*
 * Keeps one frequency value per doctor reference id in the DoctorFrquency table. It can insert a
 * batch, update one entry, look one up and delete all. Each write runs in its own transaction on
 * the RoomDatabase given to the constructor. saveFrequencies wraps the base class's logic in an
 * outer transaction, so whatever that logic calls commits or rolls back together. Null reference
 * ids are bound as SQL NULL, which the equality tests in the lookup and the update never match.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belrarix.mrep.deserialize.DoctorFrequencyResponse;

import java.util.Collections;
import java.util.List;

public final class FrequencyDao extends DoctorFrequencyRepository {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<DoctorFrequencyResponse.DataItem> insertAdapter;

    private final EntityDeletionOrUpdateAdapter<DoctorFrequencyResponse.DataItem> updateAdapter;

    private final SharedSQLiteStatement clearStatement;

    public FrequencyDao(RoomDatabase database) {
        super();
        this.db = database;
        // Inserts with OR IGNORE, so an entry that breaks a table constraint is skipped and gets
        // -1 as its id.
        this.insertAdapter = new EntityInsertionAdapter<DoctorFrequencyResponse.DataItem>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `DoctorFrquency` (`DoctorReferenceId`,`Frequency`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DoctorFrequencyResponse.DataItem value) {
                if (value.getDoctorReferenceId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDoctorReferenceId());
                }
                if (value.getFrequency() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getFrequency());
                }
            }
        };
        // Binds the id twice, at position 1 for the SET clause and at position 3 for the WHERE
        // clause, both from getDoctorReferenceId. The row is found by its current id and that id
        // is rewritten unchanged, so only Frequency actually changes.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DoctorFrequencyResponse.DataItem>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE means an update that would break a constraint leaves the row as it was
                // and counts as zero changed rows, instead of throwing.
                return "UPDATE OR IGNORE `DoctorFrquency` SET `DoctorReferenceId` = ?,`Frequency` = ? WHERE `DoctorReferenceId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DoctorFrequencyResponse.DataItem value) {
                if (value.getDoctorReferenceId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDoctorReferenceId());
                }
                if (value.getFrequency() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getFrequency());
                }
                if (value.getDoctorReferenceId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDoctorReferenceId());
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "delete from DoctorFrquency";
                return query;
            }
        };
    }

    /**
     * Discards the deleted-row count. A failure rolls back the transaction, and the shared
     * statement is still released.
     */
    @Override
    public void clearFrequencies() {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    /**
     * Returns the Frequency of the first matching row. It returns null both when no row matches
     * and when that row's Frequency is NULL, so the result alone cannot tell the two cases apart.
     */
    @Override
    public Integer findFrequencyId(final String referenceId) {
        final String _sql = "SELECT Frequency FROM DoctorFrquency WHERE DoctorReferenceId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (referenceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, referenceId);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final Integer _result;
            // There is no ORDER BY, so if several rows share the id, SQLite decides which one
            // comes first.
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Any transaction the base logic begins, for example through insertFrequencies or
     * updateFrequency, nests inside this outer one. If super throws, the outer transaction is left
     * unmarked and endTransaction rolls back everything. The replace flag and the returned long
     * pass through unchanged.
     */
    @Override
    public long saveFrequencies(List<DoctorFrequencyResponse.DataItem> frequencies, boolean replace) {
        db.beginTransaction();
        try {
            long _result = super.saveFrequencies(frequencies, replace);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns row ids in input order, with -1 for each ignored entry. An exception rolls back the
     * whole batch.
     */
    @Override
    public List<Long> insertFrequencies(final List<DoctorFrequencyResponse.DataItem> frequencies) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            List<Long> _result = insertAdapter.insertAndReturnIdsList(frequencies);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the number of rows whose DoctorReferenceId matched and were updated. The result is 0
     * when no row has that id, when the id is null, or when the update is ignored.
     */
    @Override
    public int updateFrequency(final DoctorFrequencyResponse.DataItem frequency) {
        db.assertNotSuspendingTransaction();
        int _total = 0;
        db.beginTransaction();
        try {
            _total += updateAdapter.handle(frequency);
            db.setTransactionSuccessful();
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Reports no type converters needed for these columns.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
