/*
 * Room implementation of DetailingProductDao that only keeps the database handle and declares no
 * required type converters.
 */
package app.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DetailingProductDaoImpl extends DetailingProductDao {
  private final RoomDatabase __db;

  public DetailingProductDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
