/*
 * Room implementation that empties the VisitDeviation table. The delete is compiled once as a
 * SharedSQLiteStatement and reused; deleteVisitDeviations borrows it with acquire(), runs it in a
 * transaction and gives it back with release().
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitDeviationDaoImpl extends VisitDeviationDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVisitDeviations;

  public VisitDeviationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteVisitDeviations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed; the method returns that count, 0 for an empty
        // table.
        final String _query = "delete from VisitDeviation";
        return _query;
      }
    };
  }

  @Override
  public int deleteVisitDeviations() {
    // setTransactionSuccessful() runs only if executeUpdateDelete() returns normally.
    // endTransaction() and release(_stmt) run even when executeUpdateDelete() throws.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVisitDeviations.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    }
    finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVisitDeviations.release(_stmt);
    }
  }

  // Empty list: this DAO binds no values, so it needs no Room type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
