package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of DoctorRequestDao (table DoctorRequest). Every method of DoctorRequestDao runs its own SQL through
 * AppDb, so this class only keeps the database handle.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DoctorRequestDao_Impl extends DoctorRequestDao {
  private final RoomDatabase __db;

  public DoctorRequestDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
