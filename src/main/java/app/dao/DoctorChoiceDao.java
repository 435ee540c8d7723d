/*
 * Stores and clears DoctorCallChoice rows in the DoctorChoice table. insertCallChoices binds each
 * entity through an insertion adapter and returns the new row ids, clearCallChoices deletes all
 * rows with a shared reusable statement, and saveCallChoices runs the inherited save logic inside
 * one transaction so whatever database work it does commits or rolls back together.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belrarix.mrep.model.PromotionalContentsApiModel.DoctorCallChoice;

import java.util.Collections;
import java.util.List;

/** Room DAO (generated). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DoctorChoiceDao extends CallChoiceRepository {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DoctorCallChoice> __insertionAdapterOfDoctorCallChoice;

  private final SharedSQLiteStatement __preparedStmtOfClearCallChoices;

  public DoctorChoiceDao(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDoctorCallChoice = new EntityInsertionAdapter<DoctorCallChoice>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR IGNORE lets a row that breaks a constraint be skipped rather than failing the
        // whole batch.
        return "INSERT OR IGNORE INTO `DoctorChoice` (`ChoiceText`,`ChoiceId`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DoctorCallChoice entity) {
        // A null choice text is stored as SQL NULL in column 1; ChoiceId is bound to column 2 with
        // no null check.
        if (entity.getChoice() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChoice());
        }
        statement.bindLong(2, entity.getChoiceId());
      }
    };
    this.__preparedStmtOfClearCallChoices = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from DoctorChoice";
        return _query;
      }
    };
  }

  @Override
  public void clearCallChoices() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCallChoices.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCallChoices.release(_stmt);
    }
  }

  @Override
  public long saveCallChoices(final List<? extends DoctorCallChoice> list) {
    // The transaction spans the whole inherited save, so an exception anywhere inside it skips
    // setTransactionSuccessful and nothing it wrote is committed.
    __db.beginTransaction();
    try {
      final long _result = super.saveCallChoices(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertCallChoices(final List<? extends DoctorCallChoice> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Elements are bound and inserted in list order inside one transaction, and the returned ids
      // follow the same order as the input.
      final List<Long> _result = __insertionAdapterOfDoctorCallChoice.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
