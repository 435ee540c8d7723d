/*
 * Stores doctor rows in the AllDoctors table through Room and reads them back, usually joined to
 * LookUp for the specialty name and, in several reads, to DoctorLocations and PracticePlace. Every
 * method works against one RoomDatabase. Inserts go through an INSERT OR IGNORE adapter, and
 * deletes go through two reusable compiled statements. Each of these writes runs in a transaction
 * that commits only if the statement returns normally. Each read acquires a pooled
 * RoomSQLiteQuery, binds at most one reference id, and maps the cursor by fixed column positions
 * into a count, a name or model objects. It then closes the cursor and releases the query in
 * finally. Two methods wrap inherited DoctorDao logic in a transaction.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.entity.AllDoctorsEntity;

import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.DoctorSingleItem;
import com.belrarix.mrep.model.TreeHierarchyApiModel;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes doctors in the AllDoctors table. Every read except getCount, getDoctorName and
 * getLocationsByDoctor inner-joins LookUp rows of Type 'D_SPEC' on SpecialityId. A doctor whose
 * SpecialityId has no such row is therefore missing from those lists, and the single-doctor reads
 * return null for it.
 */
public final class DoctorDaoImpl extends DoctorDao {
  /**
   * The database that every statement and query in this class runs against, and whose transactions
   * the write methods open and close.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once per DAO, with bind filling its 17 placeholders from one entity. Because of
   * INSERT OR IGNORE, a row that hits a constraint conflict is skipped instead of failing, and the
   * stored row stays as it was.
   */
  private final EntityInsertionAdapter<AllDoctorsEntity> __insertionAdapterOfAllDoctorsEntity;

