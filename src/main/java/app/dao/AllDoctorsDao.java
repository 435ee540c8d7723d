/*
 * Empties the AllDoctorsC table through one reusable delete statement. clearDoctors takes that
 * statement from its shared holder, runs it inside a transaction, and hands it back afterwards so
 * later calls reuse the same compiled statement.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/** Room DAO (generated). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AllDoctorsDao extends DoctorRepository {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfClearDoctors;

  public AllDoctorsDao(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearDoctors = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from AllDoctorsC";
        return _query;
      }
    };
  }

  @Override
  public void clearDoctors() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDoctors.acquire();
    __db.beginTransaction();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // deletion back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction even on failure, so the shared statement is never left
      // checked out.
      __preparedStmtOfClearDoctors.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
