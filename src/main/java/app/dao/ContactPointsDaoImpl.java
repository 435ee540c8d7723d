/*
 * Stores contact point rows in the ContactPoints table and empties that table, each on a worker
 * thread inside a database transaction. The constructor builds the insertion adapter once. The
 * adapter turns each entity into the seven bound values of an INSERT OR IGNORE statement. The
 * shared delete statement is compiled on first use and reused by later clear calls. Either write
 * commits only when it finishes without an exception, because endTransaction in the finally block
 * rolls back anything not marked successful.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.ContactPointsEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactPointsDaoImpl extends ContactPointDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContactPointsEntity> __insertionAdapterOfContactPointsEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ContactPointsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Bind fills positions 1 to 7 in the column order of the INSERT text above, so any change to
    // that column list needs the same change to the bind order here.
    this.__insertionAdapterOfContactPointsEntity = new EntityInsertionAdapter<ContactPointsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ContactPoints` (`_id`,`ContactPointId`,`ContactPointName`,`CityId`,`cLat`,`cLong`,`Radius`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ContactPointsEntity value) {
        // Each getter is null-checked so that a missing value becomes SQL NULL instead of failing
        // the bind.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getContactPointId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getContactPointId());
        }
        if (value.getContactPointName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getContactPointName());
        }
        if (value.getCityId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getCityId());
        }
        if (value.getLatitude() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLongitude());
        }
        if (value.getRadius() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getRadius());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ContactPoints";
        return _query;
      }
    };
  }

  @Override
  public void clear() {
    __db.assertNotMainThread();
    // Acquire hands out the cached compiled statement. The release in the finally block returns it
    // after the transaction ends, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<Long> insertAll(List<ContactPointsEntity> mCpList) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Rows that hit a constraint are skipped by OR IGNORE instead of failing the whole batch.
      // The list holds one row id per input entity, with -1 where nothing was inserted.
      final List<Long> _result = __insertionAdapterOfContactPointsEntity.insertAndReturnIdsList(mCpList);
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
