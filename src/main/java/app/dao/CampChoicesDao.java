/*
 * Reads the answers stored in CampChoices for one event key, in four forms: answers joined with
 * their question definitions as PatientQuestion objects, raw rows as LoggedCampChoicesEntity
 * objects, the number of distinct TId values, and the highest TId. Every method binds the event
 * key the same way and opens a cursor on the RoomDatabase given to the constructor. Each then maps
 * the rows into new objects and closes the cursor and releases the pooled query in a finally
 * block. No method here writes to the database.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.belrarix.mrep.model.PatientQuestion;

import app.entity.LoggedCampChoicesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CampChoicesDao extends CampChoiceDao {
    private final RoomDatabase db;

    public CampChoicesDao(RoomDatabase database) {
        super();
        this.db = database;
    }

    /**
     * A null eventKey is bound as NULL. Because EventKey = NULL is never true in SQL, that call
     * returns an empty list.
     */
    @Override
    public List<PatientQuestion> getPatientQuestions(final String eventKey) {
        // The LEFT JOIN keeps every CampChoices row for the event even when no QuestionsData row
        // has its QuestionId; the question columns are then NULL for that row. Rows come highest
        // TId first.
        final String _sql = "select  cs.TId,Description, PlaceHolder, CampType, ShowInList, Label, QuestionType, VisibleIndex,  UrduDescription, QuestionsData.QuestionId, QuestionTypeName,answer,answerText\n" +
                "     from CampChoices cs\n" +
                "  left join QuestionsData on cs.QuestionId = QuestionsData.QuestionId where EventKey = ? order by cs.TId desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (eventKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, eventKey);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Columns are read by position. Index 0 is TId, 1 is Description, and so on through
            // 12, which is answerText, exactly matching the select list. Inserting or reordering a
            // selected column shifts every later value into the wrong field.
            final List<PatientQuestion> _result = new ArrayList<PatientQuestion>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PatientQuestion _item;
                final Integer _tmpTId;
                if (_cursor.isNull(0)) {
                    _tmpTId = null;
                } else {
                    _tmpTId = _cursor.getInt(0);
                }
                final String _tmpDescription;
                if (_cursor.isNull(1)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(1);
                }
                final String _tmpPlaceholder;
                if (_cursor.isNull(2)) {
                    _tmpPlaceholder = null;
                } else {
                    _tmpPlaceholder = _cursor.getString(2);
                }
                final Integer _tmpCampType;
                if (_cursor.isNull(3)) {
                    _tmpCampType = null;
                } else {
                    _tmpCampType = _cursor.getInt(3);
                }
                // ShowInList is stored as an integer and turned into a three-state Boolean. NULL
                // stays null, 0 becomes false, and any other value, such as 1 or 2, becomes true.
                final Boolean _tmpShowInList;
                final Integer _tmp;
                if (_cursor.isNull(4)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(4);
                }
                _tmpShowInList = _tmp == null ? null : _tmp != 0;
                final String _tmpLabel;
                if (_cursor.isNull(5)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(5);
                }
                final String _tmpQuestionType;
                if (_cursor.isNull(6)) {
                    _tmpQuestionType = null;
                } else {
                    _tmpQuestionType = _cursor.getString(6);
                }
                final Integer _tmpVisibleIndex;
                if (_cursor.isNull(7)) {
                    _tmpVisibleIndex = null;
                } else {
                    _tmpVisibleIndex = _cursor.getInt(7);
                }
                final String _tmpUrduDescription;
                if (_cursor.isNull(8)) {
                    _tmpUrduDescription = null;
                } else {
                    _tmpUrduDescription = _cursor.getString(8);
                }
                final Integer _tmpQuestionId;
                if (_cursor.isNull(9)) {
                    _tmpQuestionId = null;
                } else {
                    _tmpQuestionId = _cursor.getInt(9);
                }
                final String _tmpQuestionTypeName;
                if (_cursor.isNull(10)) {
                    _tmpQuestionTypeName = null;
                } else {
                    _tmpQuestionTypeName = _cursor.getString(10);
                }
                final String _tmpAnswer;
                if (_cursor.isNull(11)) {
                    _tmpAnswer = null;
                } else {
                    _tmpAnswer = _cursor.getString(11);
                }
                final String _tmpAnswerText;
                if (_cursor.isNull(12)) {
                    _tmpAnswerText = null;
                } else {
                    _tmpAnswerText = _cursor.getString(12);
                }
                // The constructor takes its arguments in a different order from the select list:
                // TId, answerText, answer, questionId, visibleIndex and so on. Swapping two
                // arguments of the same type here would still compile and would put data in the
                // wrong field.
                _item = new PatientQuestion(_tmpTId,_tmpAnswerText,_tmpAnswer,_tmpQuestionId,_tmpVisibleIndex,_tmpUrduDescription,_tmpDescription,_tmpPlaceholder,_tmpQuestionTypeName,_tmpCampType,_tmpShowInList,_tmpLabel,_tmpQuestionType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Selects whole rows for the event in the cursor's order, since there is no ORDER BY, and maps
     * each row into a LoggedCampChoicesEntity. A null key matches no row.
     */
    @Override
    public List<LoggedCampChoicesEntity> getCampQuestions(final String EventKey) {
        final String _sql = "select * from CampChoices where EventKey = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (EventKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, EventKey);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Columns are found by name, so the order of select * does not matter here. Each of
            // these nine columns must exist, or getColumnIndexOrThrow throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "TId");
            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
            final int _cursorIndexOfAnswerText = CursorUtil.getColumnIndexOrThrow(_cursor, "answerText");
            final int _cursorIndexOfEventKey = CursorUtil.getColumnIndexOrThrow(_cursor, "EventKey");
            final int _cursorIndexOfDateTimeC = CursorUtil.getColumnIndexOrThrow(_cursor, "DateTimeC");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "Score");
            final int _cursorIndexOfCoacheeId = CursorUtil.getColumnIndexOrThrow(_cursor, "CoacheeId");
            final List<LoggedCampChoicesEntity> _result = new ArrayList<LoggedCampChoicesEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LoggedCampChoicesEntity _item;
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final Integer _tmpTId;
                if (_cursor.isNull(_cursorIndexOfTId)) {
                    _tmpTId = null;
                } else {
                    _tmpTId = _cursor.getInt(_cursorIndexOfTId);
                }
                final Integer _tmpQuestionId;
                if (_cursor.isNull(_cursorIndexOfQuestionId)) {
                    _tmpQuestionId = null;
                } else {
                    _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
                }
                final String _tmpAnswer;
                if (_cursor.isNull(_cursorIndexOfAnswer)) {
                    _tmpAnswer = null;
                } else {
                    _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                }
                final String _tmpAnswerText;
                if (_cursor.isNull(_cursorIndexOfAnswerText)) {
                    _tmpAnswerText = null;
                } else {
                    _tmpAnswerText = _cursor.getString(_cursorIndexOfAnswerText);
                }
                final String _tmpEventKey;
                if (_cursor.isNull(_cursorIndexOfEventKey)) {
                    _tmpEventKey = null;
                } else {
                    _tmpEventKey = _cursor.getString(_cursorIndexOfEventKey);
                }
                final String _tmpDateTimeC;
                if (_cursor.isNull(_cursorIndexOfDateTimeC)) {
                    _tmpDateTimeC = null;
                } else {
                    _tmpDateTimeC = _cursor.getString(_cursorIndexOfDateTimeC);
                }
                final String _tmpScore;
                if (_cursor.isNull(_cursorIndexOfScore)) {
                    _tmpScore = null;
                } else {
                    _tmpScore = _cursor.getString(_cursorIndexOfScore);
                }
                final String _tmpCoacheeId;
                if (_cursor.isNull(_cursorIndexOfCoacheeId)) {
                    _tmpCoacheeId = null;
                } else {
                    _tmpCoacheeId = _cursor.getString(_cursorIndexOfCoacheeId);
                }
                // Every field, including _Id and TId, is carried as a nullable wrapper or a
                // string, so a NULL column becomes null rather than 0.
                _item = new LoggedCampChoicesEntity(_tmpId,_tmpTId,_tmpQuestionId,_tmpAnswer,_tmpAnswerText,_tmpEventKey,_tmpDateTimeC,_tmpScore,_tmpCoacheeId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the groups of rows that share a TId, which is the number of distinct TId values for
     * the event. Example: rows with TId 1, 1, 2 and 3 form three groups and return 3. No matching
     * rows give 0.
     */
    @Override
    public int countCampChoices(final String EventKey) {
        // The inner query yields one row per TId group, carrying one _Id from that group.
        // count(_Id) then counts those rows whose _Id is not NULL.
        final String _sql = "select count(_Id) from (select _Id from CampChoices where EventKey = ? group by TId)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (EventKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, EventKey);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            // An aggregate over a subquery always returns one row, so the 0 fallback only covers a
            // cursor that yields none.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the largest TId recorded for the event, not a count of rows. For example, TIds 1, 2
     * and 5 give 5 even though there are three rows.
     */
    @Override
    public int countAnswers(final String EventKey) {
        final String _sql = "select max(TId) from CampChoices where EventKey = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (EventKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, EventKey);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            // max returns one row even when nothing matches, and that row holds NULL. There is no
            // isNull check here, so the result is whatever getInt gives for a NULL column; the 0
            // branch only handles a cursor with no rows.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports no type converters; every column here maps to a string, an integer or a boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
