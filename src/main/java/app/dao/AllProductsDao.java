/*
 * Writes product rows into the AllProducts table and empties the AllProducts and Distributor
 * tables, all through the RoomDatabase given to the constructor. The constructor prepares one
 * insert adapter and two reusable delete statements. deleteAllProducts, deleteAllDistributors and
 * insertProductItems each run their work inside a transaction, mark it successful and end it in a
 * finally block, so an exception rolls the write back. deleteAll only adds an outer transaction
 * around the base class's implementation.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.AllProductsEntity;

import java.util.Collections;
import java.util.List;

public final class AllProductsDao extends ProductRepository {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<AllProductsEntity> insertAdapter;

    private final SharedSQLiteStatement clearProductsStatement;

    private final SharedSQLiteStatement clearDistributorStatement;

    public AllProductsDao(RoomDatabase database) {
        super();
        this.db = database;
        // Binds one entity to the six placeholders in column order. Every field may be null, and a
        // null is bound as SQL NULL rather than skipped, so positions 1 to 6 must stay aligned
        // with the column list in createQuery.
        this.insertAdapter = new EntityInsertionAdapter<AllProductsEntity>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a row that breaks a table constraint instead of
                // failing the batch. That row gets -1 in the list that insertAndReturnIdsList
                // returns.
                return "INSERT OR IGNORE INTO `AllProducts` (`_id`,`ProductReferenceId`,`ProductName`,`ProductId`,`PPrice`,`BrandId`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AllProductsEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getProductReferenceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getProductReferenceId());
                }
                if (value.getProductName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getProductName());
                }
                if (value.getProductId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getProductId());
                }
                if (value.getProductPrice() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getProductPrice());
                }
                if (value.getBrandId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getBrandId());
                }
            }
        };
        // Compiled once and shared between calls. acquire hands out the prepared statement and
        // release must follow; the delete methods do this in their finally blocks.
        this.clearProductsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "delete from AllProducts";
                return query;
            }
        };
        this.clearDistributorStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "delete from Distributor";
                return query;
            }
        };
    }

    // Clears the AllProducts table.
    @Override
    public int deleteAllProducts() {
        // Returns the number of rows deleted, or 0 for a table that is already empty. The
        // statement is released after the transaction ends, even if the delete throws.
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = clearProductsStatement.acquire();
        db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            clearProductsStatement.release(_stmt);
        }
    }

    // Clears the Distributor table.
    @Override
    public int deleteAllDistributors() {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = clearDistributorStatement.acquire();
        db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            clearDistributorStatement.release(_stmt);
        }
    }

    /**
     * Success is marked only after super.deleteAll returns. An exception from it leaves the
     * transaction unmarked, so endTransaction rolls back every change made within it.
     */
    @Override
    public void deleteAll() {
        db.beginTransaction();
        try {
            super.deleteAll();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns one row id per entity in input order, with -1 for each ignored row. An empty list
     * yields an empty result.
     */
    @Override
    public List<Long> insertProductItems(final List<AllProductsEntity> productList) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            List<Long> _result = insertAdapter.insertAndReturnIdsList(productList);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Reports no type converters; every column bound here is a string, an integer or a real.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