  /**
   * Deletes one doctor by ReferenceId; removeDoctor binds its single placeholder on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRefrenceId;

  /**
   * Empties AllDoctors; the statement has no placeholders to bind.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Both delete statements are created once here. Each delete method takes its statement from
   * acquire() and hands it back to release() in finally.
   */
  public DoctorDaoImpl(final RoomDatabase __db) {
    // Stored first because the insertion adapter and both delete statements below are created
    // against this database.
    this.__db = __db;
    this.__insertionAdapterOfAllDoctorsEntity = new EntityInsertionAdapter<AllDoctorsEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions used by bind: ReferenceId is 1,
        // SpecialityId is 10 and DateOfMarriage is 17. Adding a column means adding a placeholder
        // and a bind step at the matching position.
        return "INSERT OR IGNORE INTO `AllDoctors` (`ReferenceId`,`DoctorName`,`Qualification`,`PMDC`,`CnicNo`,`MobileNo`,`Gender`,`EmailAddress`,`EditStatus`,`SpecialityId`,`DateOfBirth`,`grade`,`gradeId`,`BaseTownId`,`ImageUrl`,`Frequency`,`DateOfMarriage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AllDoctorsEntity value) {
        // Each nullable value is bound as SQL NULL when its getter returns null, because
        // bindString rejects null and unboxing a null number would throw. Every other value goes
        // into its own numbered slot.
        if (value.getReferenceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReferenceId());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDoctorName());
        }
        if (value.getQualification() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQualification());
        }
        if (value.getPmdc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPmdc());
        }
        if (value.getCnicNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCnicNo());
        }
        if (value.getMobileNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobileNo());
        }
        if (value.getGender() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGender());
        }
        if (value.getEmailAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmailAddress());
        }
        if (value.getEditStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEditStatus());
        }
        if (value.getSpecialityId() == null) {
          stmt.bindNull(10);
        } else {
          // SpecialityId, gradeId, BaseTownId and Frequency are numeric and go through bindLong;
          // every other column is bound as text.
          stmt.bindLong(10, value.getSpecialityId());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDateOfBirth());
        }
        if (value.getGrade() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGrade());
        }
        if (value.getGradeId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getGradeId());
        }
        if (value.getBaseTownId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getBaseTownId());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImageUrl());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getFrequency());
        }
        if (value.getDateOfMarriage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDateOfMarriage());
        }
      }
    };
    // The newline in the SQL is only whitespace; the statement deletes every AllDoctors row whose
    // ReferenceId equals the bound value.
    this.__preparedStmtOfDeleteByRefrenceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from AllDoctors\nwhere ReferenceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes AllDoctors rows only; DoctorLocations and the other tables keep their rows.
        final String _query = "DELETE from AllDoctors";
        return _query;
      }
    };
  }

  @Override
  public void removeDoctor(final String referenceId) {
    // Room's check that the caller is not inside a suspending transaction; it throws before any
    // statement is taken.
    this.__db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, or a fresh one when another caller holds
    // it. For that reason it must always reach release in the finally block below.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByRefrenceId.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, and ReferenceId = NULL is never true in SQL, so the delete then
    // removes no rows.
    if (referenceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, referenceId);
    }
    this.__db.beginTransaction();
    // setTransactionSuccessful is reached only when executeUpdateDelete returns normally. The
    // finally block runs endTransaction on every path and passes the statement to release even
    // when executeUpdateDelete throws.
    try {
      _stmt.executeUpdateDelete();
      // Marks the commit; without this call endTransaction would roll the delete back.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteByRefrenceId.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    this.__db.assertNotSuspendingTransaction();
    // Nothing to bind, unlike removeDoctor. The whole table is emptied in one transaction, so a
    // failure leaves every row in place.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this call endTransaction would roll back the delete and the table would keep its
      // rows.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public long getCount() {
    // COUNT(*) counts join rows, not distinct doctors. A doctor with two DoctorLocations rows
    // whose PracticePlaceId each match a PracticePlace adds 2, and a doctor with no such row adds
    // 0.
    final String _sql = "SELECT COUNT(*) AS Count FROM AllDoctors, PracticePlace, DoctorLocations WHERE AllDoctors.ReferenceId = DoctorLocations.ReferenceId AND DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId";
    // The second argument is the number of bound parameters, zero here; the pooled query goes back
    // through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // false uses the cursor directly without copying it into memory, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate without GROUP BY yields one row, so the 0 branch only guards an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when getLong
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /** Runs the base implementation inside a single transaction. */
  @Override
  public List<TreeHierarchyApiModel.Doctor.HierarchyData> getHierarchyWithLocations() {
    // If the base implementation throws, setTransactionSuccessful is skipped and endTransaction
    // still runs in finally.
    this.__db.beginTransaction();
    try {
      final List<TreeHierarchyApiModel.Doctor.HierarchyData> _result = super.getHierarchyWithLocations();
      // Marked only after the inherited call returns, so an exception from it rolls back anything
      // it wrote.
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<DoctorSingleItem> getDoctorSingleItems() {
    // Groups by doctor, specialty, location name and address, so a doctor gets one row per
    // distinct name and address pair. Where two locations share both, MIN keeps the lower
    // LocationId: ids 7 and 4 give 4. Rows are sorted by specialty name, then by the untrimmed
    // DoctorName.
    final String _sql = "SELECT DISTINCT ad.ReferenceId,\n                DoctorName,\n                l.Name          AS Specialization,\n                MIN(LocationId) AS LocationId,\n                LocationName,\n                LocationAddress\nFROM AllDoctors ad,\n     DoctorLocations dl,\n     PracticePlace p,\n     LookUp l\nWHERE ad.ReferenceId = dl.ReferenceId\n  AND dl.PracticePlaceId = p.PracticePlaceId\n  AND l.Value = ad.SpecialityId\n  AND l.Type = 'D_SPEC'\nGROUP BY ad.ReferenceId, DoctorName, l.Name, LocationName, LocationAddress\nORDER BY l.Name, DoctorName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Positions follow the SELECT list; reordering the columns in the SQL means renumbering
      // these.
      final int _cursorIndexOfDoctorReferenceId = 0;
      final int _cursorIndexOfDoctorName = 1;
      final int _cursorIndexOfSpecialty = 2;
      final int _cursorIndexOfLocationId = 3;
      final int _cursorIndexOfLocationName = 4;
      final int _cursorIndexOfLocationAddress = 5;
      // Sized to the row count up front; with no rows the loop never runs and an empty list is
      // returned.
      final List<DoctorSingleItem> _result = new ArrayList<DoctorSingleItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DoctorSingleItem _item;
        final String _tmpDoctorReferenceId;
        if (_cursor.isNull(_cursorIndexOfDoctorReferenceId)) {
          _tmpDoctorReferenceId = null;
        } else {
          _tmpDoctorReferenceId = _cursor.getString(_cursorIndexOfDoctorReferenceId);
        }
        final String _tmpDoctorName;
        if (_cursor.isNull(_cursorIndexOfDoctorName)) {
          _tmpDoctorName = null;
        } else {
          _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        }
        final String _tmpSpecialty;
        if (_cursor.isNull(_cursorIndexOfSpecialty)) {
          _tmpSpecialty = null;
        } else {
          _tmpSpecialty = _cursor.getString(_cursorIndexOfSpecialty);
        }
        final Integer _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          // LocationId is kept as a boxed Integer, so a NULL from MIN stays null instead of
          // turning into 0.
          _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        }
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        final String _tmpLocationAddress;
        if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
          _tmpLocationAddress = null;
        } else {
          _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
        }
        // Built through the constructor with all six values, unlike the setter-based models
        // elsewhere in this class; the argument order must match the constructor's parameter
        // order.
        _item = new DoctorSingleItem(_tmpDoctorReferenceId,_tmpDoctorName,_tmpSpecialty,_tmpLocationId,_tmpLocationName,_tmpLocationAddress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TreeHierarchyApiModel.Doctor.HierarchyData> getHierarchyData() {
    // No location tables are joined, so doctors without any location are included. DISTINCT
    // removes exact duplicates only: a doctor whose SpecialityId matches two 'D_SPEC' rows with
    // different names appears twice. Sorting uses the trimmed name, the same value returned in
    // DoctorName.
    final String _sql = "select distinct ReferenceId      AS DoctorReferenceId,\n               TRIM(DoctorName) AS DoctorName,\n               Qualification,\n               l.Name   AS Specialty\nFROM AllDoctors a, LookUp l\nWHERE a.SpecialityId = l.Value\nAND l.Type = 'D_SPEC'\nORDER BY TRIM(DoctorName)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfDoctorReferenceId = 0;
      final int _cursorIndexOfDoctorName = 1;
      final int _cursorIndexOfQualification = 2;
      final int _cursorIndexOfSpecialty = 3;
      final List<TreeHierarchyApiModel.Doctor.HierarchyData> _result = new ArrayList<TreeHierarchyApiModel.Doctor.HierarchyData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TreeHierarchyApiModel.Doctor.HierarchyData _item;
        // Filled through setters one column at a time; when no doctor matches, the loop never runs
        // and the list stays empty.
        _item = new TreeHierarchyApiModel.Doctor.HierarchyData();
        final String _tmpDoctorReferenceId;
        if (_cursor.isNull(_cursorIndexOfDoctorReferenceId)) {
          _tmpDoctorReferenceId = null;
        } else {
          _tmpDoctorReferenceId = _cursor.getString(_cursorIndexOfDoctorReferenceId);
        }
        _item.setDoctorReferenceId(_tmpDoctorReferenceId);
        // DoctorName arrives already trimmed by the query.
        final String _tmpDoctorName;
        if (_cursor.isNull(_cursorIndexOfDoctorName)) {
          _tmpDoctorName = null;
        } else {
          _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        }
        _item.setDoctorName(_tmpDoctorName);
        final String _tmpQualification;
        if (_cursor.isNull(_cursorIndexOfQualification)) {
          _tmpQualification = null;
        } else {
          _tmpQualification = _cursor.getString(_cursorIndexOfQualification);
        }
        _item.setQualification(_tmpQualification);
        final String _tmpSpecialty;
        if (_cursor.isNull(_cursorIndexOfSpecialty)) {
          _tmpSpecialty = null;
        } else {
          _tmpSpecialty = _cursor.getString(_cursorIndexOfSpecialty);
        }
        _item.setSpecialty(_tmpSpecialty);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DoctorModel getDoctorDetail(final String doctorReferenceId) {
    // The DoctorLocations join has no condition besides ReferenceId, so it only requires at least
    // one location row. DISTINCT then folds the repeated rows into one, because no location column
    // is selected. Status maps EditStatus 'C' to 1, 'P' to 0 and anything else, NULL included, to
    // -1; Lstatus is always -1.
    final String _sql = "SELECT DISTINCT AllDoctors.ReferenceId,\n                TRIM(AllDoctors.DoctorName) AS DoctorName,\n                AllDoctors.Qualification,\n                AllDoctors.grade,\n                AllDoctors.gradeId,\n                AllDoctors.BaseTownId,\n                AllDoctors.Frequency,\n                AllDoctors.ImageUrl,\n                LookUp.Name                 AS Specialization,\n                SpecialityId,\n                Gender,\n                MobileNo,\nDateOfBirth,\nDateOfMarriage,\nEmailAddress,\nCASE\n                  WHEN EditStatus = 'C'\n                    THEN 1\n                  WHEN EditStatus = 'P'\n                    THEN 0\n                  ELSE\n                    -1 END                  AS Status,                PMDC,\n                CnicNo,\n                                -1 as Lstatus\nFROM AllDoctors,\n     DoctorLocations,\n     LookUp\nWHERE AllDoctors.ReferenceId = DoctorLocations.ReferenceId\n  AND AllDoctors.SpecialityId = LookUp.Value\n  AND LookUp.Type = 'D_SPEC'\n  AND AllDoctors.ReferenceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method returns null.
    if (doctorReferenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctorReferenceId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Positions 0 to 18 follow the SELECT list in order, with Status at 15 and Lstatus at 18;
      // findByReferenceId uses the same layout.
      final int _cursorIndexOfDoctorReferenceId = 0;
      final int _cursorIndexOfDoctorName = 1;
      final int _cursorIndexOfQualification = 2;
      final int _cursorIndexOfGrade = 3;
      final int _cursorIndexOfGradeId = 4;
      final int _cursorIndexOfBaseTownId = 5;
      final int _cursorIndexOfFrequency = 6;
      final int _cursorIndexOfImageUrl = 7;
      final int _cursorIndexOfSpecialty = 8;
      final int _cursorIndexOfSpecialtyId = 9;
      final int _cursorIndexOfGender = 10;
      final int _cursorIndexOfMobileNumber = 11;
      final int _cursorIndexOfDateOfBirth = 12;
      final int _cursorIndexOfDateOfMarriage = 13;
      final int _cursorIndexOfEmail = 14;
      final int _cursorIndexOfStatus = 15;
      final int _cursorIndexOfPmdcNumber = 16;
      final int _cursorIndexOfCnicNumber = 17;
      final int _cursorIndexOfLstatus = 18;
      final DoctorModel _result;
      // Only the first row is read. When no row matches, or the doctor has no location or no
      // 'D_SPEC' lookup row, the result is null.
      if(_cursor.moveToFirst()) {
        _result = new DoctorModel();
        final String _tmpDoctorReferenceId;
        if (_cursor.isNull(_cursorIndexOfDoctorReferenceId)) {
          _tmpDoctorReferenceId = null;
        } else {
          _tmpDoctorReferenceId = _cursor.getString(_cursorIndexOfDoctorReferenceId);
        }
        _result.setDoctorReferenceId(_tmpDoctorReferenceId);
        // The name comes from TRIM in the query, so stored leading or trailing spaces are already
        // gone.
        final String _tmpDoctorName;
        if (_cursor.isNull(_cursorIndexOfDoctorName)) {
          _tmpDoctorName = null;
        } else {
          _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        }
        _result.setDoctorName(_tmpDoctorName);
        final String _tmpQualification;
        if (_cursor.isNull(_cursorIndexOfQualification)) {
          _tmpQualification = null;
        } else {
          _tmpQualification = _cursor.getString(_cursorIndexOfQualification);
        }
        _result.setQualification(_tmpQualification);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        _result.setGrade(_tmpGrade);
        final int _tmpGradeId;
        // gradeId, BaseTownId and Frequency are read with getInt without a NULL check, and the
        // Android cursor returns 0 for a NULL column. A stored NULL and a stored 0 therefore give
        // the same model value.
        _tmpGradeId = _cursor.getInt(_cursorIndexOfGradeId);
        _result.setGradeId(_tmpGradeId);
        final int _tmpBaseTownId;
        _tmpBaseTownId = _cursor.getInt(_cursorIndexOfBaseTownId);
        _result.setBaseTownId(_tmpBaseTownId);
        final int _tmpFrequency;
        _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
        _result.setFrequency(_tmpFrequency);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _result.setImageUrl(_tmpImageUrl);
        final String _tmpSpecialty;
        if (_cursor.isNull(_cursorIndexOfSpecialty)) {
          _tmpSpecialty = null;
        } else {
          _tmpSpecialty = _cursor.getString(_cursorIndexOfSpecialty);
        }
        _result.setSpecialty(_tmpSpecialty);
        final int _tmpSpecialtyId;
        // SpecialityId must equal a LookUp Value to pass the join, and NULL equals nothing, so it
        // is never NULL on this row.
        _tmpSpecialtyId = _cursor.getInt(_cursorIndexOfSpecialtyId);
        _result.setSpecialtyId(_tmpSpecialtyId);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final String _tmpMobileNumber;
        if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
          _tmpMobileNumber = null;
        } else {
          _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
        }
        _result.setMobileNumber(_tmpMobileNumber);
        final String _tmpDateOfBirth;
        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
          _tmpDateOfBirth = null;
        } else {
          _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        }
        _result.setDateOfBirth(_tmpDateOfBirth);
        final String _tmpDateOfMarriage;
        if (_cursor.isNull(_cursorIndexOfDateOfMarriage)) {
          _tmpDateOfMarriage = null;
        } else {
          _tmpDateOfMarriage = _cursor.getString(_cursorIndexOfDateOfMarriage);
        }
        _result.setDateOfMarriage(_tmpDateOfMarriage);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final int _tmpStatus;
        // Status is never NULL because the CASE has an ELSE branch, so getInt sees 1, 0 or -1.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpPmdcNumber;
        if (_cursor.isNull(_cursorIndexOfPmdcNumber)) {
          _tmpPmdcNumber = null;
        } else {
          _tmpPmdcNumber = _cursor.getString(_cursorIndexOfPmdcNumber);
        }
        _result.setPmdcNumber(_tmpPmdcNumber);
        final String _tmpCnicNumber;
        if (_cursor.isNull(_cursorIndexOfCnicNumber)) {
          _tmpCnicNumber = null;
        } else {
          _tmpCnicNumber = _cursor.getString(_cursorIndexOfCnicNumber);
        }
        _result.setCnicNumber(_tmpCnicNumber);
        final int _tmpLstatus;
        _tmpLstatus = _cursor.getInt(_cursorIndexOfLstatus);
        _result.setLstatus(_tmpLstatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DoctorModel findByReferenceId(final String doctorReferenceId) {
    // Same columns and Status mapping as getDoctorDetail, but without the DoctorLocations
    // join. A doctor with no location is still found, as long as its SpecialityId has a 'D_SPEC'
    // lookup row.
    final String _sql = "SELECT DISTINCT AllDoctors.ReferenceId,\n                TRIM(AllDoctors.DoctorName) AS DoctorName,\n                AllDoctors.Qualification,\n                AllDoctors.grade,\n                AllDoctors.gradeId,\n                AllDoctors.BaseTownId,\n                AllDoctors.Frequency,\n                AllDoctors.ImageUrl,\n                LookUp.Name                 AS Specialization,\n                SpecialityId,\n                Gender,\n                MobileNo,\nDateOfBirth,\nDateOfMarriage,\nEmailAddress,\nCASE\n                  WHEN EditStatus = 'C'\n                    THEN 1\n                  WHEN EditStatus = 'P'\n                    THEN 0\n                  ELSE\n                    -1 END                  AS Status,                PMDC,\n                CnicNo,\n                                -1 as Lstatus\nFROM AllDoctors,\n     LookUp\nWHERE AllDoctors.SpecialityId = LookUp.Value\n  AND LookUp.Type = 'D_SPEC'\n  AND AllDoctors.ReferenceId = ?";
    // One bound parameter, the reference id; the query goes back to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (doctorReferenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctorReferenceId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfDoctorReferenceId = 0;
      final int _cursorIndexOfDoctorName = 1;
      final int _cursorIndexOfQualification = 2;
      final int _cursorIndexOfGrade = 3;
      final int _cursorIndexOfGradeId = 4;
      final int _cursorIndexOfBaseTownId = 5;
      final int _cursorIndexOfFrequency = 6;
      final int _cursorIndexOfImageUrl = 7;
      final int _cursorIndexOfSpecialty = 8;
      final int _cursorIndexOfSpecialtyId = 9;
      final int _cursorIndexOfGender = 10;
      final int _cursorIndexOfMobileNumber = 11;
      final int _cursorIndexOfDateOfBirth = 12;
      final int _cursorIndexOfDateOfMarriage = 13;
      final int _cursorIndexOfEmail = 14;
      final int _cursorIndexOfStatus = 15;
      final int _cursorIndexOfPmdcNumber = 16;
      final int _cursorIndexOfCnicNumber = 17;
      final int _cursorIndexOfLstatus = 18;
      final DoctorModel _result;
      // Returns null when no AllDoctors row has this id or its SpecialityId has no 'D_SPEC'
      // lookup; otherwise the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new DoctorModel();
        final String _tmpDoctorReferenceId;
        if (_cursor.isNull(_cursorIndexOfDoctorReferenceId)) {
          _tmpDoctorReferenceId = null;
        } else {
          _tmpDoctorReferenceId = _cursor.getString(_cursorIndexOfDoctorReferenceId);
        }
        _result.setDoctorReferenceId(_tmpDoctorReferenceId);
        final String _tmpDoctorName;
        if (_cursor.isNull(_cursorIndexOfDoctorName)) {
          _tmpDoctorName = null;
        } else {
          _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        }
        _result.setDoctorName(_tmpDoctorName);
        final String _tmpQualification;
        if (_cursor.isNull(_cursorIndexOfQualification)) {
          _tmpQualification = null;
        } else {
          _tmpQualification = _cursor.getString(_cursorIndexOfQualification);
        }
        _result.setQualification(_tmpQualification);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        _result.setGrade(_tmpGrade);
        final int _tmpGradeId;
        // These primitive reads turn a NULL gradeId, BaseTownId or Frequency into 0, the same
        // value a stored 0 produces.
        _tmpGradeId = _cursor.getInt(_cursorIndexOfGradeId);
        _result.setGradeId(_tmpGradeId);
        final int _tmpBaseTownId;
        _tmpBaseTownId = _cursor.getInt(_cursorIndexOfBaseTownId);
        _result.setBaseTownId(_tmpBaseTownId);
        final int _tmpFrequency;
        _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
        _result.setFrequency(_tmpFrequency);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _result.setImageUrl(_tmpImageUrl);
        final String _tmpSpecialty;
        if (_cursor.isNull(_cursorIndexOfSpecialty)) {
          _tmpSpecialty = null;
        } else {
          _tmpSpecialty = _cursor.getString(_cursorIndexOfSpecialty);
        }
        _result.setSpecialty(_tmpSpecialty);
        final int _tmpSpecialtyId;
        _tmpSpecialtyId = _cursor.getInt(_cursorIndexOfSpecialtyId);
        _result.setSpecialtyId(_tmpSpecialtyId);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final String _tmpMobileNumber;
        if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
          _tmpMobileNumber = null;
        } else {
          _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
        }
        _result.setMobileNumber(_tmpMobileNumber);
        final String _tmpDateOfBirth;
        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
          _tmpDateOfBirth = null;
        } else {
          _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        }
        _result.setDateOfBirth(_tmpDateOfBirth);
        final String _tmpDateOfMarriage;
        if (_cursor.isNull(_cursorIndexOfDateOfMarriage)) {
          _tmpDateOfMarriage = null;
        } else {
          _tmpDateOfMarriage = _cursor.getString(_cursorIndexOfDateOfMarriage);
        }
        _result.setDateOfMarriage(_tmpDateOfMarriage);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpPmdcNumber;
        if (_cursor.isNull(_cursorIndexOfPmdcNumber)) {
          _tmpPmdcNumber = null;
        } else {
          _tmpPmdcNumber = _cursor.getString(_cursorIndexOfPmdcNumber);
        }
        _result.setPmdcNumber(_tmpPmdcNumber);
        final String _tmpCnicNumber;
        if (_cursor.isNull(_cursorIndexOfCnicNumber)) {
          _tmpCnicNumber = null;
        } else {
          _tmpCnicNumber = _cursor.getString(_cursorIndexOfCnicNumber);
        }
        _result.setCnicNumber(_tmpCnicNumber);
        final int _tmpLstatus;
        _tmpLstatus = _cursor.getInt(_cursorIndexOfLstatus);
        _result.setLstatus(_tmpLstatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getDoctorName(final String doctorReferenceId) {
    // No LookUp join, so the name is found even for a doctor whose specialty has no lookup row.
    // TRIM strips only leading and trailing spaces: ' x y ' comes back as 'x y'.
    final String _sql = "SELECT DISTINCT                 TRIM(AllDoctors.DoctorName) AS DoctorName \nFROM AllDoctors WHERE AllDoctors.ReferenceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (doctorReferenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctorReferenceId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final String _result;
      // null comes back both when no row matches and when the stored name is NULL, so the result
      // alone does not tell these cases apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TreeHierarchyApiModel.Doctor.HierarchyData.LocationsData> getLocationsByDoctor(
      final String doctorReferenceId) {
    // Neither AllDoctors nor LookUp is joined, so locations come back for any reference id present
    // in DoctorLocations. With no ORDER BY, rows arrive in whatever order SQLite yields them.
    final String _sql = "SELECT LocationId, LocationName, LocationAddress FROM DoctorLocations l,PracticePlace p WHERE l.PracticePlaceId = p.PracticePlaceId and ReferenceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (doctorReferenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctorReferenceId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocationId = 0;
      final int _cursorIndexOfLocationName = 1;
      final int _cursorIndexOfLocationAddress = 2;
      // An unknown or null id yields an empty list, not null.
      final List<TreeHierarchyApiModel.Doctor.HierarchyData.LocationsData> _result = new ArrayList<TreeHierarchyApiModel.Doctor.HierarchyData.LocationsData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TreeHierarchyApiModel.Doctor.HierarchyData.LocationsData _item;
        _item = new TreeHierarchyApiModel.Doctor.HierarchyData.LocationsData();
        final int _tmpLocationId;
        // LocationId is read as a primitive, so a NULL id becomes 0.
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        _item.setLocationId(_tmpLocationId);
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        _item.setLocationName(_tmpLocationName);
        final String _tmpLocationAddress;
        if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
          _tmpLocationAddress = null;
        } else {
          _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
        }
        _item.setLocationAddress(_tmpLocationAddress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DoctorModel> getGeoLocalizedDoctors() {
    // Keeps doctors with at least one practice place whose latitude and longitude are both
    // positive after the cast. Non-numeric text casts to 0, and NULL stays NULL and fails the
    // comparison: '24.8' passes, while '' and '-3.1' do not. No location column is selected, so
    // DISTINCT folds a doctor's qualifying places into one row.
    final String _sql = "SELECT DISTINCT AllDoctors.ReferenceId,\n                                TRIM(AllDoctors.DoctorName) AS DoctorName,\n                                AllDoctors.Qualification,\n                                LookUp.Name AS Specialization,\n                                SpecialityId,\n                                Gender,\n                                -1 as Status,\n                                -1 as Lstatus,\n                                AllDoctors.BaseTownId,\n                                Frequency,\n                                AllDoctors.ImageUrl,\n                                gradeId\n                FROM AllDoctors,\n                     DoctorLocations, PracticePlace, LookUp\n                WHERE AllDoctors.ReferenceId = DoctorLocations.ReferenceId\n                AND DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId\n                AND AllDoctors.SpecialityId = LookUp.Value\n                AND LookUp.Type = 'D_SPEC'  AND CAST(PracticePlace.Latitude AS DOUBLE) > 0 AND CAST(PracticePlace.Longitude AS DOUBLE) > 0\nORDER BY TRIM(AllDoctors.DoctorName)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Twelve columns at fixed positions 0 to 11, in SELECT order; getAllDoctors reads the
      // identical layout.
      final int _cursorIndexOfDoctorReferenceId = 0;
      final int _cursorIndexOfDoctorName = 1;
      final int _cursorIndexOfQualification = 2;
      final int _cursorIndexOfSpecialty = 3;
      final int _cursorIndexOfSpecialtyId = 4;
      final int _cursorIndexOfGender = 5;
      final int _cursorIndexOfStatus = 6;
      final int _cursorIndexOfLstatus = 7;
      final int _cursorIndexOfBaseTownId = 8;
      final int _cursorIndexOfFrequency = 9;
      final int _cursorIndexOfImageUrl = 10;
      final int _cursorIndexOfGradeId = 11;
      // Sized to the matching row count before the loop; when no place qualifies the list is
      // empty.
      final List<DoctorModel> _result = new ArrayList<DoctorModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DoctorModel _item;
        _item = new DoctorModel();
        final String _tmpDoctorReferenceId;
        if (_cursor.isNull(_cursorIndexOfDoctorReferenceId)) {
          _tmpDoctorReferenceId = null;
        } else {
          _tmpDoctorReferenceId = _cursor.getString(_cursorIndexOfDoctorReferenceId);
        }
        _item.setDoctorReferenceId(_tmpDoctorReferenceId);
        final String _tmpDoctorName;
        if (_cursor.isNull(_cursorIndexOfDoctorName)) {
          _tmpDoctorName = null;
        } else {
          _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        }
        _item.setDoctorName(_tmpDoctorName);
        final String _tmpQualification;
        if (_cursor.isNull(_cursorIndexOfQualification)) {
          _tmpQualification = null;
        } else {
          _tmpQualification = _cursor.getString(_cursorIndexOfQualification);
        }
        _item.setQualification(_tmpQualification);
        final String _tmpSpecialty;
        if (_cursor.isNull(_cursorIndexOfSpecialty)) {
          _tmpSpecialty = null;
        } else {
          _tmpSpecialty = _cursor.getString(_cursorIndexOfSpecialty);
        }
        _item.setSpecialty(_tmpSpecialty);
        final int _tmpSpecialtyId;
        // Not NULL here, because the LookUp join condition excludes rows with a NULL SpecialityId.
        _tmpSpecialtyId = _cursor.getInt(_cursorIndexOfSpecialtyId);
        _item.setSpecialtyId(_tmpSpecialtyId);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final int _tmpStatus;
        // Status and Lstatus are the literal -1 from the query on every row of this list.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpLstatus;
        _tmpLstatus = _cursor.getInt(_cursorIndexOfLstatus);
        _item.setLstatus(_tmpLstatus);
        final int _tmpBaseTownId;
        _tmpBaseTownId = _cursor.getInt(_cursorIndexOfBaseTownId);
        _item.setBaseTownId(_tmpBaseTownId);
        final int _tmpFrequency;
        _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
        _item.setFrequency(_tmpFrequency);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final int _tmpGradeId;
        // gradeId is the last column; a NULL reads as 0.
        _tmpGradeId = _cursor.getInt(_cursorIndexOfGradeId);
        _item.setGradeId(_tmpGradeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DoctorModel> getAllDoctors() {
    // Same query as getGeoLocalizedDoctors without the coordinate filter. A doctor without a
    // DoctorLocations row whose PracticePlaceId matches a PracticePlace is still left out.
    // DISTINCT folds a doctor with several locations into one row.
    final String _sql = "SELECT DISTINCT AllDoctors.ReferenceId,\n                                TRIM(AllDoctors.DoctorName) AS DoctorName,\n                                AllDoctors.Qualification,\n                                LookUp.Name AS Specialization,\n                                SpecialityId,\n                                Gender,\n                                -1 as Status,\n                                -1 as Lstatus,\n                                AllDoctors.BaseTownId,\n                                Frequency,\n                                AllDoctors.ImageUrl,\n                                gradeId\n                FROM AllDoctors,\n                     DoctorLocations, PracticePlace, LookUp\n                WHERE AllDoctors.ReferenceId = DoctorLocations.ReferenceId\n                AND DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId\n                AND AllDoctors.SpecialityId = LookUp.Value\n                AND LookUp.Type = 'D_SPEC' ORDER BY TRIM(AllDoctors.DoctorName)";
    // No parameters. Because this query differs from getGeoLocalizedDoctors only in the coordinate
    // filter, a change to the column list must be made in both, together with the index constants
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfDoctorReferenceId = 0;
      final int _cursorIndexOfDoctorName = 1;
      final int _cursorIndexOfQualification = 2;
      final int _cursorIndexOfSpecialty = 3;
      final int _cursorIndexOfSpecialtyId = 4;
      final int _cursorIndexOfGender = 5;
      final int _cursorIndexOfStatus = 6;
      final int _cursorIndexOfLstatus = 7;
      final int _cursorIndexOfBaseTownId = 8;
      final int _cursorIndexOfFrequency = 9;
      final int _cursorIndexOfImageUrl = 10;
      final int _cursorIndexOfGradeId = 11;
      // Sized to the cursor's row count; an empty join yields an empty list.
      final List<DoctorModel> _result = new ArrayList<DoctorModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DoctorModel _item;
        _item = new DoctorModel();
        final String _tmpDoctorReferenceId;
        if (_cursor.isNull(_cursorIndexOfDoctorReferenceId)) {
          _tmpDoctorReferenceId = null;
        } else {
          _tmpDoctorReferenceId = _cursor.getString(_cursorIndexOfDoctorReferenceId);
        }
        _item.setDoctorReferenceId(_tmpDoctorReferenceId);
        final String _tmpDoctorName;
        if (_cursor.isNull(_cursorIndexOfDoctorName)) {
          _tmpDoctorName = null;
        } else {
          _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        }
        _item.setDoctorName(_tmpDoctorName);
        final String _tmpQualification;
        if (_cursor.isNull(_cursorIndexOfQualification)) {
          _tmpQualification = null;
        } else {
          _tmpQualification = _cursor.getString(_cursorIndexOfQualification);
        }
        _item.setQualification(_tmpQualification);
        final String _tmpSpecialty;
        if (_cursor.isNull(_cursorIndexOfSpecialty)) {
          _tmpSpecialty = null;
        } else {
          _tmpSpecialty = _cursor.getString(_cursorIndexOfSpecialty);
        }
        _item.setSpecialty(_tmpSpecialty);
        final int _tmpSpecialtyId;
        _tmpSpecialtyId = _cursor.getInt(_cursorIndexOfSpecialtyId);
        _item.setSpecialtyId(_tmpSpecialtyId);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final int _tmpStatus;
        // Always -1, from the constant in the SELECT.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpLstatus;
        _tmpLstatus = _cursor.getInt(_cursorIndexOfLstatus);
        _item.setLstatus(_tmpLstatus);
        final int _tmpBaseTownId;
        _tmpBaseTownId = _cursor.getInt(_cursorIndexOfBaseTownId);
        _item.setBaseTownId(_tmpBaseTownId);
        final int _tmpFrequency;
        _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
        _item.setFrequency(_tmpFrequency);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final int _tmpGradeId;
        _tmpGradeId = _cursor.getInt(_cursorIndexOfGradeId);
        _item.setGradeId(_tmpGradeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertDoctor(final AllDoctorsEntity entity) {
    // Throws here, before the transaction opens, when called from within a suspending transaction.
    this.__db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only after insertAndReturnId returns the insert result; on an
    // exception endTransaction still runs and nothing is returned.
    this.__db.beginTransaction();
    try {
      // insertAndReturnId binds the entity through the adapter's bind. It returns the new row id,
      // or -1 when INSERT OR IGNORE skipped the row because of a constraint conflict.
      final long _result = this.__insertionAdapterOfAllDoctorsEntity.insertAndReturnId(entity);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      // When setTransactionSuccessful has not run, this rolls the insert back.
      this.__db.endTransaction();
    }
  }

  /** Runs the base implementation inside a single transaction. */
  @Override
  public long replaceDoctors(final List<AllDoctorsEntity> list) {
    // If the base implementation throws, setTransactionSuccessful is skipped and endTransaction
    // still runs, and no value is returned.
    this.__db.beginTransaction();
    try {
      // The inherited method's return value is passed back unchanged once the commit is marked.
      final long _result = super.replaceDoctors(list);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<AllDoctorsEntity> list) {
    this.__db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only after insertAndReturnIdsList(list) returns; an exception
    // skips it and goes straight to the finally block.
    this.__db.beginTransaction();
    try {
      // Inserts the entities in list order within this one transaction. It returns one id per
      // entity in the same order, with -1 for each entity the OR IGNORE clause skipped, and an
      // empty list for an empty input.
      final List<Long> _result = this.__insertionAdapterOfAllDoctorsEntity.insertAndReturnIdsList(list);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction on every path; if insertion threw, none of the list's rows stay
      // inserted.
      this.__db.endTransaction();
    }
  }

  // Doctors added or edited on this device whose change is still pending (EditStatus 'P').
  @Override
  public List<DoctorModel> getPendingDoctors() {
    // Filters only on EditStatus = 'P'. With no LookUp or location join, pending doctors are
    // returned whatever their specialty and even without a location. Columns are read by positions
    // 0 to 13 in this SELECT order. The lower-case gender matches the Gender column because SQLite
    // column names are case-insensitive.
    final String _sql = "select ReferenceId,PMDC,CnicNo,MobileNo,gender,EmailAddress,DoctorName,Qualification,SpecialityId,DateOfBirth,grade,gradeId,BaseTownId,Frequency from AllDoctors where EditStatus = 'P'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final List<DoctorModel> _result = new ArrayList<DoctorModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DoctorModel _item = new DoctorModel();
        // No isNull checks here. getString returns null for a NULL column and getInt returns 0, so
        // a missing SpecialityId, gradeId, BaseTownId or Frequency shows up as 0.
        _item.setDoctorReferenceId(_cursor.getString(0));
        _item.setPmdcNumber(_cursor.getString(1));
        _item.setCnicNumber(_cursor.getString(2));
        _item.setMobileNumber(_cursor.getString(3));
        _item.setGender(_cursor.getString(4));
        _item.setEmail(_cursor.getString(5));
        _item.setDoctorName(_cursor.getString(6));
        _item.setQualification(_cursor.getString(7));
        _item.setSpecialtyId(_cursor.getInt(8));
        _item.setDateOfBirth(_cursor.getString(9));
        _item.setGrade(_cursor.getString(10));
        _item.setGradeId(_cursor.getInt(11));
        _item.setBaseTownId(_cursor.getInt(12));
        _item.setFrequency(_cursor.getInt(13));
        // The specialty name, Status, Lstatus, ImageUrl and DateOfMarriage are not set here, so
        // they keep whatever a new DoctorModel holds.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** This DAO needs no type converters. */
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns a shared immutable list, so callers cannot add to it.
    return Collections.emptyList();
  }
}
