/*
 * Gives the QuestionChoiceDao base class a RoomDatabase to work with; it adds no queries of its
 * own and declares no type converters.
 */
package app.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class QuestionChoiceDaoImpl extends QuestionChoiceDao {
    private final RoomDatabase db;

    public QuestionChoiceDaoImpl(RoomDatabase database) {
        super();
        this.db = database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
