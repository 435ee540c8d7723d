/*
 * Holds only the database handle and overrides nothing, so all behaviour comes from
 * ContentsFileDao.
 */
package app.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentsFileDaoImpl extends ContentsFileDao {
  private final RoomDatabase __db;

  public ContentsFileDaoImpl(RoomDatabase __db) {
    super();
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
