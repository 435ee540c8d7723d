/*
 * Deletes rows from the DoctorPendingSuggest table, either all of them or only those whose
 * SuggestId matches an argument. Both deletes reuse a statement built once in the constructor.
 * Each call acquires that statement, runs it inside a transaction and releases it afterwards so
 * later calls can reuse it.
 */
package app.dao;

import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DoctorPendingSuggestDao extends DoctorSuggestDao {
  private final RoomDatabase database;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteBySuggestIdStatement;

  public DoctorPendingSuggestDao(final RoomDatabase database) {
    this.database = database;
    // Room compiles this text when the statement is acquired and reuses the compiled form while no
    // other call holds it.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete from DoctorPendingSuggest";
        return _query;
      }
    };
    this.deleteBySuggestIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete from DoctorPendingSuggest where SuggestId= ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void deleteSuggest(final int SuggestID) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteBySuggestIdStatement.acquire();
    int _argIndex = 1;
    // The one placeholder is bound by 1-based index; SuggestID 42 deletes rows where SuggestId =
    // 42, and a value with no matching row deletes nothing without error.
    _stmt.bindLong(_argIndex, SuggestID);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement is released; if the delete threw,
      // setTransactionSuccessful was skipped and endTransaction rolls it back.
      database.endTransaction();
      deleteBySuggestIdStatement.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
