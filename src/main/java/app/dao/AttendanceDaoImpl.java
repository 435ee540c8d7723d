/*
 * Gives the AttendanceDao base class a RoomDatabase; it adds no queries and declares no type
 * converters.
 */
package app.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class AttendanceDaoImpl extends AttendanceDao {
    private final RoomDatabase db;

    public AttendanceDaoImpl(RoomDatabase database) {
        super();
        this.db = database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
