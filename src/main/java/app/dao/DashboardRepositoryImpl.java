/*
 * Keeps the Room database handed to its constructor and reports that it needs no type converters.
 * It adds no queries of its own.
 */
package app.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardRepositoryImpl extends DashboardRepository {
  private final RoomDatabase __db;

  public DashboardRepositoryImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
