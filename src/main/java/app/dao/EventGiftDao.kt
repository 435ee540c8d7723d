/*
 * Keeps the gifts handed out at an event in the Gifts table, one row per EventKey with a product
 * reference id, a quantity and a numeric ProductId. getGiftItems reads the raw rows back for the
 * event. getReportGifts joins them with the GiftAndGiveaways catalogue to get names and
 * descriptions for reports.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Dao
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.ReportsApiModel.EventDetail.ReportData.GiftAndGiveawaysData
import com.belrarix.mrep.serialize.CallLog.GiftItems
import com.belrarix.mrep.util.AppUtils

/**
 * Data access object for gifts associated with events.
 */
@Dao
abstract class EventGiftDao {

    /**
     * Returns one GiftItems per Gifts row of the event, and an empty list when there are none.
     */
    open fun getGiftItems(eventId: String): List<GiftItems> {
        val items: MutableList<GiftItems> = ArrayList()
        val query = "SELECT * FROM Gifts WHERE EventKey= ?"
        val cursor = AppDb.getInstance().query(query, arrayOf(eventId))
        if (cursor.count > 0) {
            cursor.moveToFirst()
            do {
                val gift = GiftItems()
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is missing
                // from the result.
                val cursorIndex = cursor.getColumnIndexOrThrow("ReferenceId")
                gift.productReferenceId = cursor.getString(cursorIndex)
                gift.quantity = cursor.getInt(cursor.getColumnIndexOrThrow("Quantity"))
                items.add(gift)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return items
    }
    /**
     * Inner-joins Gifts to the GiftAndGiveaways catalogue. The name and description come from the
     * catalogue, and givenUnits comes from the quantity stored for the event.
     */
    open fun getReportGifts(eventId: String): List<GiftAndGiveawaysData> {
        val items: MutableList<GiftAndGiveawaysData> = ArrayList()
        // Quantity is qualified as Gifts.Quantity because GiftAndGiveaways has a Quantity column
        // as well, and an unqualified name would be ambiguous in the join.
        val query = "SELECT " + "GiftId" + "," +
                "GiftName" +
                "," + "GiftDescription" +
                "," + "Gifts" +
                "." + "Quantity" +
                " from " + "Gifts" +
                ", " + "GiftAndGiveaways" +
                "\nwhere " + "Gifts.ProductId" + " =" +
                "GiftAndGiveaways.GiftId" +
                "\n and " + "EventKey" + "= ?"
        val cursor = AppDb.getInstance().query(query, arrayOf(eventId))
        if (cursor.count > 0) {
            cursor.moveToFirst()
            do {
                val gift = GiftAndGiveawaysData()
                gift.giftId = cursor.getInt(cursor.getColumnIndexOrThrow(
                        "GiftId"))
                gift.giftDescription = cursor.getString(cursor.getColumnIndexOrThrow(
                        "GiftDescription"))
                gift.giftName = cursor.getString(cursor.getColumnIndexOrThrow(
                        "GiftName"))
                gift.givenUnits = cursor.getInt(cursor.getColumnIndexOrThrow(
                        "Quantity"))
                items.add(gift)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return items
    }

    /**
     * getReportGifts matches productId against GiftAndGiveaways.GiftId, so a value with no
     * catalogue match never appears in that report.
     */
    open fun insertEventGift(
        eventKey: String?, referenceId: String?, quantity: Int,
        productId: Int
    ): Long {
        // Returns the new row id, -1 when CONFLICT_IGNORE skips the row, or 0 when the insert
        // throws, which is logged.
        var result: Long = 0
        try {
            val values = ContentValues()
            values.put("EventKey", eventKey)
            values.put("Quantity", quantity)
            values.put("ReferenceId", referenceId)
            values.put("ProductId", productId)
            result = AppDb.getInstance().openHelper.writableDatabase.insert(
                "Gifts",
                SQLiteDatabase.CONFLICT_IGNORE,
                values
            )
        } catch (e: Exception) {
            AppUtils.logException(e)
        }

        return result
    }


}
