package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.TeamMemberEntity;

import com.belrarix.mrep.deserialize.TeamMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of TeamMemberDao (table TeamMembers). ApprovalStatus holds 1 for a member
 * whose approval is given.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamMemberDaoImpl extends TeamMemberDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TeamMemberEntity> __insertionAdapterOfTeamMemberEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TeamMemberDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamMemberEntity = new EntityInsertionAdapter<TeamMemberEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `TeamMembers` (`_id`,`EmployeeReferenceId`,`EmployeeName`,`DesignationId`,`TeamReferenceId`,`TeamName`,`DesignationName`,`DesignationLevel`,`ApprovalStatus`,`EmployeeId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final TeamMemberEntity entity) {
        final Object[] values = {entity.getId(), entity.getEmployeeReferenceId(), entity.getEmployeeName(),
            entity.getDesignationId(), entity.getTeamReferenceId(), entity.getTeamName(),
            entity.getDesignationName(), entity.getDesignationLevel(), entity.getApprovalStatus(),
            entity.getEmployeeId()};
        for (int i = 0; i < values.length; i++) {
          if (values[i] == null) {
            statement.bindNull(i + 1);
          } else if (values[i] instanceof Integer) {
            statement.bindLong(i + 1, (Integer) values[i]);
          } else {
            statement.bindString(i + 1, (String) values[i]);
          }
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TeamMembers";
        return _query;
      }
    };
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<Long> insertAll(final List<TeamMemberEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfTeamMemberEntity.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TeamMember.Data> getTeamMembersByReferenceId(final String teamId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TeamMembers WHERE TeamReferenceId = ?", 1);
    if (teamId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, teamId);
    }
    return readMembers(_statement);
  }

  @Override
  public List<TeamMember.Data> getTeamMembersByIds(final List<Integer> ids) {
    final List<Integer> _ids = ids == null ? Collections.<Integer>emptyList() : ids;
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TeamMembers WHERE EmployeeId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, _ids.size());
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _ids.size());
    int _argIndex = 1;
    for (Integer _item : _ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return readMembers(_statement);
  }

  private List<TeamMember.Data> readMembers(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmployeeReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeReferenceId");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeName");
      final int _cursorIndexOfDesignationId = CursorUtil.getColumnIndexOrThrow(_cursor, "DesignationId");
      final int _cursorIndexOfTeamReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamReferenceId");
      final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamName");
      final int _cursorIndexOfDesignationName = CursorUtil.getColumnIndexOrThrow(_cursor, "DesignationName");
      final int _cursorIndexOfDesignationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "DesignationLevel");
      final int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ApprovalStatus");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final List<TeamMember.Data> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TeamMember.Data _item = new TeamMember.Data();
        _item.setEmployeeReferenceId(_cursor.getString(_cursorIndexOfEmployeeReferenceId));
        _item.setEmployeeName(_cursor.getString(_cursorIndexOfEmployeeName));
        _item.setDesignationId(_cursor.getInt(_cursorIndexOfDesignationId));
        _item.setTeamReferenceId(_cursor.getString(_cursorIndexOfTeamReferenceId));
        _item.setTeamName(_cursor.getString(_cursorIndexOfTeamName));
        _item.setDesignationName(_cursor.getString(_cursorIndexOfDesignationName));
        _item.setDesignationLevel(_cursor.getInt(_cursorIndexOfDesignationLevel));
        _item.setHasApproved(_cursor.getInt(_cursorIndexOfApprovalStatus) == 1);
        _item.setEmployeeId(_cursor.getInt(_cursorIndexOfEmployeeId));
        _result.add(_item);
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
