/*
 * Maintains the AllProducts table and, through the distributor DAO on AppDb, the distributor rows
 * tied to each product's reference id. saveProducts wipes both tables via deleteAll, stores each
 * product's distributors, then bulk-inserts the products with Room. getAllProducts reverses this:
 * it reads the products with raw SQL and attaches each one's distributors. The two item getters
 * turn product rows into SingleItem entries, one for all products and one for products that have
 * no FenviNix row for a given doctor.
 */
package app.dao

import android.annotation.SuppressLint
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.Products
import com.belrarix.mrep.model.SingleItem
import app.entity.AllProductsEntity
import logging.ErrorLogger

@Dao
abstract class ProductRepository {
    /**
     * Clears distributors before products; saveProducts relies on both tables being empty before
     * it reinserts.
     */
    open fun deleteAll() {
        deleteAllDistributors()
        deleteAllProducts()
    }

    @Query("DELETE FROM AllProducts")
    abstract fun deleteAllProducts(): Int

    @Query("DELETE FROM Distributors")
    abstract fun deleteAllDistributors(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProductItems(products: List<AllProductsEntity>): List<Long>

    /**
     * GROUP BY ProductId returns one row per product id, ordered by name, with the other columns
     * taken from one row of each group. Each row triggers a separate distributor query by
     * reference id. Unlike the other getters there is no catch, so a database error reaches the
     * caller.
     */
    fun getAllProducts(): List<Products> {

        val productList = mutableListOf<Products>()

        with(AppDb.getInstance()) {
            val query =
                "SELECT ProductReferenceId,\n       ProductName,\n       BrandId,\n       PPrice,\n       ProductId\n  FROM AllProducts\n  GROUP BY \n       ProductId\n ORDER BY ProductName"
            val cursor = query(query, null)
            if (cursor.count > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        val product = Products()
                        val productRefId =
                            cursor.getString(cursor.getColumnIndex("ProductReferenceId"))
                        product.productName = cursor.getString(cursor.getColumnIndex("ProductName"))
                        product.productId = cursor.getInt(cursor.getColumnIndex("ProductId"))
                        product.brandId = cursor.getInt(cursor.getColumnIndex("BrandId"))
                        product.productPrice = cursor.getDouble(cursor.getColumnIndex("PPrice"))
                        product.productReferenceId = productRefId
                        product.distributors =
                            AppDb.getInstance().distributorDao().queryDistributors(productRefId)
                        // Duplicates are judged by Products.equals, so what this check filters
                        // depends on how Products defines equality.
                        if (!productList.contains(product)) {
                            productList.add(product)
                        }
                    } while (cursor.moveToNext())
                }

            }
            cursor.close()
        }
        return productList
    }

    /**
     * Lists each distinct product as a SingleItem with the product id as value. MessageFormat
     * formats the integer id with locale grouping, so ProductId 12345 becomes Code: 12,345 under
     * an English locale.
     */
    @SuppressLint("Range")
    fun getProductItems(): java.util.ArrayList<SingleItem> {
        val items: java.util.ArrayList<SingleItem> = java.util.ArrayList()
        try {
            with(AppDb.getInstance()) {
                val query =
                    "SELECT DISTINCT\n  ProductReferenceId AS ReferenceId,\n  ProductName,\n  ProductId\nFROM AllProducts"
                val cursor =
                    query(query, null)
                if (cursor.moveToFirst()) {
                    do {
                        val item = SingleItem()

                        item.title = cursor.getString(cursor.getColumnIndex("ProductName"))
                        item.description = java.text.MessageFormat.format(
                            "Code: {0}",
                            cursor.getInt(cursor.getColumnIndex("ProductId"))
                        )
                        item.value = cursor.getInt(cursor.getColumnIndex("ProductId"))

                        items.add(item)
                    } while (cursor.moveToNext())
                }

                cursor.close()
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
        return items
    }

    /**
     * Lists products that have no FenviNix row for this doctor reference id. The description shows
     * the reference id string, so no number grouping applies. Under SQL rules, a NULL
     * ProductReferenceId among that doctor's FenviNix rows makes NOT IN match nothing, which gives
     * an empty list.
     */
    @SuppressLint("Range")
    fun getUngradedProductItems(docReferenceId: String): java.util.ArrayList<SingleItem> {
        val items: java.util.ArrayList<SingleItem> = java.util.ArrayList()
        try {
            with(AppDb.getInstance()) {
                val query =
                    "SELECT DISTINCT\n  p.ProductReferenceId AS ReferenceId,\n  p.ProductName,\n  p.ProductId\n FROM AllProducts p where p.ProductReferenceId not in(select FenviNix.ProductReferenceId from FenviNix where FenviNix.DoctorReferenceId=?)"
                val cursor =
                    query(query, arrayOf(docReferenceId))
                if (cursor.moveToFirst()) {
                    do {
                        val item = SingleItem()

                        item.title = cursor.getString(cursor.getColumnIndex("ProductName"))
                        item.description = java.text.MessageFormat.format(
                            "Code: {0}",
                            cursor.getString(cursor.getColumnIndex("ReferenceId"))
                        )
                        item.value = cursor.getInt(cursor.getColumnIndex("ProductId"))
                        item.referenceId = cursor.getString(cursor.getColumnIndex("ReferenceId"))

                        items.add(item)
                    } while (cursor.moveToNext())
                }

                cursor.close()
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
        return items
    }


    /**
     * Replaces all product data. deleteAll runs first; then map inserts each product's
     * distributors as a side effect while it builds the entities; the products are inserted last
     * in one Room call. An empty list therefore just empties both tables and returns 0.
     */
    fun saveProducts(product: List<Products>): Long {

        deleteAll()
        val toSave = product.map { it ->
            AppDb.getInstance().distributorDao().insertDistributors(it.distributors, it.productReferenceId)

            AllProductsEntity(
                null,
                it.productReferenceId,
                it.productName,
                it.productId,
                it.productPrice,
                it.brandId
            )
        }
        return insertProductItems(toSave).sum()

    }
}
