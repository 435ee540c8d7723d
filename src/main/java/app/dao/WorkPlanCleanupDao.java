/*
 * Deletes and counts WorkPlans rows. Two deletes use shared reusable statements, one removing rows
 * whose EventKey is null or empty and one removing rows with a given key; each runs in its own
 * transaction and returns the number of rows removed. The two counts build a query and pass it to
 * queryCount, which reads the first column of the first result row and releases the query.
 */
package app.dao;

import androidx.annotation.NonNull;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/** Room DAO (generated). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkPlanCleanupDao extends WorkPlansDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBlankEventKeys;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByEventKey;

  public WorkPlanCleanupDao(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteBlankEventKeys = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // ifnull turns NULL into '', so one length check removes rows with either a NULL or an
        // empty EventKey.
        final String _query = "delete from WorkPlans where length(ifnull(EventKey,''))=0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByEventKey = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from WorkPlans where EventKey= ?";
        return _query;
      }
    };
  }


  // Returns the number of WorkPlans rows removed by the empty-key statement, 0 if none matched.
  @Override
  public int deleteBlankEventKeys() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBlankEventKeys.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBlankEventKeys.release(_stmt);
    }
  }

  @Override
  public int deleteByEventKey(final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEventKey.acquire();
    int _argIndex = 1;
    // A null key is bound as NULL; since EventKey = NULL is never true in SQL, the call then
    // deletes nothing and returns 0.
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    __db.beginTransaction();
    try {
      // The result is the number of rows that had this exact key, 0 if none did.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByEventKey.release(_stmt);
    }
  }

  // Calls of the day whose status is HAPPENED.
  @Override
  public int countHappenedCalls(final String today) {
    final String _sql = "SELECT COUNT(*) AS TotalDoneCalls FROM WorkPlans WHERE MeetingDate = ? AND WorkPlanStatus = 'HAPPENED'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (today == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, today);
    }
    // queryCount releases the statement, so it must not be used after this call.
    return queryCount(_statement);
  }

  @Override
  public int countWorkPlans() {
    // No bind arguments: the count covers every row in WorkPlans.
    return queryCount(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM WorkPlans", 0));
  }

  // Takes ownership of the passed query: it runs it, returns the first column of the first row or
  // 0 when the cursor has no row, and closes the cursor and releases the query on every path.
  private int queryCount(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // None of this DAO's statements needs a type converter, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
