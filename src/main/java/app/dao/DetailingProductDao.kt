/*
 * Saves and reads the products detailed during an event, as DetailingProduct rows keyed by
 * EventKey. getContents rebuilds the Contents objects used on the event side and fills each one
 * with data from the downloaded-file and feedback DAOs on AppDb. getFocusedContents joins with
 * AllProducts to produce report rows that carry product names. insertDetailingProduct writes
 * Contents back in the column layout that both readers expect.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Dao
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.ReportsApiModel.EventDetail.ReportData.FocusedContentsData
import com.belrarix.mrep.serialize.Contents
import com.belrarix.mrep.util.AppUtils

/**
 * Data access object for detailing products associated with events.
 */


@Dao
abstract class DetailingProductDao {

    /**
     * Builds one Contents per DetailingProduct row of the event, in cursor order, and returns an
     * empty list when there are none.
     */
    open fun getContents(eventId: String): List<Contents> {
        val items: MutableList<Contents> = ArrayList()
        val query = "SELECT * FROM DetailingProduct WHERE EventKey= ?"
        val cursor = AppDb.getInstance().query(query, arrayOf(eventId))
        if (cursor.count > 0) {
            cursor.moveToFirst()
            do {
                val content = Contents()
                content.focus = cursor.getInt(cursor.getColumnIndex("Focus"))
                content.choiceId = cursor.getInt(cursor.getColumnIndex("CallChoiceId"))
                content.productReferencedId = cursor.getString(cursor.getColumnIndex("ReferenceId"))
                content.stage = cursor.getString(cursor.getColumnIndex("ProductStage"))
                content.salesTrend = cursor.getString(cursor.getColumnIndex("SalesTrend"))
                content.quantity = cursor.getInt(cursor.getColumnIndex("Quantity"))
                content.soldPacks = cursor.getInt(cursor.getColumnIndex("SoldPacks"))
                // Only a stored 1 counts as available, so a 0 or any other number reads as false.
                content.isAvailability = cursor.getInt(cursor.getColumnIndex("ProductAvailability")) == 1
                // The downloaded files are looked up by event and not by product, so every
                // Contents of one event gets the same list, and the lookup runs again for each
                // row.
                content.downloadedFilesList = AppDb.getInstance().downloadedFileDao.getDownloadedFiles(eventId)
                content.productId = cursor.getInt(cursor.getColumnIndex("ProductId"))
                // Feedback is looked up by event and product reference id. When the reference id
                // is null, feedback keeps the value Contents starts with.
                if (content.productReferencedId != null) {
                    content.feedback = AppDb.getInstance().feedbackDao.getFeedback(
                        eventId,
                        content.productReferencedId!!
                    )
                }
                items.add(content)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return items
    }

    /**
     * Returns the new row id, -1 when CONFLICT_IGNORE skips a conflicting row, or 0 when the
     * insert throws, which is logged.
     */
    open fun insertDetailingProduct(
        eventKey: String?,
        content: Contents
    ): Long {
        var result: Long = 0
        try {
            val values = ContentValues()
            values.put("CallChoiceId", content.choiceId)
            values.put("EventKey", eventKey)
            values.put("ReferenceId", content.productReferencedId)
            values.put("ProductStage", content.stage)
            values.put("Focus", content.focus)
            values.put("Quantity", content.quantity)
            values.put("SoldPacks", content.soldPacks)
            values.put("SalesTrend", content.salesTrend)
            // The Boolean is bound as 1 or 0, which matches the "== 1" test used by both readers.
            values.put("ProductAvailability", content.isAvailability)
            values.put("ProductId", content.productId)
            result = AppDb.getInstance().openHelper.writableDatabase.insert(
                "DetailingProduct",
                SQLiteDatabase.CONFLICT_IGNORE,
                values
            )
        } catch (e: Exception) {
            AppUtils.logException(e)
        }

        return result
    }

    /**
     * The inner join on ProductId drops any DetailingProduct row whose ProductId has no
     * AllProducts row, so this can return fewer items than getContents for the same event.
     */
    open fun getFocusedContents(eventKey: String): List<FocusedContentsData> {
        val items: MutableList<FocusedContentsData> = ArrayList()
        val query = "SELECT ProductReferenceId,ProductName,DetailingProduct.* from " +
                "DetailingProduct, AllProducts\n" +
                "where AllProducts.ProductId = DetailingProduct.ProductId " +
                "and EventKey= ?"
        val cursor = AppDb.getInstance().query(query, arrayOf(eventKey))
        if (cursor.moveToFirst()) {
            do {
                val focused = FocusedContentsData()
                focused.productName = cursor.getString(cursor.getColumnIndex("ProductName"))
                focused.productReferenceId =
                    cursor.getString(cursor.getColumnIndex("ProductReferenceId"))
                focused.quantity = cursor.getInt(cursor.getColumnIndex("Quantity"))
                focused.soldPacks = cursor.getInt(cursor.getColumnIndex("SoldPacks"))
                focused.salesTrend = cursor.getString(cursor.getColumnIndex("SalesTrend"))
                val cursorIndex = cursor.getColumnIndex("ProductAvailability")
                // The same rule as getContents applies: only 1 means available.
                focused.isAvailability = cursor.getInt(cursorIndex) == 1
                items.add(focused)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return items
    }

}
