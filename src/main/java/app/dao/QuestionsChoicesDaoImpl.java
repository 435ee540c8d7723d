/*
 * Stores answer choices for two kinds of question data in the single QuestionsChoices1 table. Camp
 * choices go through an adapter that writes ChoiceId, QuestionId and ChoiceText but not
 * ChoiceScore. Coaching choices also write ChoiceScore. Both adapters ignore conflicting rows. One
 * read returns coaching-shaped choices for a single question. Another sums ChoiceScore across the
 * questions of a given CampType, joined from QuestionsData. getChoiceCount empties the whole table
 * and returns how many rows it removed. Every instance method asserts it is off the main thread.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belrarix.mrep.deserialize.QuestionsCampResponse;
import com.belrarix.mrep.deserialize.QuestionsCoachingResponse.DataItem.ChoicesItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionsChoicesDaoImpl extends QuestionsChoicesDao {
  private final RoomDatabase __db;

  // This adapter serves camp choices and writes three columns, so ChoiceScore is not part of its
  // INSERT.
  private final EntityInsertionAdapter<QuestionsCampResponse.DataItem.ChoicesItem> __insertionAdapterOfChoicesItem;

  // This adapter serves coaching choices and writes four columns into the same table as the camp
  // adapter.
  private final EntityInsertionAdapter<ChoicesItem> __insertionAdapterOfChoicesItem_1;

  private final SharedSQLiteStatement __preparedStmtOfGetChoiceCount;

  public QuestionsChoicesDaoImpl(RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfChoicesItem = new EntityInsertionAdapter<QuestionsCampResponse.DataItem.ChoicesItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `QuestionsChoices1` (`ChoiceId`,`QuestionId`,`ChoiceText`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          QuestionsCampResponse.DataItem.ChoicesItem value) {
        // Null ids and text bind SQL NULL. Non-null ids are bound as integers at positions
        // matching the INSERT column list.
        if (value.getChoiceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getChoiceId());
        }
        if (value.getQuestionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getQuestionId());
        }
        if (value.getText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getText());
        }
      }
    };
    this.__insertionAdapterOfChoicesItem_1 = new EntityInsertionAdapter<ChoicesItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `QuestionsChoices1` (`ChoiceId`,`ChoiceScore`,`QuestionId`,`ChoiceText`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          ChoicesItem value) {
        if (value.getChoiceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getChoiceId());
        }
        // The score is bound at position 2 because ChoiceScore comes second in this INSERT.
        if (value.getScore() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getScore());
        }
        if (value.getQuestionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getQuestionId());
        }
        if (value.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getText());
        }
      }
    };
    // Although it backs getChoiceCount, this statement deletes every row of QuestionsChoices1.
    this.__preparedStmtOfGetChoiceCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from QuestionsChoices1";
        return _query;
      }
    };
  }

  @Override
  public int getChoiceCount() {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetChoiceCount.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, and that number is the result. For
      // example, a table holding 12 choices returns 12 and is left empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetChoiceCount.release(_stmt);
    }
  }

  @Override
  public List<ChoicesItem> getCoachingChoices(Integer questionId) {
    final String _sql = "select * from QuestionsChoices1 where QuestionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null questionId binds NULL and matches no row, which gives an empty list.
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, questionId);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfChoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ChoiceId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "ChoiceText");
      // ChoiceScore is read for every row, including rows written by the camp adapter. Where that
      // column is NULL, the score becomes a null Integer.
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ChoiceScore");
      final List<ChoicesItem> _result = new ArrayList<ChoicesItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _item = null;
        } else {
          _item = _cursor.getInt(_cursorIndexOfQuestionId);
        }
        final Integer _item_1;
        if (_cursor.isNull(_cursorIndexOfChoiceId)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getInt(_cursorIndexOfChoiceId);
        }
        final String _item_2;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getString(_cursorIndexOfText);
        }
        final Integer _item_3;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _item_3 = null;
        } else {
          _item_3 = _cursor.getInt(_cursorIndexOfScore);
        }
        // The arguments are choice id, score, question id, text, the same order in which the
        // coaching adapter binds them.
        _result.add(new ChoicesItem(_item_1,_item_3,_item,_item_2));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertCampChoices(List<QuestionsCampResponse.DataItem.ChoicesItem> choices) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Camp choices are inserted in one transaction, with one id per choice and -1 for each
      // ignored conflict.
      final List<Long> _result = __insertionAdapterOfChoicesItem.insertAndReturnIdsList(choices);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertCoachingChoices(List<ChoicesItem> choices) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfChoicesItem_1.insertAndReturnIdsList(choices);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getChoiceCountByQuestion(int campType) {
    // The sum covers every choice of each matching question, not one picked answer per question.
    // Example: two questions with CampType 3 whose choices score 2, 4 and 1 give 7.
    final String _sql = "Select Sum(ChoiceScore) AS ChoiceScore from QuestionsChoices1 as cs\nINNER JOIN QuestionsData g on g.QuestionId= cs.QuestionId WHERE g.CampType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, campType);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query always yields one row, so the 0 branch is reached only when the cursor
      // cannot move to its first row.
      if(_cursor.moveToFirst()) {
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
