/*
 * Holds only the database handle and overrides nothing, so all behaviour comes from
 * TransactionDao.
 */
package app.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDaoImpl extends TransactionDao {
  private final RoomDatabase __db;

  public TransactionDaoImpl(RoomDatabase __db) {
    super();
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
