package app.dao;

import androidx.room.RoomDatabase;

import com.belrarix.mrep.deserialize.LoginResponse;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkPlanBaseDao extends WorkPlanDao {
  private final RoomDatabase __db;

  private final r0.m_2 __preparedStmtOfDeleteAll;

  public WorkPlanBaseDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new r0.m_2(__db) {
      @Override
      public String d() {
        // There is no WHERE clause, so every WorkPlanBase row is removed.
        final String _query = "delete from WorkPlanBase";
        return _query;
      }
    };
  }

  @Override
  public int deleteAll() {
    // C() is reached only when D() returns normally. j() and f(_stmt) run even when D() throws.
    __db.d();
    final v0.k_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.e();
    try {
      final int _result = _stmt.D();
      __db.C();
      return _result;
    }
    finally {
      __db.j();
      __preparedStmtOfDeleteAll.f(_stmt);
    }
  }

  @Override
  public long insertWorkPlan(final LoginResponse.DataBean workPlan) {
    // super.insertWorkPlan runs between e() and C(). If it throws, C() is skipped and j() still
    // runs.
    __db.e();
    try {
      final long _result = super.insertWorkPlan(workPlan);
      __db.C();
      return _result;
    }
    finally {
      __db.j();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
