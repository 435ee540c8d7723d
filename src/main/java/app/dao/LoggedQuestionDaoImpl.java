package app.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Keeps only the database handle. All behaviour comes from LoggedQuestionDao, since nothing is
 * overridden here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoggedQuestionDaoImpl extends LoggedQuestionDao {
  private final RoomDatabase __db;

  public LoggedQuestionDaoImpl(RoomDatabase __db) {
    super();
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
