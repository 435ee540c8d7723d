package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of CallLogRepository (table CallLogs). Every method of CallLogRepository runs its own SQL through
 * AppDb, so this class only keeps the database handle.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CallLogRepositoryImpl extends CallLogRepository {
  private final RoomDatabase __db;

  public CallLogRepositoryImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
