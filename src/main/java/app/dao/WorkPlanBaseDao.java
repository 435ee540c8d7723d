/*
 * Room implementation of WorkPlanDao for the WorkPlanBase table. deleteAll clears the table
 * through one reused shared statement inside a transaction. insertWorkPlan wraps the parent
 * class's insertWorkPlan in a transaction on the same database, so writes made through it inside
 * that body are kept together or rolled back together.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

import com.belrarix.mrep.deserialize.LoginResponse;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkPlanBaseDao extends WorkPlanDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WorkPlanBaseDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed and deleteAll returns that count, 0 for an
        // empty table.
        final String _query = "delete from WorkPlanBase";
        return _query;
      }
    };
  }

  @Override
  public int deleteAll() {
    // setTransactionSuccessful() is reached only when executeUpdateDelete() returns normally.
    // endTransaction() and release(_stmt) run even when executeUpdateDelete() throws.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    }
    finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public long insertWorkPlan(final LoginResponse.DataBean workPlan) {
    // super.insertWorkPlan runs between beginTransaction() and setTransactionSuccessful(). If it
    // throws, setTransactionSuccessful() is skipped and endTransaction() still runs.
    __db.beginTransaction();
    try {
      // super.insertWorkPlan calls the parent class's body, not this override, so the call does
      // not recurse.
      final long _result = super.insertWorkPlan(workPlan);
      __db.setTransactionSuccessful();
      return _result;
    }
    finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
