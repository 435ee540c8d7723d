package app.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Adds only the database handle; no method is overridden here.
 */
public final class ReferenceDao2 extends PresentationRepository {
    private final RoomDatabase db;

    public ReferenceDao2(RoomDatabase database) {
        super();
        this.db = database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
