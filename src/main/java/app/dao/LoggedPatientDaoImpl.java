package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belrarix.mrep.model.LoggedPatient;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of LoggedPatientDao (table LoggedPatients: the patients seen at a camp event).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoggedPatientDaoImpl extends LoggedPatientDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LoggedPatient> __insertionAdapterOfLoggedPatient;

  public LoggedPatientDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoggedPatient = new EntityInsertionAdapter<LoggedPatient>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LoggedPatients` (`EventKey`,`PatientName`,`PatientStatus`,`Age`,`Gender`,`ContactNumber`,`Height`,`Weight`,`ProductPrescribed`,`BP`,`BMI`,`UricAcid`,`Others`,`EventId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final LoggedPatient entity) {
        final Object[] values = {entity.getEventKey(), entity.getPatientName(), entity.getPatientStatus(),
            entity.getAge(), entity.getGender(), entity.getContactNumber(), entity.getHeight(),
            entity.getWeight(), entity.getProductPrescribed(), entity.getBp(), entity.getBmi(),
            entity.getUricAcid(), entity.getOthers(), entity.getEventId()};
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
  }

  @Override
  public long insertLoggedPatient(final LoggedPatient patient) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfLoggedPatient.insertAndReturnId(patient);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
