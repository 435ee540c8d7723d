package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of DownloadedFileDao (table DownloadedFiles). Every method of DownloadedFileDao runs its own SQL through
 * AppDb, so this class only keeps the database handle.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadedFileDaoImpl extends DownloadedFileDao {
  private final RoomDatabase __db;

  public DownloadedFileDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
