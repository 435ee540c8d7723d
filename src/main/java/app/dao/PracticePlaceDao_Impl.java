/*
 * Reads and writes the PracticePlace table through Room. It covers a bulk insert that skips
 * conflicting rows, a full-table delete, two grouped listings that join places with
 * DoctorLocations, and lookups by id, by radius and by name pattern. Each read acquires a
 * RoomSQLiteQuery, runs it through DBUtil.query, maps the columns into LocationsBean,
 * PracticePlaceEntity or PracticePlaceRadius objects, then closes the cursor and releases the
 * query in a finally block. Writes run inside a transaction on the shared RoomDatabase and commit
 * only after setTransactionSuccessful. The insert adapter and the delete statement are built once
 * in the constructor and reused by every call.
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

import app.entity.PracticePlaceEntity;

import com.belrarix.mrep.model.DoctorApiModel.DoctorLocations.Data;
import com.belrarix.mrep.model.DoctorModel.LocationsBean;
import com.belrarix.mrep.model.PracticePlaceRadius;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete store bound to one RoomDatabase. It implements the query methods declared by
 * PracticePlaceStore and wraps the inherited insertPracticePlaces in a transaction.
 */
public final class PracticePlaceDao_Impl extends PracticePlaceStore {
  /**
   * Database that supplies the connection and transaction state for every method here; the adapter
   * and shared statement below are created against it.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert that turns each Data object into one INSERT OR IGNORE row and keeps its
   * compiled statement between calls.
   */
  private final EntityInsertionAdapter<Data> __insertionAdapterOfData;

