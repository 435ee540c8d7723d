/*
 * Keeps the links between doctors and practice places in the DoctorLocations table of a Room
 * database, and reads those links back joined to PracticePlace rows. Writes go through adapters
 * and shared delete statements that the constructor builds once and later calls reuse. Two insert
 * adapters keep any existing row on conflict, and one update adapter rewrites a full row keyed by
 * LocationId. Each write method opens its own transaction, marks it successful only after its
 * statement finishes, and ends it in a finally block. Reads build a pooled RoomSQLiteQuery per
 * call, copy cursor columns into LocationsBean or PracticePlaceEntity objects, and always close
 * the cursor and release the query.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belrarix.mrep.model.DoctorModel.LocationsBean;
import com.belrarix.mrep.serialize.DoctorClinicMappingApi;

import app.entity.DoctorLocationsEntity;
import app.entity.PracticePlaceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO over a single RoomDatabase. All statements and adapters below are bound to that
 * database for the object's lifetime, so the class holds no per-call state beyond what each method
 * acquires and releases itself.
 */
public final class DoctorLocationDaoImpl extends DoctorLocationDao {
  /**
   * The database that every adapter, shared statement and read query runs against. It also
   * supplies the begin, mark-successful and end calls that wrap each write.
   */
  private final RoomDatabase db;

  /**
   * Inserts a DoctorLocationsEntity with INSERT OR IGNORE. A row that breaks a key or unique
   * constraint is skipped silently, and insertAndReturnId then gives -1 instead of throwing, so
   * callers must check for -1 to learn that nothing was written.
   */
  private final EntityInsertionAdapter<DoctorLocationsEntity> locationInsertionAdapter;

  /**
   * Writes mapping records received as DoctorClinicMappingApi.Data straight into DoctorLocations,
   * with the same ignore-on-conflict rule as the entity insert. Its column list orders
   * PracticePlaceId before PatientsCount, and its bind method follows that order.
   */
  private final EntityInsertionAdapter<DoctorClinicMappingApi.Data> mappingInsertionAdapter;

  /**
   * Rewrites every column of the row found by LocationId. It is used by updateLocation.
   */
  private final EntityDeletionOrUpdateAdapter<DoctorLocationsEntity> locationUpdateAdapter;

  /**
   * Shared statement that empties DoctorLocations; deleteAllClinicMappings runs it.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Shared statement that deletes the row with one LocationId; countTimings binds the id and runs
   * it.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  /**
   * Shared statement holding the UNTITLED cleanup query built in the constructor; countLocations
   * runs it.
   */
  private final SharedSQLiteStatement deleteUntitledStatement;

  /**
   * Shared statement that deletes locations whose LocationId is no longer listed in
   * EmployeeDoctorMapping; resetLocationCache runs it.
   */
  private final SharedSQLiteStatement deleteUnmappedStatement;

