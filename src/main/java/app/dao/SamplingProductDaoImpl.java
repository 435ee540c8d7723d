package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of SamplingProductDao (table SamplingProduct). Every method of SamplingProductDao runs its own SQL through
 * AppDb, so this class only keeps the database handle.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SamplingProductDaoImpl extends SamplingProductDao {
  private final RoomDatabase __db;

  public SamplingProductDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
