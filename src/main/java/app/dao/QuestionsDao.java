/*
 * Stores two shapes of question record, camp and coaching, in the single QuestionsData table and
 * reads coaching-shaped rows back. Writes go through two insertion adapters that bind fields to
 * SQL placeholders by position. They turn null fields into SQL NULL and Booleans into 1 or 0,
 * while reads look columns up by name and rebuild new items with the reverse mapping. A shared
 * delete statement clears the whole table, and read-only queries list distinct question groups,
 * load rows of one camp type and total OPEN_TEXT scores. Every write opens a transaction that
 * commits only once setTransactionSuccessful is reached, so an exception rolls it back.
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
import com.belrarix.mrep.deserialize.QuestionsCoachingResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionsDao extends QuestionDao {
  // The one database that every query, adapter and transaction in this DAO runs against.
  private final RoomDatabase database;

  // Inserts camp items; its column list omits QuestionGroup, QuestionTitle, AnswerTitle and Score,
  // so rows it writes get whatever the table defines for those columns.
  private final EntityInsertionAdapter<QuestionsCampResponse.DataItem> campQuestionInsertAdapter;

  // Inserts coaching items into all 23 columns, including the group, titles and score that camp
  // items lack.
  private final EntityInsertionAdapter<QuestionsCoachingResponse.DataItem> coachingQuestionInsertAdapter;

  // Reusable compiled DELETE of every QuestionsData row, acquired and released around the call
  // that clears the table.
  private final SharedSQLiteStatement clearQuestionsStatement;

  // All adapters and statements are built once here against the same database; their SQL is handed
  // to Room through createQuery when a statement is needed.
  public QuestionsDao(final RoomDatabase database) {
    this.database = database;
    this.campQuestionInsertAdapter = new EntityInsertionAdapter<QuestionsCampResponse.DataItem>(database) {
      @Override
      public String createQuery() {
        // The 19 placeholders are filled by bind below at the same 1-based positions, so adding or
        // reordering a column means changing both. OR IGNORE makes SQLite skip a row that breaks a
        // uniqueness or primary-key constraint instead of failing the batch.
        return "INSERT OR IGNORE INTO `QuestionsData` (`Description`,`CreatedBy`,`PlaceHolder`,`UpdatedDate`,`CampType`,`IsActive`,`Label`,`QuestionType`,`DateTime`,`VisibleIndex`,`ShowInList`,`Validity`,`UpdatedBy`,`UrduDescription`,`IsMandatory`,`QuestionId`,`QuestionTypeName`,`CreatedDate`,`TextType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionsCampResponse.DataItem value) {
        // Every field follows one rule: a null getter result binds SQL NULL, anything else binds
        // its value at the column's position, with bindLong for Integer fields and bindString for
        // String fields.
        if (value.getDescription() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDescription());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCreatedBy());
        }
        if (value.getPlaceHolder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlaceHolder());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdatedDate());
        }
        if (value.getCampType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCampType());
        }
        // The nullable Boolean becomes a three-state Integer: true gives 1, false gives 0 and null
        // stays NULL, so an unknown flag is stored differently from false.
        final Integer _tmp;
        if (value.isActive() == null) {
          _tmp = null;
        } else {
          _tmp = value.isActive() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabel());
        }
        if (value.getQuestionType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getQuestionType());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDateTime());
        }
        if (value.getVisibleIndex() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getVisibleIndex());
        }
        if (value.getShowInList() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getShowInList());
        }
        if (value.getValidity() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getValidity());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdatedBy());
        }
        if (value.getUrduDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUrduDescription());
        }
        // IsMandatory uses the same true to 1, false to 0, null to NULL mapping at position 15.
        final Integer _tmp_1;
        if (value.isMandatory() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isMandatory() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        // QuestionId is position 16 here but 17 in the coaching adapter, because that adapter
        // inserts QuestionGroup at position 2.
        if (value.getQuestionId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getQuestionId());
        }
        if (value.getQuestionTypeName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getQuestionTypeName());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCreatedDate());
        }
        // TextType is the last placeholder, 19, matching the last column named in the query text.
        if (value.getTextType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getTextType());
        }
      }
    };
    this.coachingQuestionInsertAdapter = new EntityInsertionAdapter<QuestionsCoachingResponse.DataItem>(database) {
      @Override
      public String createQuery() {
        // Same table as the camp insert but 23 columns: QuestionGroup comes second, and
        // QuestionTitle, AnswerTitle and Score sit before TextType. Every later position is
        // therefore shifted relative to the camp adapter.
        return "INSERT OR IGNORE INTO `QuestionsData` (`Description`,`QuestionGroup`,`CreatedBy`,`PlaceHolder`,`UpdatedDate`,`CampType`,`IsActive`,`Label`,`QuestionType`,`DateTime`,`VisibleIndex`,`ShowInList`,`Validity`,`UpdatedBy`,`UrduDescription`,`IsMandatory`,`QuestionId`,`QuestionTypeName`,`CreatedDate`,`QuestionTitle`,`AnswerTitle`,`Score`,`TextType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionsCoachingResponse.DataItem value) {
        if (value.getDescription() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDescription());
        }
        // The item's group name is stored in the QuestionGroup column; loadCoachingQuestions reads
        // that column back into setGroupName.
        if (value.getGroupName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupName());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCreatedBy());
        }
        if (value.getPlaceHolder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlaceHolder());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedDate());
        }
        if (value.getCampType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCampType());
        }
        // Same Boolean to 1, 0 or NULL mapping as the camp adapter, bound at position 7 here
        // because of the extra group column.
        final Integer _tmp;
        if (value.isActive() == null) {
          _tmp = null;
        } else {
          _tmp = value.isActive() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getLabel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLabel());
        }
        if (value.getQuestionType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getQuestionType());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDateTime());
        }
        if (value.getVisibleIndex() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getVisibleIndex());
        }
        if (value.getShowInList() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getShowInList());
        }
        if (value.getValidity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getValidity());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdatedBy());
        }
        if (value.getUrduDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUrduDescription());
        }
        // IsMandatory uses the same three-state mapping at position 16.
        final Integer _tmp_1;
        if (value.isMandatory() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isMandatory() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getQuestionId());
        }
        if (value.getQuestionTypeName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getQuestionTypeName());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreatedDate());
        }
        // QuestionTitle, AnswerTitle and Score, positions 20 to 22, exist only in coaching items;
        // Score is the column countCampQuestions sums.
        if (value.getQuestionTitle() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getQuestionTitle());
        }
        if (value.getAnswerTitle() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAnswerTitle());
        }
        if (value.getScore() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getScore());
        }
        // TextType closes the list at position 23, the last placeholder in the coaching query.
        if (value.getTextType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getTextType());
        }
      }
    };
    // The text has no placeholders, so callers acquire and execute the statement without binding
    // anything.
    this.clearQuestionsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete from QuestionsData";
        return _query;
      }
    };
  }

  // Deletes every row of QuestionsData and returns the number of rows removed.
  @Override
  public int countCoachingQuestions() {
    // Room's guard against running this blocking method while a suspending transaction is active.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearQuestionsStatement.acquire();
    database.beginTransaction();
    try {
      // executeUpdateDelete returns the affected row count: 12 stored questions give 12, and an
      // empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction ends before the statement is released; if the delete threw,
      // setTransactionSuccessful was skipped and endTransaction rolls it back.
      database.endTransaction();
      clearQuestionsStatement.release(_stmt);
    }
  }

  @Override
  public List<String> listCoachingIds() {
    // DISTINCT returns each group once, in no guaranteed order since there is no ORDER BY; all
    // rows whose QuestionGroup is NULL collapse into a single null element.
    final String _sql = "Select DISTINCT QuestionGroup FROM QuestionsData";
    // The second argument is the placeholder count, 0 here since the SQL binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // The query runs outside any transaction and passes no cancellation signal, so it cannot be
    // cancelled once started.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // getCount sizes the list to the row count up front, so adding items never needs to grow it.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query object is released, on both the normal and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionsCoachingResponse.DataItem> loadCoachingQuestions(final Integer CampType) {
    // Rows are sorted by QuestionGroup so items of one group come out next to each other; order
    // inside a group is not specified.
    final String _sql = "select * from QuestionsData where CampType = ? ORDER By QuestionGroup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null CampType binds NULL, and since CampType = NULL is never true in SQL, the result is
    // then an empty list.
    if (CampType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, CampType);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name because select * leaves their positions to the table definition;
      // a column the table lacks throws before any row is read.
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "PlaceHolder");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdatedDate");
      final int _cursorIndexOfCampType = CursorUtil.getColumnIndexOrThrow(_cursor, "CampType");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
      final int _cursorIndexOfShowInList = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowInList");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "Label");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionType");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DateTime");
      final int _cursorIndexOfVisibleIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "VisibleIndex");
      final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "Validity");
      final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdatedBy");
      final int _cursorIndexOfUrduDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "UrduDescription");
      final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMandatory");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfQuestionTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTypeName");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionGroup");
      final int _cursorIndexOfQuestionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitle");
      final int _cursorIndexOfAnswerTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerTitle");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "Score");
      final int _cursorIndexOfTextType = CursorUtil.getColumnIndexOrThrow(_cursor, "TextType");
      // Presized to the row count, like listCoachingIds; an empty match returns an empty list,
      // never null.
      final List<QuestionsCoachingResponse.DataItem> _result = new ArrayList<QuestionsCoachingResponse.DataItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionsCoachingResponse.DataItem _item;
        // A new item per row; every field is passed to its setter, with null where the column
        // holds SQL NULL.
        _item = new QuestionsCoachingResponse.DataItem();
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
        }
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpPlaceHolder;
        if (_cursor.isNull(_cursorIndexOfPlaceHolder)) {
          _tmpPlaceHolder = null;
        } else {
          _tmpPlaceHolder = _cursor.getString(_cursorIndexOfPlaceHolder);
        }
        _item.setPlaceHolder(_tmpPlaceHolder);
        final String _tmpUpdatedDate;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmpUpdatedDate = null;
        } else {
          _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _item.setUpdatedDate(_tmpUpdatedDate);
        final Integer _tmpCampType;
        if (_cursor.isNull(_cursorIndexOfCampType)) {
          _tmpCampType = null;
        } else {
          _tmpCampType = _cursor.getInt(_cursorIndexOfCampType);
        }
        _item.setCampType(_tmpCampType);
        // IsActive is decoded in two steps: NULL stays null, otherwise any non-zero integer is
        // true, so 1 gives true, 0 gives false and 2 also gives true.
        final Boolean _tmpIsActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        }
        if (_tmp == null) {
          _tmpIsActive = null;
        } else {
          _tmpIsActive = _tmp != 0;
        }
        _item.setActive(_tmpIsActive);
        final Integer _tmpShowInList;
        if (_cursor.isNull(_cursorIndexOfShowInList)) {
          _tmpShowInList = null;
        } else {
          _tmpShowInList = _cursor.getInt(_cursorIndexOfShowInList);
        }
        _item.setShowInList(_tmpShowInList);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.setLabel(_tmpLabel);
        final String _tmpQuestionType;
        if (_cursor.isNull(_cursorIndexOfQuestionType)) {
          _tmpQuestionType = null;
        } else {
          _tmpQuestionType = _cursor.getString(_cursorIndexOfQuestionType);
        }
        _item.setQuestionType(_tmpQuestionType);
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        _item.setDateTime(_tmpDateTime);
        final Integer _tmpVisibleIndex;
        if (_cursor.isNull(_cursorIndexOfVisibleIndex)) {
          _tmpVisibleIndex = null;
        } else {
          _tmpVisibleIndex = _cursor.getInt(_cursorIndexOfVisibleIndex);
        }
        _item.setVisibleIndex(_tmpVisibleIndex);
        final String _tmpValidity;
        if (_cursor.isNull(_cursorIndexOfValidity)) {
          _tmpValidity = null;
        } else {
          _tmpValidity = _cursor.getString(_cursorIndexOfValidity);
        }
        _item.setValidity(_tmpValidity);
        final String _tmpUpdatedBy;
        if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
          _tmpUpdatedBy = null;
        } else {
          _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
        }
        _item.setUpdatedBy(_tmpUpdatedBy);
        final String _tmpUrduDescription;
        if (_cursor.isNull(_cursorIndexOfUrduDescription)) {
          _tmpUrduDescription = null;
        } else {
          _tmpUrduDescription = _cursor.getString(_cursorIndexOfUrduDescription);
        }
        _item.setUrduDescription(_tmpUrduDescription);
        // IsMandatory uses the same NULL or non-zero decoding as IsActive.
        final Boolean _tmpIsMandatory;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsMandatory)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsMandatory);
        }
        if (_tmp_1 == null) {
          _tmpIsMandatory = null;
        } else {
          _tmpIsMandatory = _tmp_1 != 0;
        }
        _item.setMandatory(_tmpIsMandatory);
        final Integer _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        }
        _item.setQuestionId(_tmpQuestionId);
        final String _tmpQuestionTypeName;
        if (_cursor.isNull(_cursorIndexOfQuestionTypeName)) {
          _tmpQuestionTypeName = null;
        } else {
          _tmpQuestionTypeName = _cursor.getString(_cursorIndexOfQuestionTypeName);
        }
        _item.setQuestionTypeName(_tmpQuestionTypeName);
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        _item.setCreatedDate(_tmpCreatedDate);
        // The QuestionGroup column fills the item's group name, the reverse of position 2 in the
        // coaching adapter.
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.setGroupName(_tmpGroupName);
        final String _tmpQuestionTitle;
        if (_cursor.isNull(_cursorIndexOfQuestionTitle)) {
          _tmpQuestionTitle = null;
        } else {
          _tmpQuestionTitle = _cursor.getString(_cursorIndexOfQuestionTitle);
        }
        _item.setQuestionTitle(_tmpQuestionTitle);
        final String _tmpAnswerTitle;
        if (_cursor.isNull(_cursorIndexOfAnswerTitle)) {
          _tmpAnswerTitle = null;
        } else {
          _tmpAnswerTitle = _cursor.getString(_cursorIndexOfAnswerTitle);
        }
        _item.setAnswerTitle(_tmpAnswerTitle);
        // Score is read as a nullable Integer, so a missing score stays null instead of 0.
        final Integer _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final Integer _tmpTextType;
        if (_cursor.isNull(_cursorIndexOfTextType)) {
          _tmpTextType = null;
        } else {
          _tmpTextType = _cursor.getInt(_cursorIndexOfTextType);
        }
        _item.setTextType(_tmpTextType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertCampQuestions(final List<QuestionsCampResponse.DataItem> dataItemList) {
    // The guard comes first, then one transaction around the whole batch, so a failure part-way
    // leaves none of the list inserted.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns one row id per input item, in list order; a row skipped by OR IGNORE yields -1
      // instead of an id.
      List<Long> _result = campQuestionInsertAdapter.insertAndReturnIdsList(dataItemList);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertCoachingQuestions(
      final List<QuestionsCoachingResponse.DataItem> dataItemList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Same batch-in-one-transaction rule as insertCampQuestions, using the 23-column coaching
      // adapter.
      List<Long> _result = coachingQuestionInsertAdapter.insertAndReturnIdsList(dataItemList);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  // Runs the base implementation inside a database transaction.
  @Override
  public long saveCoachingQuestions(
      final List<QuestionsCoachingResponse.DataItemMain> dataItemMainList) {
    // If the base method throws, setTransactionSuccessful is skipped and endTransaction rolls back
    // what it wrote. Any transaction it opens on the same database nests inside this one and
    // commits only with it.
    database.beginTransaction();
    try {
      final long _result = super.saveCoachingQuestions(dataItemMainList);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  // Runs the base implementation inside a database transaction.
  @Override
  public long saveCampQuestions(final List<QuestionsCampResponse.DataItem> dataItemList) {
    // Same commit-or-rollback rule as saveCoachingQuestions, applied to the camp list.
    database.beginTransaction();
    try {
      final long _result = super.saveCampQuestions(dataItemList);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int countCampQuestions() {
    // Only rows whose QuestionTypeName is exactly 'OPEN_TEXT' count, and SUM skips NULL scores:
    // scores 4, NULL and 6 give 10.
    final String _sql = "Select Sum(Score) AS Score from QuestionsData WHERE QuestionTypeName = 'OPEN_TEXT' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // An aggregate without GROUP BY yields exactly one row, so moveToFirst normally succeeds;
      // when no row matches, that row holds SQL NULL rather than a number, and getInt reads it.
      if (_cursor.moveToFirst()) {
        return _cursor.getInt(0);
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room asks for this list; it is empty because every column here maps directly to a String,
  // Integer or Boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
