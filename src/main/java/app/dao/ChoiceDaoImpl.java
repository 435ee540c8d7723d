/*
 * Holds a Room database handle for the ChoiceDao base type; it declares no queries of its own and
 * needs no type converters.
 */
package app.dao;

import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChoiceDaoImpl extends ChoiceDao {
  private final RoomDatabase database;

  public ChoiceDaoImpl(final RoomDatabase database) {
    this.database = database;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
