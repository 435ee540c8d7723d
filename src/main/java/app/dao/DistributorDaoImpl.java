package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.DistributorEntity;

import com.belrarix.mrep.model.Products;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of DistributorDao (table Distributor: which distributor carries which
 * product, keyed by the product's reference id).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DistributorDaoImpl extends DistributorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DistributorEntity> __insertionAdapterOfDistributorEntity;

  public DistributorDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDistributorEntity = new EntityInsertionAdapter<DistributorEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Distributor` (`_id`,`ProductReferenceId`,`ProductId`,`ReferenceId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final DistributorEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getProductReferenceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductReferenceId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductId());
        }
        if (entity.getReferenceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getReferenceId());
        }
      }
    };
  }

  @Override
  public List<Long> insertDistributorRows(final List<DistributorEntity> distributors) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfDistributorEntity.insertAndReturnIdsList(distributors);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The distributors stored for one product.
  @Override
  public List<Products.DistributorsBean> queryDistributors(final String referenceId) {
    final String _sql = "SELECT * FROM Distributor WHERE ProductReferenceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (referenceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, referenceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceId");
      final List<Products.DistributorsBean> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Products.DistributorsBean _item = new Products.DistributorsBean();
        _item.setDistributorProductId(_cursor.getString(_cursorIndexOfProductId));
        _item.setDistributorReferenceId(_cursor.getString(_cursorIndexOfReferenceId));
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
