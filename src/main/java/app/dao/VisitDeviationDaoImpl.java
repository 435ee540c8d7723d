package app.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitDeviationDaoImpl extends VisitDeviationDao {
  private final RoomDatabase __db;

  private final r0.m_2 __preparedStmtOfDeleteVisitDeviations;

  public VisitDeviationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteVisitDeviations = new r0.m_2(__db) {
      @Override
      public String d() {
        // There is no WHERE clause, so each call clears the whole VisitDeviation table.
        final String _query = "delete from VisitDeviation";
        return _query;
      }
    };
  }

  @Override
  public int deleteVisitDeviations() {
    // C() runs only if D() returns normally. j() and f(_stmt) run even when D() throws.
    __db.d();
    final v0.k_2 _stmt = __preparedStmtOfDeleteVisitDeviations.a();
    __db.e();
    try {
      final int _result = _stmt.D();
      __db.C();
      return _result;
    }
    finally {
      __db.j();
      __preparedStmtOfDeleteVisitDeviations.f(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
