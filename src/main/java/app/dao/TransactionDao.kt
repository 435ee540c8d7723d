/*
 * Keeps order lines in the Transaction table with direct SQLite writes on the shared AppDb
 * instance. insert first calls exists on the transaction id to choose between adding a row and
 * updating a quantity. updateQuantity, deleteTransaction and deleteProduct find lines by order
 * code and product id. getCompletedOrders rolls all lines up per customer. Each method catches its
 * own exceptions, so callers get 0, false or an empty or partial list instead.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Dao
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.CompletedOrder
import com.belrarix.mrep.model.Transaction
import logging.ErrorLogger
import org.joda.time.DateTime

@Dao
abstract class TransactionDao {

   /**
    * A new transaction id is inserted as a full row. A known one only has Quantity overwritten on
    * rows with the same code and product. On insert it returns the new row id, or -1 if the
    * ignored conflict blocks it. On update it returns the number of rows changed, and 0 when an
    * exception is thrown.
    */
   fun insert(transaction: Transaction): Long {
      var id = 0L
      try {
         if (!exists(transaction.transactionId)) {
            val values = ContentValues()
            // Both timestamps come from the device clock at insert. The DateTime pattern is
            // zero-padded with the largest unit first, so text order equals time order, which
            // MIN(DateTime) in getCompletedOrders relies on.
            values.put("Date", DateTime.now().toString("yyyy-MM-dd"))
            values.put("DateTime", DateTime.now().toString("yyyy-MM-dd HH:mm:ss.SSS"))
            values.put("TransactionId", transaction.transactionId)
            values.put("TransactionCode", transaction.transactionCode)
            values.put("TransactionType", "ORDER")
            values.put("ProductId", transaction.productId)
            values.put("ProductName", transaction.productName)
            values.put("RegionId", transaction.regionId)
            values.put("RegionName", transaction.regionName)
            values.put("Quantity", transaction.quantity)
            values.put("CustomerId", transaction.customerId)
            values.put("CustomerName", transaction.customerName)
            values.put("IsShort", transaction.isShort)
            values.put("IsOtc", transaction.isOtc)
            values.put("UnitPrice", transaction.unitPrice)
            // New lines start at Status 0, which getCompletedOrders shows as Pending; any other
            // value shows as Sent.
            values.put("Status", 0)
            // The table name is bracketed because TRANSACTION is an SQL keyword.
            id += AppDb.getInstance().openHelper.writableDatabase.insert(
               "[Transaction]",
               SQLiteDatabase.CONFLICT_IGNORE,
               values
            )
         } else {
            val values = ContentValues()
            values.put("Quantity", transaction.quantity)
            val ss: Array<String?> = arrayOf(
               transaction.transactionCode,
               transaction.productId
            )
            id = AppDb.getInstance().openHelper.writableDatabase.update(
               "[Transaction]",
               SQLiteDatabase.CONFLICT_IGNORE,
               values,
               "TransactionCode = ? AND ProductId = ?",
               ss
            ).toLong()
         }
      } catch (e: Exception) {
         e.message
      }
      return id
   }

   /**
    * A failed query also returns false, which sends insert down the insert path.
    */
   fun exists(transactionId: String?): Boolean {
      return try {
         val cursor = AppDb.getInstance().query(
            "SELECT TransactionId FROM [Transaction] WHERE TransactionId = ?",
            arrayOf(transactionId)
         )
         val found = cursor.moveToFirst()
         cursor.close()
         found
      } catch (e: Exception) {
         e.printStackTrace()
         false
      }
   }

   /**
    * Sets Quantity on every row with this order code and product id and returns how many rows
    * changed. It returns 0 when nothing matches or after a logged error.
    */
   fun updateQuantity(orderCode: String, productId: String, quantity: Int): Long {

      return try {

         val values = ContentValues()
         values.put("Quantity", quantity)

         AppDb.getInstance().openHelper.writableDatabase.update(
            "[Transaction]",
            SQLiteDatabase.CONFLICT_IGNORE,
            values,
            "TransactionCode = ? AND ProductId = ?",
            arrayOf(orderCode, productId)
         ).toLong()

      } catch (e: Exception) {
         ErrorLogger.log(e)
         0L
      }

   }

   /**
    * Removes every line of the order code, whatever its product.
    */
   fun deleteTransaction(orderCode: String) {
      try {
         AppDb.getInstance().openHelper.writableDatabase.execSQL("DELETE FROM [Transaction] WHERE TransactionCode = ?", arrayOf(orderCode))
      } catch (e: Exception) {
         ErrorLogger.log(e)
      }
   }

   fun deleteProduct(orderCode: String, productId: String) {
      try {
         AppDb.getInstance().openHelper.writableDatabase.execSQL(
            "DELETE FROM [Transaction] WHERE TransactionCode = ? AND ProductId = ?",
            arrayOf(orderCode, productId)
         )
      } catch (e: Exception) {
         ErrorLogger.log(e)
      }
   }

   /**
    * Builds one entry per customer id and name. Items counts lines with a non-null Quantity, Value
    * sums Quantity times UnitPrice, and BookingDate is the earliest DateTime. Lines of 3 at 10.0
    * and 1 at 5.0 give Items 2 and Value 35.0.
    */
   fun getCompletedOrders(): MutableList<CompletedOrder> {
      val orders = mutableListOf<CompletedOrder>()
      try {
         val cursor = AppDb.getInstance().query("SELECT\n" +
                                        "  CustomerId,\n" +
                                        "  CustomerName,\n" +
                                        "  COUNT(Quantity)           AS Items,\n" +
                                        "  SUM(Quantity * UnitPrice) AS Value,\n" +
                                        "  MIN(DateTime)             AS BookingDate,\n" +
                                        "  CASE WHEN Status = 0\n" +
                                        "    THEN\n" +
                                        "      'Pending'\n" +
                                        "  ELSE\n" +
                                        "    'Sent'\n" +
                                        "  END                       AS Status\n" +
                                        "FROM \"Transaction\"\n" +
                                        "GROUP BY CustomerId, CustomerName\n", null)
         if (cursor.moveToFirst()) {
            while (true) {
               val completedOrder = CompletedOrder()
               completedOrder.customerId = cursor.getInt(cursor.getColumnIndex("CustomerId"))
               completedOrder.customerName = cursor.getString(cursor.getColumnIndex("CustomerName"))
               completedOrder.items = cursor.getInt(cursor.getColumnIndex("Items"))
               completedOrder.value = cursor.getDouble(cursor.getColumnIndex("Value"))
               completedOrder.bookingDate = cursor.getString(cursor.getColumnIndex("BookingDate"))
               // Status is not aggregated, so SQLite takes it from the row that holds
               // MIN(DateTime): the customer's earliest line decides Pending or Sent.
               completedOrder.status = cursor.getString(cursor.getColumnIndex("Status"))
               orders.add(completedOrder)
               if (!cursor.moveToNext()) {
                  break
               }
            }
         }
         cursor.close()
      } catch (e: Exception) {
         ErrorLogger.log(e)
      }
      return orders
   }

}