  /**
   * Builds every adapter and shared statement up front. Each one asks createQuery for its SQL when
   * it first needs a compiled statement and then reuses that statement, which is why the delete
   * methods acquire and release instead of compiling SQL on every call.
   */
  public DoctorLocationDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.locationInsertionAdapter = new EntityInsertionAdapter<DoctorLocationsEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes used below: 1 is LocationId, 2 ReferenceId, 3
        // PatientsCount, 4 PracticePlaceId, and 5 to 18 hold the opening and closing times from
        // Monday through Sunday in pairs.
        return "INSERT OR IGNORE INTO `DoctorLocations` (`LocationId`,`ReferenceId`,`PatientsCount`,`PracticePlaceId`,`MonOpening`,`MonClosing`,`TueOpening`,`TueClosing`,`WedOpening`,`WedClosing`,`ThuOpening`,`ThuClosing`,`FriOpening`,`FriClosing`,`SatOpening`,`SatClosing`,`SunOpening`,`SunClosing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoctorLocationsEntity value) {
        if (value.getLocationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocationId());
        }
        if (value.getReferenceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReferenceId());
        }
        if (value.getPatientsCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPatientsCount());
        }
        if (value.getPracticePlaceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPracticePlaceId());
        }
        // Day times are stored as the exact strings the entity holds. Nothing here checks or
        // normalises their format, so any comparison done later is on text.
        if (value.getMonOpening() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMonOpening());
        }
        if (value.getMonClosing() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMonClosing());
        }
        if (value.getTueOpening() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTueOpening());
        }
        if (value.getTueClosing() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTueClosing());
        }
        if (value.getWedOpening() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWedOpening());
        }
        if (value.getWedClosing() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWedClosing());
        }
        if (value.getThuOpening() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getThuOpening());
        }
        if (value.getThuClosing() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getThuClosing());
        }
        if (value.getFriOpening() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFriOpening());
        }
        if (value.getFriClosing() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFriClosing());
        }
        if (value.getSatOpening() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSatOpening());
        }
        if (value.getSatClosing() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSatClosing());
        }
        if (value.getSunOpening() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSunOpening());
        }
        if (value.getSunClosing() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSunClosing());
        }
      }
    };
    this.mappingInsertionAdapter = new EntityInsertionAdapter<DoctorClinicMappingApi.Data>(__db) {
      @Override
      public String createQuery() {
        // This targets the same table as locationInsertionAdapter but uses a different column
        // order: index 3 is PracticePlaceId and index 4 is PatientsCount. The bind method below
        // has to stay in step with this list, not with the entity adapter's list.
        return "INSERT OR IGNORE INTO `DoctorLocations` (`LocationId`,`ReferenceId`,`PracticePlaceId`,`PatientsCount`,`MonOpening`,`MonClosing`,`TueOpening`,`TueClosing`,`WedOpening`,`WedClosing`,`ThuOpening`,`ThuClosing`,`FriOpening`,`FriClosing`,`SatOpening`,`SatClosing`,`SunOpening`,`SunClosing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoctorClinicMappingApi.Data value) {
        // LocationId, PracticePlaceId and PatientsCount are bound with bindLong and no null
        // branch, so every mapping always writes a number into these three columns.
        stmt.bindLong(1, value.getLocationId());
        // The mapping's doctor reference id is written to the ReferenceId column, which
        // loadLocations later filters on.
        if (value.getDoctorReferenceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDoctorReferenceId());
        }
        // In this adapter's list, index 3 is PracticePlaceId and index 4 is PatientsCount.
        // Swapping the two lines would store each value in the other column.
        stmt.bindLong(3, value.getPracticePlaceId());
        stmt.bindLong(4, value.getPatientsCount());
        if (value.getMonOpening() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMonOpening());
        }
        if (value.getMonClosing() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMonClosing());
        }
        if (value.getTueOpening() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTueOpening());
        }
        if (value.getTueClosing() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTueClosing());
        }
        if (value.getWedOpening() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWedOpening());
        }
        if (value.getWedClosing() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWedClosing());
        }
        if (value.getThuOpening() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getThuOpening());
        }
        if (value.getThuClosing() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getThuClosing());
        }
        if (value.getFriOpening() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFriOpening());
        }
        if (value.getFriClosing() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFriClosing());
        }
        if (value.getSatOpening() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSatOpening());
        }
        if (value.getSatClosing() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSatClosing());
        }
        if (value.getSunOpening() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSunOpening());
        }
        if (value.getSunClosing() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSunClosing());
        }
      }
    };
    this.locationUpdateAdapter = new EntityDeletionOrUpdateAdapter<DoctorLocationsEntity>(__db) {
      @Override
      public String createQuery() {
        // Index 1 writes LocationId into the SET list and index 19 fills the WHERE clause. Both
        // come from the same getter, so the key never actually changes. OR ABORT undoes only this
        // statement when a constraint fails and throws, which leaves the enclosing transaction to
        // be rolled back by updateLocation.
        return "UPDATE OR ABORT `DoctorLocations` SET `LocationId` = ?,`ReferenceId` = ?,`PatientsCount` = ?,`PracticePlaceId` = ?,`MonOpening` = ?,`MonClosing` = ?,`TueOpening` = ?,`TueClosing` = ?,`WedOpening` = ?,`WedClosing` = ?,`ThuOpening` = ?,`ThuClosing` = ?,`FriOpening` = ?,`FriClosing` = ?,`SatOpening` = ?,`SatClosing` = ?,`SunOpening` = ?,`SunClosing` = ? WHERE `LocationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoctorLocationsEntity value) {
        // Indexes 1 to 18 follow the SET list, which has the same column order as
        // locationInsertionAdapter, so the two bind methods line up field for field.
        if (value.getLocationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocationId());
        }
        if (value.getReferenceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReferenceId());
        }
        if (value.getPatientsCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPatientsCount());
        }
        if (value.getPracticePlaceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPracticePlaceId());
        }
        if (value.getMonOpening() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMonOpening());
        }
        if (value.getMonClosing() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMonClosing());
        }
        if (value.getTueOpening() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTueOpening());
        }
        if (value.getTueClosing() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTueClosing());
        }
        if (value.getWedOpening() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWedOpening());
        }
        if (value.getWedClosing() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWedClosing());
        }
        if (value.getThuOpening() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getThuOpening());
        }
        if (value.getThuClosing() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getThuClosing());
        }
        if (value.getFriOpening() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFriOpening());
        }
        if (value.getFriClosing() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFriClosing());
        }
        if (value.getSatOpening() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSatOpening());
        }
        if (value.getSatClosing() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSatClosing());
        }
        if (value.getSunOpening() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSunOpening());
        }
        if (value.getSunClosing() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSunClosing());
        }
        // Index 19 is the WHERE key. A null LocationId binds NULL here, and LocationId = NULL is
        // never true in SQL, so such an entity updates no row and handle returns 0.
        if (value.getLocationId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getLocationId());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every link is removed whatever doctor or place it names.
        final String _query = "delete from DoctorLocations";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single parameter is the LocationId; countTimings binds it at index 1.
        final String _query = "delete from DoctorLocations where LocationId = ?";
        return _query;
      }
    };
    // Removes a doctor's links to "UNTITLED" places when that doctor also has a named place
    this.deleteUntitledStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // CTE pairs each link with its place, carrying LocationName, ReferenceId and LocationId.
        // t1 lists doctors that have a link to a place named with UNTITLED, t2 lists doctors with
        // a link to any other place, and their join keeps doctors found in both. For example,
        // doctor R linked to place 5 'UNTITLED 1' and place 8 'City Clinic' qualifies, so the row
        // (R,5) is deleted and (R,8) stays. A doctor whose only place is untitled keeps that link.
        // SQLite's LIKE ignores ASCII case, so 'untitled' also matches.
        final String _query = "WITH CTE AS\n"
                + "(\n"
                + "   SELECT DISTINCT PracticePlace.*,\n"
                + "               CASE\n"
                + "                   WHEN EditStatus = 'C'\n"
                + "                       THEN 1\n"
                + "                   WHEN EditStatus = 'P'\n"
                + "                       THEN 0\n"
                + "                   ELSE\n"
                + "                       -1 END AS Status,\n"
                + "               ReferenceId, LocationId\n"
                + "   FROM PracticePlace,\n"
                + "        DoctorLocations\n"
                + "   WHERE DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId\n"
                + ")\n"
                + "DELETE FROM DoctorLocations\n"
                + "WHERE ReferenceId IN (\n"
                + "   SELECT t1.ReferenceId\n"
                + "   FROM (SELECT CTE.ReferenceId FROM CTE WHERE LocationName LIKE '%UNTITLED%') AS t1,\n"
                + "        (SELECT CTE.ReferenceId FROM CTE WHERE LocationName NOT LIKE '%UNTITLED%') AS t2\n"
                + "   WHERE t1.ReferenceId = t2.ReferenceId\n"
                + ")\n"
                + "AND PracticePlaceId IN (SELECT PracticePlace.PracticePlaceId FROM PracticePlace WHERE LocationName LIKE '%UNTITLED%')";
        return _query;
      }
    };
    this.deleteUnmappedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If EmployeeDoctorMapping is empty, every DoctorLocations row is deleted. If its
        // LocationId column holds a NULL, NOT IN gives NULL for every row, and then no row is
        // deleted.
        final String _query = "DELETE FROM DoctorLocations WHERE LocationId NOT IN (SELECT EmployeeDoctorMapping.LocationId FROM EmployeeDoctorMapping)";
        return _query;
      }
    };
  }

  @Override
  public int countTimings(final int id) {
    // Room throws here if the calling thread is running inside a transaction started from its
    // coroutine API, so this blocking work does not run in that context.
    this.db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement when no one else is using it, and a new one
    // when another caller holds it. The release in finally returns it either way.
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    // id is a primitive int, so this statement never has a NULL key to bind.
    _stmt.bindLong(_argIndex, id);
    this.db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows the DELETE affected.
      final int _result = _stmt.executeUpdateDelete();
      // The work is committed only because it was marked successful before endTransaction. If the
      // delete throws, this line is skipped and endTransaction rolls back.
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction ends before the statement is released, and both happen on success or
      // failure, so no path leaves the shared statement held.
      this.db.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public int deleteAllClinicMappings() {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    this.db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void resetLocationCache() {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteUnmappedStatement.acquire();
    this.db.beginTransaction();
    try {
      // The delete count is thrown away, so callers cannot tell from this method how many rows
      // were pruned.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      deleteUnmappedStatement.release(_stmt);
    }
  }

  @Override
  public int countLocations() {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteUntitledStatement.acquire();
    this.db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
      deleteUntitledStatement.release(_stmt);
    }
  }

  @Override
  public LocationsBean loadLocation(final int locationId) {
    // Status is the suggestion's status, or -1 when no suggestion joins. SuggestionId, Count and
    // UCount are always the constant -1 here. In SQLite's descending order a NULL SuggestId sorts
    // last, so any real suggestion wins over a row with none.
    final String _sql = "SELECT DISTINCT PracticePlace.PracticePlaceId,\n                PracticePlace.LocationName,\n                LocationAddress,\n                LocationType,\n                PracticePlace.Area,\n                PracticePlace.EditStatus,\n                PracticePlace.ImageUrl,\n                PracticePlace.BaseTownId,\n                PracticePlace.Radius,\n                PracticePlace.OnRadius,\n                PracticePlace.NearRadius,\n                BrickId,\n                DoctorLocationPendingSuggest.EditBy,\n                DoctorLocationPendingSuggest.EditById,\n                DoctorLocationPendingSuggest.SuggestId,\n                PracticePlace.EditDate,\n                PracticePlace.Latitude,\n                PracticePlace.Longitude,\n                PhoneNumber,\n                PhoneNumber2,\n                IFNULL(DoctorLocationPendingSuggest.Status, -1) AS Status,\n                DoctorLocations.LocationId,\n                ReferenceId,\n                -1 as SuggestionId,\n                    -1  AS Count,\n                    -1  AS UCount,\n                DoctorLocations.PatientsCount,\n                DoctorLocations.MonOpening,\n                DoctorLocations.MonClosing,\n                DoctorLocations.TueOpening,\n                DoctorLocations.TueClosing,\n                DoctorLocations.WedOpening,\n                DoctorLocations.WedClosing,\n                DoctorLocations.ThuOpening,\n                DoctorLocations.ThuClosing,\n                DoctorLocations.FriOpening,\n                DoctorLocations.FriClosing,\n                DoctorLocations.SatOpening,\n                DoctorLocations.SatClosing,\n                DoctorLocations.SunOpening,\n                DoctorLocations.SunClosing\n"
            + "FROM PracticePlace,\n"
            + "     DoctorLocations\n"
            + "       LEFT JOIN DoctorLocationPendingSuggest\n"
            + "                 ON DoctorLocations.LocationId = DoctorLocationPendingSuggest.LocationId\n"
            + "WHERE DoctorLocations.LocationId = ?   AND DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId order by SuggestId desc limit 1";
    // The 1 is the count of bind arguments. acquire may hand back a pooled query object, which the
    // release in finally returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // These positions are fixed numbers that match the SELECT list order, not lookups by name.
      // Reordering or adding a selected column means shifting them. For example, LocationId is the
      // 22nd selected column, so it is index 21.
      final int _cursorIndexOfPracticePlaceId = 0;
      final int _cursorIndexOfLocationName = 1;
      final int _cursorIndexOfLocationAddress = 2;
      final int _cursorIndexOfLocationType = 3;
      final int _cursorIndexOfArea = 4;
      final int _cursorIndexOfEditStatus = 5;
      final int _cursorIndexOfImageUrl = 6;
      final int _cursorIndexOfBaseTownId = 7;
      final int _cursorIndexOfRadius = 8;
      final int _cursorIndexOfOnRadius = 9;
      final int _cursorIndexOfNearRadius = 10;
      final int _cursorIndexOfBrickId = 11;
      final int _cursorIndexOfEditBy = 12;
      final int _cursorIndexOfEditById = 13;
      final int _cursorIndexOfSuggestId = 14;
      final int _cursorIndexOfEditDate = 15;
      final int _cursorIndexOfLatitude = 16;
      final int _cursorIndexOfLongitude = 17;
      final int _cursorIndexOfPhoneNumber = 18;
      final int _cursorIndexOfPhoneNumber2 = 19;
      final int _cursorIndexOfStatus = 20;
      final int _cursorIndexOfLocationId = 21;
      // Position 22 is ReferenceId from DoctorLocations, and it is stored on the bean as the
      // doctor reference id.
      final int _cursorIndexOfDoctorReferenceId = 22;
      final int _cursorIndexOfSuggestionId = 23;
      final int _cursorIndexOfCount = 24;
      final int _cursorIndexOfUCount = 25;
      final int _cursorIndexOfPatientCount = 26;
      final int _cursorIndexOfMonOpening = 27;
      final int _cursorIndexOfMonClosing = 28;
      final int _cursorIndexOfTueOpening = 29;
      final int _cursorIndexOfTueClosing = 30;
      final int _cursorIndexOfWedOpening = 31;
      final int _cursorIndexOfWedClosing = 32;
      final int _cursorIndexOfThuOpening = 33;
      final int _cursorIndexOfThuClosing = 34;
      final int _cursorIndexOfFriOpening = 35;
      final int _cursorIndexOfFriClosing = 36;
      final int _cursorIndexOfSatOpening = 37;
      final int _cursorIndexOfSatClosing = 38;
      final int _cursorIndexOfSunOpening = 39;
      final int _cursorIndexOfSunClosing = 40;
      final LocationsBean _result;
      // moveToFirst is false on an empty result, and the method then returns null rather than an
      // empty bean. Only the first row is read; LIMIT 1 makes it the only one.
      if(_cursor.moveToFirst()) {
        _result = new LocationsBean();
        final int _tmpPracticePlaceId;
        // Android's cursor returns 0 from getInt on a NULL column. So int fields such as
        // BaseTownId, EditById and SuggestId read as 0 when their source is NULL, for example when
        // no suggestion row joins.
        _tmpPracticePlaceId = _cursor.getInt(_cursorIndexOfPracticePlaceId);
        _result.setPracticePlaceId(_tmpPracticePlaceId);
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        _result.setLocationName(_tmpLocationName);
        final String _tmpLocationAddress;
        if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
          _tmpLocationAddress = null;
        } else {
          _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
        }
        _result.setLocationAddress(_tmpLocationAddress);
        final String _tmpLocationType;
        if (_cursor.isNull(_cursorIndexOfLocationType)) {
          _tmpLocationType = null;
        } else {
          _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType);
        }
        _result.setLocationType(_tmpLocationType);
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        _result.setArea(_tmpArea);
        final String _tmpEditStatus;
        if (_cursor.isNull(_cursorIndexOfEditStatus)) {
          _tmpEditStatus = null;
        } else {
          _tmpEditStatus = _cursor.getString(_cursorIndexOfEditStatus);
        }
        _result.setEditStatus(_tmpEditStatus);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _result.setImageUrl(_tmpImageUrl);
        final int _tmpBaseTownId;
        _tmpBaseTownId = _cursor.getInt(_cursorIndexOfBaseTownId);
        _result.setBaseTownId(_tmpBaseTownId);
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        _result.setRadius(_tmpRadius);
        final int _tmpOnRadius;
        _tmpOnRadius = _cursor.getInt(_cursorIndexOfOnRadius);
        _result.setOnRadius(_tmpOnRadius);
        final int _tmpNearRadius;
        _tmpNearRadius = _cursor.getInt(_cursorIndexOfNearRadius);
        _result.setNearRadius(_tmpNearRadius);
        final int _tmpBrickId;
        _tmpBrickId = _cursor.getInt(_cursorIndexOfBrickId);
        _result.setBrickId(_tmpBrickId);
        final String _tmpEditBy;
        if (_cursor.isNull(_cursorIndexOfEditBy)) {
          _tmpEditBy = null;
        } else {
          _tmpEditBy = _cursor.getString(_cursorIndexOfEditBy);
        }
        _result.setEditBy(_tmpEditBy);
        final int _tmpEditById;
        _tmpEditById = _cursor.getInt(_cursorIndexOfEditById);
        _result.setEditById(_tmpEditById);
        final int _tmpSuggestId;
        _tmpSuggestId = _cursor.getInt(_cursorIndexOfSuggestId);
        _result.setSuggestId(_tmpSuggestId);
        final String _tmpEditDate;
        if (_cursor.isNull(_cursorIndexOfEditDate)) {
          _tmpEditDate = null;
        } else {
          _tmpEditDate = _cursor.getString(_cursorIndexOfEditDate);
        }
        _result.setEditDate(_tmpEditDate);
        final double _tmpLatitude;
        // The coordinates are read as doubles, so a NULL latitude or longitude comes back as 0.0.
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        // PhoneNumber goes to setMobileNumber and PhoneNumber2 goes to setPhoneNumber. The bean's
        // names are shifted one place from the column names, and any change here must keep that
        // mapping.
        final String _tmpMobileNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpMobileNumber = null;
        } else {
          _tmpMobileNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setMobileNumber(_tmpMobileNumber);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber2)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber2);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final int _tmpStatus;
        // This is the IFNULL result: the joined suggestion's Status, or -1 when there is no
        // suggestion.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpLocationId;
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        _result.setLocationId(_tmpLocationId);
        final String _tmpDoctorReferenceId;
        if (_cursor.isNull(_cursorIndexOfDoctorReferenceId)) {
          _tmpDoctorReferenceId = null;
        } else {
          _tmpDoctorReferenceId = _cursor.getString(_cursorIndexOfDoctorReferenceId);
        }
        _result.setDoctorReferenceId(_tmpDoctorReferenceId);
        final int _tmpSuggestionId;
        // SuggestionId, Count and UCount always read -1 from the query's constants.
        _tmpSuggestionId = _cursor.getInt(_cursorIndexOfSuggestionId);
        _result.setSuggestionId(_tmpSuggestionId);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result.setCount(_tmpCount);
        final int _tmpUCount;
        _tmpUCount = _cursor.getInt(_cursorIndexOfUCount);
        _result.setUCount(_tmpUCount);
        final int _tmpPatientCount;
        // PatientsCount here is the real DoctorLocations value, unlike loadLocations, where the
        // query fixes it at -1.
        _tmpPatientCount = _cursor.getInt(_cursorIndexOfPatientCount);
        _result.setPatientCount(_tmpPatientCount);
        final String _tmpMonOpening;
        if (_cursor.isNull(_cursorIndexOfMonOpening)) {
          _tmpMonOpening = null;
        } else {
          _tmpMonOpening = _cursor.getString(_cursorIndexOfMonOpening);
        }
        _result.setMonOpening(_tmpMonOpening);
        final String _tmpMonClosing;
        if (_cursor.isNull(_cursorIndexOfMonClosing)) {
          _tmpMonClosing = null;
        } else {
          _tmpMonClosing = _cursor.getString(_cursorIndexOfMonClosing);
        }
        _result.setMonClosing(_tmpMonClosing);
        final String _tmpTueOpening;
        if (_cursor.isNull(_cursorIndexOfTueOpening)) {
          _tmpTueOpening = null;
        } else {
          _tmpTueOpening = _cursor.getString(_cursorIndexOfTueOpening);
        }
        _result.setTueOpening(_tmpTueOpening);
        final String _tmpTueClosing;
        if (_cursor.isNull(_cursorIndexOfTueClosing)) {
          _tmpTueClosing = null;
        } else {
          _tmpTueClosing = _cursor.getString(_cursorIndexOfTueClosing);
        }
        _result.setTueClosing(_tmpTueClosing);
        final String _tmpWedOpening;
        if (_cursor.isNull(_cursorIndexOfWedOpening)) {
          _tmpWedOpening = null;
        } else {
          _tmpWedOpening = _cursor.getString(_cursorIndexOfWedOpening);
        }
        _result.setWedOpening(_tmpWedOpening);
        final String _tmpWedClosing;
        if (_cursor.isNull(_cursorIndexOfWedClosing)) {
          _tmpWedClosing = null;
        } else {
          _tmpWedClosing = _cursor.getString(_cursorIndexOfWedClosing);
        }
        _result.setWedClosing(_tmpWedClosing);
        final String _tmpThuOpening;
        if (_cursor.isNull(_cursorIndexOfThuOpening)) {
          _tmpThuOpening = null;
        } else {
          _tmpThuOpening = _cursor.getString(_cursorIndexOfThuOpening);
        }
        _result.setThuOpening(_tmpThuOpening);
        final String _tmpThuClosing;
        if (_cursor.isNull(_cursorIndexOfThuClosing)) {
          _tmpThuClosing = null;
        } else {
          _tmpThuClosing = _cursor.getString(_cursorIndexOfThuClosing);
        }
        _result.setThuClosing(_tmpThuClosing);
        final String _tmpFriOpening;
        if (_cursor.isNull(_cursorIndexOfFriOpening)) {
          _tmpFriOpening = null;
        } else {
          _tmpFriOpening = _cursor.getString(_cursorIndexOfFriOpening);
        }
        _result.setFriOpening(_tmpFriOpening);
        final String _tmpFriClosing;
        if (_cursor.isNull(_cursorIndexOfFriClosing)) {
          _tmpFriClosing = null;
        } else {
          _tmpFriClosing = _cursor.getString(_cursorIndexOfFriClosing);
        }
        _result.setFriClosing(_tmpFriClosing);
        final String _tmpSatOpening;
        if (_cursor.isNull(_cursorIndexOfSatOpening)) {
          _tmpSatOpening = null;
        } else {
          _tmpSatOpening = _cursor.getString(_cursorIndexOfSatOpening);
        }
        _result.setSatOpening(_tmpSatOpening);
        final String _tmpSatClosing;
        if (_cursor.isNull(_cursorIndexOfSatClosing)) {
          _tmpSatClosing = null;
        } else {
          _tmpSatClosing = _cursor.getString(_cursorIndexOfSatClosing);
        }
        _result.setSatClosing(_tmpSatClosing);
        final String _tmpSunOpening;
        if (_cursor.isNull(_cursorIndexOfSunOpening)) {
          _tmpSunOpening = null;
        } else {
          _tmpSunOpening = _cursor.getString(_cursorIndexOfSunOpening);
        }
        _result.setSunOpening(_tmpSunOpening);
        final String _tmpSunClosing;
        if (_cursor.isNull(_cursorIndexOfSunClosing)) {
          _tmpSunClosing = null;
        } else {
          _tmpSunClosing = _cursor.getString(_cursorIndexOfSunClosing);
        }
        _result.setSunClosing(_tmpSunClosing);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor frees its result window, and releasing the statement returns it to
      // Room's query pool. Both run on success and on exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PracticePlaceEntity> getLocationOptions(final int parentId) {
    // Example: place 5 linked to doctors R1, R2 and R1 again gives inner rows (5,R1) and (5,R2)
    // after DISTINCT, so Count is 2. Status maps EditStatus 'C' to 1 and 'P' to 0. Any other
    // value, NULL included, becomes -1, because NULL = 'C' is not true.
    final String _sql = "SELECT distinct PracticePlaceId,\n"
            + "       Radius,\n"
            + "                OnRadius,\n"
            + "               NearRadius,\n"
            + "       LocationName,\n"
            + "       LocationAddress,\n"
            + "       LocationType,\n"
            + "       Area,\n"
            + "       BrickId,\n"
            + "       EditBy,\n"
            + "       EditDate,\n"
            + "       Latitude,\n"
            + "       Longitude,\n"
            + "       PhoneNumber,\n"
            + "       EditStatus,\n"
            + "       PhoneNumber2,\n"
            + "       ImageUrl,\n"
            + "       Status,\n"
            + "       COUNT(ReferenceId) AS Count\n"
            + "FROM (\n"
            + "SELECT DISTINCT PracticePlace.*,\n"
            + "                CASE\n"
            + "                  WHEN EditStatus = 'C'\n"
            + "                    THEN 1\n"
            + "                  WHEN EditStatus = 'P'\n"
            + "                    THEN 0\n"
            + "                  ELSE\n"
            + "                    -1 END                  AS Status,\n"
            + "                ReferenceId\n"
            + "FROM PracticePlace,\n"
            + "     DoctorLocations\n"
            + "where DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId and PracticePlace.LocationType = ?)\n"
            + "GROUP BY PracticePlaceId, LocationName, LocationAddress, LocationType, Area, BrickId, EditBy, EditDate,ImageUrl, Latitude, Longitude, PhoneNumber, EditStatus, PhoneNumber2, Status\n"
            + "order by LocationName asc;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // parentId is bound as an integer for the LocationType filter. It is a primitive int, so there
    // is no NULL case.
    _statement.bindLong(_argIndex, parentId);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Here the indexes are looked up by column name, so the SELECT order can change freely.
      // getColumnIndexOrThrow throws IllegalArgumentException if a named column is missing from
      // the result.
      final int _cursorIndexOfPracticePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "PracticePlaceId");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "Radius");
      final int _cursorIndexOfOnRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "OnRadius");
      final int _cursorIndexOfNearRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "NearRadius");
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
      // getCount presizes the list. An empty result gives an empty list, never null.
      final List<PracticePlaceEntity> _result = new ArrayList<PracticePlaceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PracticePlaceEntity _item;
        final String _tmpPracticePlaceId;
        // PracticePlaceId, BrickId and the coordinates are read as strings, and SQLite turns
        // stored numbers into their text form. The three radius columns stay nullable Integers, so
        // a NULL radius is kept as null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfPracticePlaceId)) {
          _tmpPracticePlaceId = null;
        } else {
          _tmpPracticePlaceId = _cursor.getString(_cursorIndexOfPracticePlaceId);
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
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        // The first and sixteenth constructor arguments are passed as null. All other arguments
        // come from the current row in the order the entity's constructor takes them, so this call
        // must follow any change to that constructor's parameter list.
        _item = new PracticePlaceEntity(null,_tmpPracticePlaceId,_tmpLocationName,_tmpLocationAddress,_tmpLocationType,_tmpArea,_tmpImageUrl,_tmpBrickId,_tmpEditBy,_tmpEditDate,_tmpLatitude,_tmpLongitude,_tmpPhoneNumber,_tmpEditStatus,_tmpPhoneNumber2,null,_tmpRadius,_tmpOnRadius,_tmpNearRadius);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocationsBean> loadLocations(final String referenceId) {
    // PracticePlace.* supplies the place columns read below by name, including BaseTownId and the
    // radius fields. DISTINCT removes only exact duplicates, so two links with different
    // LocationId values to the same place still give two rows.
    final String _sql = "SELECT DISTINCT PracticePlace.*,\n                CASE\n                  WHEN EditStatus = 'C'\n                    THEN 1\n                  WHEN EditStatus = 'P'\n                    THEN 0\n                  ELSE\n                    -1 END AS Status,\n                    -1  AS SuggestionId,\n                    -1  AS PatientsCount,\n                    -1  AS EditById,\n                    -1  AS SuggestId,\n                    -1  AS Count,\n                    -1  AS UCount,\n                DoctorLocations.LocationId\nFROM PracticePlace,\n     DoctorLocations\nWHERE DoctorLocations.ReferenceId = ? \n  AND DoctorLocations.PracticePlaceId = PracticePlace.PracticePlaceId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceId);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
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
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfSuggestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestionId");
      final int _cursorIndexOfPatientsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PatientsCount");
      final int _cursorIndexOfEditById = CursorUtil.getColumnIndexOrThrow(_cursor, "EditById");
      final int _cursorIndexOfSuggestId = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestId");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Count");
      final int _cursorIndexOfUCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UCount");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationId");
      final List<LocationsBean> _result = new ArrayList<LocationsBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationsBean _item;
        _item = new LocationsBean();
        final int _tmpPracticePlaceId;
        _tmpPracticePlaceId = _cursor.getInt(_cursorIndexOfPracticePlaceId);
        _item.setPracticePlaceId(_tmpPracticePlaceId);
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
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final int _tmpBrickId;
        // BrickId, BaseTownId and the radius columns are read with getInt, so a NULL becomes 0.
        // getLocationOptions reads BrickId as text instead.
        _tmpBrickId = _cursor.getInt(_cursorIndexOfBrickId);
        _item.setBrickId(_tmpBrickId);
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
        final double _tmpLatitude;
        // Coordinates are read as doubles, so NULL becomes 0.0, as in loadLocation.
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        // As in loadLocation, PhoneNumber goes to setMobileNumber and PhoneNumber2 goes to
        // setPhoneNumber.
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
        final int _tmpBaseTownId;
        _tmpBaseTownId = _cursor.getInt(_cursorIndexOfBaseTownId);
        _item.setBaseTownId(_tmpBaseTownId);
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        _item.setRadius(_tmpRadius);
        final int _tmpOnRadius;
        _tmpOnRadius = _cursor.getInt(_cursorIndexOfOnRadius);
        _item.setOnRadius(_tmpOnRadius);
        final int _tmpNearRadius;
        _tmpNearRadius = _cursor.getInt(_cursorIndexOfNearRadius);
        _item.setNearRadius(_tmpNearRadius);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpSuggestionId;
        _tmpSuggestionId = _cursor.getInt(_cursorIndexOfSuggestionId);
        _item.setSuggestionId(_tmpSuggestionId);
        final int _tmpPatientCount;
        // The PatientsCount alias in this SELECT is the constant -1, and
        // DoctorLocations.PatientsCount is not selected, so every bean here carries -1.
        _tmpPatientCount = _cursor.getInt(_cursorIndexOfPatientsCount);
        _item.setPatientCount(_tmpPatientCount);
        final int _tmpEditById;
        _tmpEditById = _cursor.getInt(_cursorIndexOfEditById);
        _item.setEditById(_tmpEditById);
        final int _tmpSuggestId;
        _tmpSuggestId = _cursor.getInt(_cursorIndexOfSuggestId);
        _item.setSuggestId(_tmpSuggestId);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpUCount;
        _tmpUCount = _cursor.getInt(_cursorIndexOfUCount);
        _item.setUCount(_tmpUCount);
        final int _tmpLocationId;
        // LocationId is the link's own key, which the other methods in this class take, such as
        // loadLocation and countTimings.
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        _item.setLocationId(_tmpLocationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertLocation(final DoctorLocationsEntity location) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The adapter binds every field, including a null LocationId, before it executes the insert.
      long _result = this.locationInsertionAdapter.insertAndReturnId(location);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public long saveClinicMappings(final List<? extends DoctorClinicMappingApi.Data> mappings, final boolean replace) {
    // Runs the base implementation inside one transaction
    this.db.beginTransaction();
    try {
      // The superclass does the actual work; this override only adds the transaction around it.
      final long _result = super.saveClinicMappings(mappings, replace);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public List<Long> insertClinicMappings(final List<? extends DoctorClinicMappingApi.Data> mappings) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The adapter keeps one compiled statement for the whole list and rebinds it for each item
      // instead of compiling per row.
      List<Long> _result = this.mappingInsertionAdapter.insertAndReturnIdsList(mappings);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Updates the row matching location.getLocationId() with all of the entity's fields. It returns
   * the number of rows changed: 0 when no row has that id.
   */
  @Override
  public int updateLocation(final DoctorLocationsEntity location) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handle returns the count from the UPDATE. A constraint conflict makes OR ABORT throw,
      // which skips the success mark so the transaction rolls back.
      int _result = this.locationUpdateAdapter.handle(location);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Room asks each DAO for the type converters it needs. None are needed here, so the list is
   * empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
