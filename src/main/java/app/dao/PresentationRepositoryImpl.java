/*
 * Gives the PresentationRepository base class a RoomDatabase to keep; it declares no queries of
 * its own and needs no type converters.
 */
package app.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class PresentationRepositoryImpl extends PresentationRepository {
    private final RoomDatabase db;

    public PresentationRepositoryImpl(RoomDatabase database) {
        super();
        this.db = database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
