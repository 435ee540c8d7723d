/*
 * Room implementation of AccompaniedByDao for the AccompaniedBy table. It holds the database and
 * an insertion adapter that writes four columns with INSERT OR IGNORE. The three query methods
 * pass this instance to the interface's DefaultImpls bodies, which do the actual work.
 * getRequiredConverters reports that no type converters are needed.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

import app.entity.AccompaniedByEntity;

import com.belrarix.mrep.model.ReportsApiModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccompaniedByDaoImpl implements AccompaniedByDao {
  private final RoomDatabase __db;

  // Compiled once in the constructor and reused; each insert binds a fresh entity into the same
  // statement.
  private final EntityInsertionAdapter<AccompaniedByEntity> __insertionAdapterOfAccompaniedByEntity;

  public AccompaniedByDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds four values in the INSERT column order, with nulls sent to bindNull. EventId is bound
    // as a number, and EventKey and PersonReferenceId as text.
    this.__insertionAdapterOfAccompaniedByEntity = new EntityInsertionAdapter<AccompaniedByEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final AccompaniedByEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        }
        else {
          stmt.bindLong(2, value.getEventId());
        }
        if (value.getEventKey() == null) {
          stmt.bindNull(3);
        }
        else {
          stmt.bindString(3, value.getEventKey());
        }
        if (value.getPersonReferenceId() == null) {
          stmt.bindNull(4);
        }
        else {
          stmt.bindString(4, value.getPersonReferenceId());
        }
      }

      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a uniqueness or NOT NULL rule instead of
        // throwing, so a duplicate row leaves the table unchanged and no error reaches the caller.
        return "INSERT OR IGNORE INTO `AccompaniedBy` (`_Id`,`EventId`,`EventKey`,`PersonReferenceId`) VALUES (?,?,?,?)";
      }
    };
  }

  // Empty list: every bound column is a plain number or string, so Room needs no type converter
  // for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The interface's default bodies live in its Kotlin DefaultImpls class.
  @Override
  public List<ReportsApiModel.EventDetail.ReportData.AccompaniedByData> getReportAccompaniedBy(String eventKey) {
    return AccompaniedByDao.DefaultImpls.getReportAccompaniedBy(this, eventKey);
  }

  @Override
  public long insertAccompaniedBy(String eventKey, String personReferenceId) {
    // The returned long is whatever the DefaultImpls body returns, passed through unchanged.
    return AccompaniedByDao.DefaultImpls.insertAccompaniedBy(this, eventKey, personReferenceId);
  }

  @Override
  public List<String> getAccompaniedBy(String eventKey) {
    return AccompaniedByDao.DefaultImpls.getAccompaniedBy(this, eventKey);
  }
}