  /**
   * Shared DELETE statement; each acquire() must be matched by release() so the compiled statement
   * can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearCache;

  public PracticePlaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and the bind indices below must stay in step: the n-th column
    // in the list is filled by bind index n, for 17 columns in total.
    this.__insertionAdapterOfData = new EntityInsertionAdapter<Data>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that would break a primary-key or unique constraint is skipped
        // without error, so the stored row is neither replaced nor the batch aborted.
        return "INSERT OR IGNORE INTO `PracticePlace` (`PracticePlaceId`,`LocationType`,`LocationName`,`LocationAddress`,`Area`,`BrickId`,`PhoneNumber`,`PhoneNumber2`,`Latitude`,`Longitude`,`EditBy`,`EditStatus`,`ImageUrl`,`BaseTownId`,`Radius`,`OnRadius`,`NearRadius`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Data value) {
        // PracticePlaceId and the LocationType column, filled from the numeric type id, come from
        // primitives and are always bound as numbers, never NULL.
        stmt.bindLong(1, value.getPracticePlaceId());
        stmt.bindLong(2, value.getTypeId());
        // Every nullable text field goes through this null check because bindString rejects a null
        // value; a missing value is stored as SQL NULL instead.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getArea() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArea());
        }
        // BrickId is a primitive read, so it is always written as a number.
        stmt.bindLong(6, value.getBrickId());
        if (value.getPhoneNumber1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoneNumber1());
        }
        if (value.getPhoneNumber2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneNumber2());
        }
        // Coordinates are bound as REAL values; findLocation and searchLocationRows later read
        // them back as text.
        stmt.bindDouble(9, value.getLatitude());
        stmt.bindDouble(10, value.getLongitude());
        if (value.getEditBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEditBy());
        }
        if (value.getEditStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEditStatus());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImageUrl());
        }
        if (value.getBaseTownId() == null) {
          stmt.bindNull(14);
        } else {
          // BaseTownId is written as text here. The two listing queries read it back with getInt
          // and the entity mapping reads it into an Integer, both relying on SQLite converting the
          // stored value.
          stmt.bindString(14, value.getBaseTownId());
        }
        // The three radius values are primitives and always bound, so these columns never receive
        // NULL from this adapter.
        stmt.bindLong(15, value.getRadius());
        stmt.bindLong(16, value.getOnRadius());
        stmt.bindLong(17, value.getNearRadius());
      }
    };
    // The DELETE has no bind arguments, so one compiled statement can be shared by every
    // clearCache call unchanged.
    this.__preparedStmtOfClearCache = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every PracticePlace row; DoctorLocations is not touched by this statement.
        final String _query = "DELETE  from PracticePlace";
        return _query;
      }
    };
  }

  /**
   * Empties PracticePlace in one transaction. If executeUpdateDelete throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the delete back.
   */
  @Override
  public void clearCache() {
    // Room's guard against running this blocking call from within a suspending transaction; it
    // throws rather than proceeding.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCache.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is returned to its shared slot only after the transaction has ended, so no
      // other caller gets it while it is still in use.
      __preparedStmtOfClearCache.release(_stmt);
    }
  }

  /**
   * Lists one LocationsBean per place linked to at least one DoctorLocations row, sorted by name.
   * The inner join leaves out places with no link, and an empty table gives an empty list.
   */
  @Override
  public List<LocationsBean> getOnlineLocations() {
    // CTE_LOCATIONS gives one row per place and ReferenceId, plus Status (1 for EditStatus C, 0
    // for P, -1 otherwise). CTE_C keeps the references linked to a place whose name does not match
    // %UNTITLED%. In the LEFT JOIN, a reference with no match in CTE_C leaves c.ReferenceId NULL,
    // so the comparison is NULL and CASE adds 1. t.LocationName is qualified because CTE_C also
    // has a LocationName column.
    final String _sql = "WITH CTE_LOCATIONS AS\n"
        + "(\n"
        + "   SELECT DISTINCT PracticePlace.*,\n"
        + "                        CASE\n"
        + "                            WHEN EditStatus = 'C'\n"
        + "                                THEN 1\n"
        + "                            WHEN EditStatus = 'P'\n"
        + "                                THEN 0\n"
        + "                            ELSE\n"
        + "                                -1 END AS Status,\n"
        + "                        ReferenceId\n"
        + "        FROM PracticePlace,\n"
        + "             DoctorLocations\n"
        + "        where DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId\n"
        + "),\n"
        + "CTE_C AS\n"
        + "(\n"
        + "    SELECT ReferenceId, LocationName FROM CTE_LOCATIONS WHERE LocationName NOT LIKE '%UNTITLED%'\n"
        + ")\n"
        + "SELECT DISTINCT PracticePlaceId,\n"
        + "                t.LocationName AS LocationName,\n"
        + "                LocationAddress,\n"
        + "                LocationType,\n"
        + "                Area,\n"
        + "                BrickId,\n"
        + "                EditBy,\n"
        + "                EditDate,\n"
        + "                Latitude,\n"
        + "                Longitude,\n"
        + "                PhoneNumber,\n"
        + "                EditStatus,\n"
        + "                PhoneNumber2,\n"
        + "                ImageUrl,\n"
        + "                Status,\n"
        + "                -1 as SuggestionId,\n"
        + "                -1 as LocationId,\n"
        + "                -1 as PatientsCount,\n"
        + "                -1 as EditById,\n"
        + "                -1 as SuggestId,\n"
        + "                BaseTownId,\n"
        + "                Radius,\n"
        + "                OnRadius,\n"
        + "                NearRadius,\n"
        + "                COUNT(DISTINCT t.ReferenceId) AS Count,\n"
        + "                SUM(CASE WHEN t.ReferenceId = c.ReferenceId THEN 0 ELSE 1 END) AS UCount\n"
        + "FROM CTE_LOCATIONS t LEFT JOIN CTE_C c ON t.ReferenceId = c.ReferenceId\n"
        + "GROUP BY PracticePlaceId, t.LocationName, LocationAddress, LocationType, Area, BrickId, EditBy, EditDate, ImageUrl,\n"
        + "         Latitude, Longitude, PhoneNumber, EditStatus, PhoneNumber2, Status\n"
        + "ORDER BY t.LocationName;";
    // Zero bind arguments, since the query takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor and null passes no cancellation signal, so the
    // cursor is used as returned and must be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by column name. Every alias in the SQL, including the constant -1
      // columns, must exist or getColumnIndexOrThrow throws IllegalArgumentException before any
      // row is mapped.
      final int _cursorIndexOfPracticePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "PracticePlaceId");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationName");
      final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationAddress");
      final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationType");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "Area");
      final int _cursorIndexOfBrickId = CursorUtil.getColumnIndexOrThrow(_cursor, "BrickId");
      final int _cursorIndexOfEditBy = CursorUtil.getColumnIndexOrThrow(_cursor, "EditBy");
      final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EditDate");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneNumber");
      final int _cursorIndexOfEditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "EditStatus");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneNumber2");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfSuggestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestionId");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationId");
      final int _cursorIndexOfPatientCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PatientsCount");
      final int _cursorIndexOfEditById = CursorUtil.getColumnIndexOrThrow(_cursor, "EditById");
      final int _cursorIndexOfSuggestId = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestId");
      final int _cursorIndexOfBaseTownId = CursorUtil.getColumnIndexOrThrow(_cursor, "BaseTownId");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "Radius");
      final int _cursorIndexOfOnRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "OnRadius");
      final int _cursorIndexOfNearRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "NearRadius");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Count");
      final int _cursorIndexOfUCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UCount");
      // getCount sizes the list to the number of result rows up front.
      final List<LocationsBean> _result = new ArrayList<LocationsBean>(_cursor.getCount());
      // Worked UCount example: place P named UNTITLED 3 is linked to R1 and R2, and R1 is also
      // linked to City Clinic. R1 joins one CTE_C row and adds 0; R2 finds none and adds 1.
      // Result: Count 2, UCount 1. If R1 matched two titled places, its t row would appear twice
      // but still add 0, and COUNT(DISTINCT) keeps Count at 2.
      while(_cursor.moveToNext()) {
        final LocationsBean _item;
        _item = new LocationsBean();
        _item.setPracticePlaceId(_cursor.getInt(_cursorIndexOfPracticePlaceId));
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
        final String _tmpLocationType;
        if (_cursor.isNull(_cursorIndexOfLocationType)) {
          _tmpLocationType = null;
        } else {
          _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType);
        }
        _item.setLocationType(_tmpLocationType);
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        _item.setArea(_tmpArea);
        _item.setBrickId(_cursor.getInt(_cursorIndexOfBrickId));
        final String _tmpEditBy;
        if (_cursor.isNull(_cursorIndexOfEditBy)) {
          _tmpEditBy = null;
        } else {
          _tmpEditBy = _cursor.getString(_cursorIndexOfEditBy);
        }
        _item.setEditBy(_tmpEditBy);
        final String _tmpEditDate;
        if (_cursor.isNull(_cursorIndexOfEditDate)) {
          _tmpEditDate = null;
        } else {
          _tmpEditDate = _cursor.getString(_cursorIndexOfEditDate);
        }
        _item.setEditDate(_tmpEditDate);
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        // The PhoneNumber column feeds setMobileNumber, and PhoneNumber2 feeds setPhoneNumber
        // further down; renaming either column or setter must keep this pairing.
        final String _tmpMobileNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpMobileNumber = null;
        } else {
          _tmpMobileNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setMobileNumber(_tmpMobileNumber);
        final String _tmpEditStatus;
        if (_cursor.isNull(_cursorIndexOfEditStatus)) {
          _tmpEditStatus = null;
        } else {
          _tmpEditStatus = _cursor.getString(_cursorIndexOfEditStatus);
        }
        _item.setEditStatus(_tmpEditStatus);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber2)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber2);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        // Status is the 1, 0 or -1 code computed in the SQL from EditStatus, not a stored column.
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        // SuggestionId, LocationId, PatientsCount, EditById and SuggestId always receive -1 from
        // the constant columns of the query.
        _item.setSuggestionId(_cursor.getInt(_cursorIndexOfSuggestionId));
        _item.setLocationId(_cursor.getInt(_cursorIndexOfLocationId));
        _item.setPatientCount(_cursor.getInt(_cursorIndexOfPatientCount));
        _item.setEditById(_cursor.getInt(_cursorIndexOfEditById));
        _item.setSuggestId(_cursor.getInt(_cursorIndexOfSuggestId));
        _item.setBaseTownId(_cursor.getInt(_cursorIndexOfBaseTownId));
        _item.setRadius(_cursor.getInt(_cursorIndexOfRadius));
        _item.setOnRadius(_cursor.getInt(_cursorIndexOfOnRadius));
        _item.setNearRadius(_cursor.getInt(_cursorIndexOfNearRadius));
        // Count is the number of distinct references linked to the place; UCount is how many of
        // them have no linked place outside the UNTITLED name pattern.
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setUCount(_cursor.getInt(_cursorIndexOfUCount));
        _result.add(_item);
      }
      // A query with no matching rows returns an empty list, never null.
      return _result;
    } finally {
      // Both steps run even if mapping throws. release() hands the RoomSQLiteQuery back to Room's
      // shared pool, so it must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the same columns, meanings and ordering as getOnlineLocations, but derives UCount with
   * a correlated scalar subquery instead of a CTE and LEFT JOIN.
   */
  @Override
  public List<LocationsBean> getOfflineLocations() {
    // t holds one row per place and reference, so COUNT(ReferenceId) counts each linked reference
    // once. The scalar subquery returns the row's ReferenceId when that reference is linked to any
    // place whose name does not match %UNTITLED%, and NULL otherwise; COUNT skips NULL. Example:
    // three references, two of them also linked to a titled place, gives Count 3 and UCount 3 - 2
    // = 1.
    final String _sql = "SELECT DISTINCT PracticePlaceId,\n"
        + "                LocationName,\n"
        + "                LocationAddress,\n"
        + "                LocationType,\n"
        + "                Area,\n"
        + "                BrickId,\n"
        + "                EditBy,\n"
        + "                EditDate,\n"
        + "                Latitude,\n"
        + "                Longitude,\n"
        + "                PhoneNumber,\n"
        + "                EditStatus,\n"
        + "                PhoneNumber2,\n"
        + "                ImageUrl,\n"
        + "                Status,\n"
        + "                -1 as SuggestionId,\n"
        + "                -1 as LocationId,\n"
        + "                -1 as PatientsCount,\n"
        + "                -1 as EditById,\n"
        + "                -1 as SuggestId,\n"
        + "                BaseTownId,\n"
        + "                Radius,\n"
        + "                OnRadius,\n"
        + "                NearRadius,\n"
        + "                COUNT(ReferenceId)                                                 AS Count,\n"
        + "                COUNT(ReferenceId) - COUNT((SELECT DISTINCT ReferenceId\n"
        + "                                            FROM (SELECT ReferenceId, LocationName\n"
        + "                                                  FROM DoctorLocations,\n"
        + "                                                       PracticePlace\n"
        + "                                                  WHERE DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId) AS tt\n"
        + "                                            WHERE tt.LocationName NOT LIKE '%UNTITLED%'\n"
        + "                                              AND tt.ReferenceId = t.ReferenceId)) AS UCount\n"
        + "FROM (\n"
        + "       SELECT DISTINCT PracticePlace.*,\n"
        + "                       CASE\n"
        + "                         WHEN EditStatus = 'C'\n"
        + "                           THEN 1\n"
        + "                         WHEN EditStatus = 'P'\n"
        + "                           THEN 0\n"
        + "                         ELSE\n"
        + "                           -1 END AS Status,\n"
        + "                       ReferenceId\n"
        + "       FROM PracticePlace,\n"
        + "            DoctorLocations\n"
        + "       where DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId\n"
        + "     ) t\n"
        + "GROUP BY PracticePlaceId, LocationName, LocationAddress, LocationType, Area, BrickId, EditBy, EditDate, ImageUrl,\n"
        + "         Latitude, Longitude, PhoneNumber, EditStatus, PhoneNumber2, Status\n"
        + "ORDER BY LocationName;";
    // No bind arguments; the statement is still acquired from Room's pool and released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as getOnlineLocations: not copied, no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The alias names in the SQL must match these lookups exactly, including the constant -1
      // columns, or getColumnIndexOrThrow throws.
      final int _cursorIndexOfPracticePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "PracticePlaceId");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationName");
      final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationAddress");
      final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationType");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "Area");
      final int _cursorIndexOfBrickId = CursorUtil.getColumnIndexOrThrow(_cursor, "BrickId");
      final int _cursorIndexOfEditBy = CursorUtil.getColumnIndexOrThrow(_cursor, "EditBy");
      final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EditDate");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneNumber");
      final int _cursorIndexOfEditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "EditStatus");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneNumber2");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfSuggestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestionId");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationId");
      final int _cursorIndexOfPatientCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PatientsCount");
      final int _cursorIndexOfEditById = CursorUtil.getColumnIndexOrThrow(_cursor, "EditById");
      final int _cursorIndexOfSuggestId = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestId");
      final int _cursorIndexOfBaseTownId = CursorUtil.getColumnIndexOrThrow(_cursor, "BaseTownId");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "Radius");
      final int _cursorIndexOfOnRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "OnRadius");
      final int _cursorIndexOfNearRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "NearRadius");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Count");
      final int _cursorIndexOfUCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UCount");
      // The list is presized from the cursor's row count.
      final List<LocationsBean> _result = new ArrayList<LocationsBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationsBean _item;
        _item = new LocationsBean();
        _item.setPracticePlaceId(_cursor.getInt(_cursorIndexOfPracticePlaceId));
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
        final String _tmpLocationType;
        if (_cursor.isNull(_cursorIndexOfLocationType)) {
          _tmpLocationType = null;
        } else {
          _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType);
        }
        _item.setLocationType(_tmpLocationType);
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        _item.setArea(_tmpArea);
        _item.setBrickId(_cursor.getInt(_cursorIndexOfBrickId));
        final String _tmpEditBy;
        if (_cursor.isNull(_cursorIndexOfEditBy)) {
          _tmpEditBy = null;
        } else {
          _tmpEditBy = _cursor.getString(_cursorIndexOfEditBy);
        }
        _item.setEditBy(_tmpEditBy);
        final String _tmpEditDate;
        if (_cursor.isNull(_cursorIndexOfEditDate)) {
          _tmpEditDate = null;
        } else {
          _tmpEditDate = _cursor.getString(_cursorIndexOfEditDate);
        }
        _item.setEditDate(_tmpEditDate);
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        // The same column-to-setter pairing as getOnlineLocations applies: PhoneNumber goes to
        // setMobileNumber and PhoneNumber2 to setPhoneNumber.
        final String _tmpMobileNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpMobileNumber = null;
        } else {
          _tmpMobileNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setMobileNumber(_tmpMobileNumber);
        final String _tmpEditStatus;
        if (_cursor.isNull(_cursorIndexOfEditStatus)) {
          _tmpEditStatus = null;
        } else {
          _tmpEditStatus = _cursor.getString(_cursorIndexOfEditStatus);
        }
        _item.setEditStatus(_tmpEditStatus);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber2)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber2);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        // Status and the following five -1 values come from computed SQL columns rather than
        // stored data.
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setSuggestionId(_cursor.getInt(_cursorIndexOfSuggestionId));
        _item.setLocationId(_cursor.getInt(_cursorIndexOfLocationId));
        _item.setPatientCount(_cursor.getInt(_cursorIndexOfPatientCount));
        _item.setEditById(_cursor.getInt(_cursorIndexOfEditById));
        _item.setSuggestId(_cursor.getInt(_cursorIndexOfSuggestId));
        _item.setBaseTownId(_cursor.getInt(_cursorIndexOfBaseTownId));
        _item.setRadius(_cursor.getInt(_cursorIndexOfRadius));
        _item.setOnRadius(_cursor.getInt(_cursorIndexOfOnRadius));
        _item.setNearRadius(_cursor.getInt(_cursorIndexOfNearRadius));
        // Count and UCount are the aggregates described in the SQL above; they are never NULL
        // because every group has at least one row.
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setUCount(_cursor.getInt(_cursorIndexOfUCount));
        _result.add(_item);
      }
      // An empty result yields an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the PracticePlace row with the given id as a PracticePlaceEntity, or null when no row
   * matches. If several rows share the id, only the first row the cursor yields is used.
   */
  @Override
  public PracticePlaceEntity findLocation(int practicePlaceId) {
    // SELECT * ties the mapping to the table's real columns: _id and every other name looked up
    // below must exist in the table.
    final String _sql = "SELECT DISTINCT * FROM  PracticePlace WHERE PracticePlaceId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding, and only that one placeholder is bound.
    _statement.bindLong(_argIndex, practicePlaceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The insert adapter never binds _id, so this value is whatever the table itself stored for
      // the row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPracticePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "PracticePlaceId");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationName");
      final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationAddress");
      final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationType");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "Area");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfBrickId = CursorUtil.getColumnIndexOrThrow(_cursor, "BrickId");
      final int _cursorIndexOfEditBy = CursorUtil.getColumnIndexOrThrow(_cursor, "EditBy");
      final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EditDate");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneNumber");
      final int _cursorIndexOfEditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "EditStatus");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneNumber2");
      final int _cursorIndexOfBaseTownId = CursorUtil.getColumnIndexOrThrow(_cursor, "BaseTownId");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "Radius");
      final int _cursorIndexOfOnRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "OnRadius");
      final int _cursorIndexOfNearRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "NearRadius");
      final PracticePlaceEntity _result;
      // moveToFirst returns false on an empty result, which makes the method return null instead
      // of throwing.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpPracticePlaceId;
        if (_cursor.isNull(_cursorIndexOfPracticePlaceId)) {
          _tmpPracticePlaceId = null;
        } else {
          // PracticePlaceId, BrickId, Latitude and Longitude are read as text, so numeric values
          // arrive in SQLite's text form; a stored REAL 24.5 comes back as "24.5".
          _tmpPracticePlaceId = _cursor.getString(_cursorIndexOfPracticePlaceId);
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
        final String _tmpLocationType;
        if (_cursor.isNull(_cursorIndexOfLocationType)) {
          _tmpLocationType = null;
        } else {
          _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpBrickId;
        if (_cursor.isNull(_cursorIndexOfBrickId)) {
          _tmpBrickId = null;
        } else {
          _tmpBrickId = _cursor.getString(_cursorIndexOfBrickId);
        }
        final String _tmpEditBy;
        if (_cursor.isNull(_cursorIndexOfEditBy)) {
          _tmpEditBy = null;
        } else {
          _tmpEditBy = _cursor.getString(_cursorIndexOfEditBy);
        }
        final String _tmpEditDate;
        if (_cursor.isNull(_cursorIndexOfEditDate)) {
          _tmpEditDate = null;
        } else {
          _tmpEditDate = _cursor.getString(_cursorIndexOfEditDate);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpEditStatus;
        if (_cursor.isNull(_cursorIndexOfEditStatus)) {
          _tmpEditStatus = null;
        } else {
          _tmpEditStatus = _cursor.getString(_cursorIndexOfEditStatus);
        }
        final String _tmpPhoneNumber2;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber2)) {
          _tmpPhoneNumber2 = null;
        } else {
          _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        }
        // BaseTownId and the three radius fields keep a NULL column as a null Integer rather than
        // turning it into 0.
        final Integer _tmpBaseTownId;
        if (_cursor.isNull(_cursorIndexOfBaseTownId)) {
          _tmpBaseTownId = null;
        } else {
          _tmpBaseTownId = _cursor.getInt(_cursorIndexOfBaseTownId);
        }
        final Integer _tmpRadius;
        if (_cursor.isNull(_cursorIndexOfRadius)) {
          _tmpRadius = null;
        } else {
          _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        }
        final Integer _tmpOnRadius;
        if (_cursor.isNull(_cursorIndexOfOnRadius)) {
          _tmpOnRadius = null;
        } else {
          _tmpOnRadius = _cursor.getInt(_cursorIndexOfOnRadius);
        }
        final Integer _tmpNearRadius;
        if (_cursor.isNull(_cursorIndexOfNearRadius)) {
          _tmpNearRadius = null;
        } else {
          _tmpNearRadius = _cursor.getInt(_cursorIndexOfNearRadius);
        }
        // Arguments follow the PracticePlaceEntity constructor order, which places ImageUrl
        // between Area and BrickId, unlike the insert adapter's column order.
        _result = new PracticePlaceEntity(_tmpId,_tmpPracticePlaceId,_tmpLocationName,_tmpLocationAddress,_tmpLocationType,_tmpArea,_tmpImageUrl,_tmpBrickId,_tmpEditBy,_tmpEditDate,_tmpLatitude,_tmpLongitude,_tmpPhoneNumber,_tmpEditStatus,_tmpPhoneNumber2,_tmpBaseTownId,_tmpRadius,_tmpOnRadius,_tmpNearRadius);
      } else {
        _result = null;
      }
      // Null here means no row had the requested id.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches only the two radius columns of one place. It returns null when the id has no row, and
   * a PracticePlaceRadius whose values may be null when the columns hold NULL.
   */
  @Override
  public PracticePlaceRadius getRadius(int practicePlaceId) {
    final String _sql = "Select OnRadius,NearRadius from PracticePlace where PracticePlaceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, practicePlaceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final PracticePlaceRadius _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpOnRadius;
        // Columns are read by position: index 0 is OnRadius and 1 is NearRadius, exactly as in the
        // SELECT list, so reordering the SQL would swap them silently.
        if (_cursor.isNull(0)) {
          _tmpOnRadius = null;
        } else {
          _tmpOnRadius = _cursor.getInt(0);
        }
        final Integer _tmpNearRadius;
        if (_cursor.isNull(1)) {
          _tmpNearRadius = null;
        } else {
          _tmpNearRadius = _cursor.getInt(1);
        }
        _result = new PracticePlaceRadius(_tmpOnRadius,_tmpNearRadius);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds places whose LocationName matches a LIKE pattern and that are not already linked to the
   * given reference in DoctorLocations.
   */
  @Override
  public List<PracticePlaceEntity> searchLocationRows(String referenceId, String locationName) {
    // locationName is the whole LIKE pattern, so callers supply their own wildcards; "%care%" also
    // matches "Day Care" because SQLite's LIKE ignores ASCII case. A null pattern makes LIKE yield
    // NULL, and no rows are returned.
    final String _sql = "SELECT DISTINCT * FROM  PracticePlace WHERE PracticePlaceId NOT IN (SELECT PracticePlaceId FROM DoctorLocations WHERE ReferenceId = ?) and LocationName like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null referenceId is bound as NULL. ReferenceId = NULL then matches nothing, the NOT IN
    // list is empty, and no place is excluded for that reason.
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceId);
    }
    // Placeholders are bound in the order they appear in the SQL: the reference first, then the
    // name pattern.
    _argIndex = 2;
    if (locationName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPracticePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "PracticePlaceId");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationName");
      final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationAddress");
      final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationType");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "Area");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfBrickId = CursorUtil.getColumnIndexOrThrow(_cursor, "BrickId");
      final int _cursorIndexOfEditBy = CursorUtil.getColumnIndexOrThrow(_cursor, "EditBy");
      final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EditDate");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneNumber");
      final int _cursorIndexOfEditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "EditStatus");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneNumber2");
      final int _cursorIndexOfBaseTownId = CursorUtil.getColumnIndexOrThrow(_cursor, "BaseTownId");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "Radius");
      final int _cursorIndexOfOnRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "OnRadius");
      final int _cursorIndexOfNearRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "NearRadius");
      // A search with no matches gives an empty list.
      final List<PracticePlaceEntity> _result = new ArrayList<PracticePlaceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PracticePlaceEntity _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpPracticePlaceId;
        if (_cursor.isNull(_cursorIndexOfPracticePlaceId)) {
          _tmpPracticePlaceId = null;
        } else {
          _tmpPracticePlaceId = _cursor.getString(_cursorIndexOfPracticePlaceId);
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
        final String _tmpLocationType;
        if (_cursor.isNull(_cursorIndexOfLocationType)) {
          _tmpLocationType = null;
        } else {
          _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpBrickId;
        if (_cursor.isNull(_cursorIndexOfBrickId)) {
          _tmpBrickId = null;
        } else {
          _tmpBrickId = _cursor.getString(_cursorIndexOfBrickId);
        }
        final String _tmpEditBy;
        if (_cursor.isNull(_cursorIndexOfEditBy)) {
          _tmpEditBy = null;
        } else {
          _tmpEditBy = _cursor.getString(_cursorIndexOfEditBy);
        }
        final String _tmpEditDate;
        if (_cursor.isNull(_cursorIndexOfEditDate)) {
          _tmpEditDate = null;
        } else {
          _tmpEditDate = _cursor.getString(_cursorIndexOfEditDate);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpEditStatus;
        if (_cursor.isNull(_cursorIndexOfEditStatus)) {
          _tmpEditStatus = null;
        } else {
          _tmpEditStatus = _cursor.getString(_cursorIndexOfEditStatus);
        }
        final String _tmpPhoneNumber2;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber2)) {
          _tmpPhoneNumber2 = null;
        } else {
          _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        }
        final Integer _tmpBaseTownId;
        if (_cursor.isNull(_cursorIndexOfBaseTownId)) {
          _tmpBaseTownId = null;
        } else {
          _tmpBaseTownId = _cursor.getInt(_cursorIndexOfBaseTownId);
        }
        final Integer _tmpRadius;
        if (_cursor.isNull(_cursorIndexOfRadius)) {
          _tmpRadius = null;
        } else {
          _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        }
        final Integer _tmpOnRadius;
        if (_cursor.isNull(_cursorIndexOfOnRadius)) {
          _tmpOnRadius = null;
        } else {
          _tmpOnRadius = _cursor.getInt(_cursorIndexOfOnRadius);
        }
        final Integer _tmpNearRadius;
        if (_cursor.isNull(_cursorIndexOfNearRadius)) {
          _tmpNearRadius = null;
        } else {
          _tmpNearRadius = _cursor.getInt(_cursorIndexOfNearRadius);
        }
        // Mapped with the same rules and constructor order as findLocation, one entity per result
        // row.
        _item = new PracticePlaceEntity(_tmpId,_tmpPracticePlaceId,_tmpLocationName,_tmpLocationAddress,_tmpLocationType,_tmpArea,_tmpImageUrl,_tmpBrickId,_tmpEditBy,_tmpEditDate,_tmpLatitude,_tmpLongitude,_tmpPhoneNumber,_tmpEditStatus,_tmpPhoneNumber2,_tmpBaseTownId,_tmpRadius,_tmpOnRadius,_tmpNearRadius);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts every element in one transaction and returns one row id per input element, in input
   * order. A row skipped by OR IGNORE yields -1, and an exception rolls back the whole batch.
   */
  @Override
  public List<Long> insertRows(List<? extends Data> practicePlaces) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter executes its shared INSERT once per element, rebinding all 17 columns through
      // bind each time.
      final List<Long> _result = __insertionAdapterOfData.insertAndReturnIdsList(practicePlaces);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inherited PracticePlaceStore logic inside a transaction. Any database writes it makes
   * commit together or are rolled back together on an exception, and its return value is passed
   * through unchanged.
   */
  @Override
  public long insertPracticePlaces(List<? extends Data> data, boolean replace) {
    // If a transaction is already open, this one nests inside it and the commit happens only at
    // the outermost endTransaction.
    __db.beginTransaction();
    try {
      long _result = super.insertPracticePlaces(data, replace);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Tells Room that this store needs no type converters by returning an empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
