/*
 * Deletes every row of the Areas table with a prepared statement that is shared across calls. The
 * delete runs in a transaction that rolls back if execution throws.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class AreasDao extends AreaRepository {
    private final RoomDatabase db;

    private final SharedSQLiteStatement clearStatement;

    public AreasDao(RoomDatabase database) {
        super();
        this.db = database;
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "delete from Areas";
                return query;
            }
        };
    }

    /**
     * Returns the number of rows removed. The statement goes back to the shared slot in the
     * finally block, even on failure.
     */
    @Override
    public int clearAreas() {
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

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
