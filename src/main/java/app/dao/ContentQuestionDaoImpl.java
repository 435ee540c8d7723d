/*
 * Room implementation of ContentQuestionDao that only keeps the database handle and declares no
 * required type converters.
 */
package app.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentQuestionDaoImpl extends ContentQuestionDao {
  private final RoomDatabase __db;

  public ContentQuestionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
