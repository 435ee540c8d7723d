/*
 * Holds the database for the inherited LiveLocationRepository behaviour; it declares no queries of
 * its own, and getRequiredConverters reports that no type converters are needed.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/** Room DAO (generated). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveLocationRepositoryImpl extends LiveLocationRepository {
  private final RoomDatabase __db;

  public LiveLocationRepositoryImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
