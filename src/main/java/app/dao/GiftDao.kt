/*
 * Manages the GiftAndGiveaways catalogue with Room-generated queries for lookup, bulk delete and
 * update, together with hand-written cursor code for loading and bulk insert. The hasManageGifts
 * flag decides whether the stock columns (opening balance, closing, issued, received) are written
 * and read. loadGifts also uses it to hide gifts with no closing stock. insertGifts replaces the
 * whole table. adjustGiftStock changes one row's stock, which in turn decides whether loadGifts
 * still lists that gift.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import app.entity.GiftAndGiveawaysEntity
import logging.ErrorLogger
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.serialize.Gifts.GiftData

/**
 * Dao class for operation on GiftAndGiveaways table
 */
@Dao
abstract class GiftDao {
    /**
     * Looks up the row by its Id column, not by GiftId, and returns null when no row matches.
     */
    @Query("SELECT * FROM GiftAndGiveaways where Id = :id")
    abstract fun findGiftById(id: Int): GiftAndGiveawaysEntity?

    @Query("DELETE FROM GiftAndGiveaways")
    abstract fun deleteGifts(): Int

    /**
     * Room matches the entity on its primary key and returns the number of rows updated, 0 when no
     * row matches.
     */
    @Update
    abstract fun updateGift(giftAndGiveaways: GiftAndGiveawaysEntity): Int

    /**
     * to load all gifts from the database
     */
    open fun loadAllGifts(hasManageGifts: Boolean): List<GiftData> {
        val items: MutableList<GiftData> = ArrayList()
        // DISTINCT applies to whole rows, so only rows that are identical in every column are
        // merged.
        val query = "SELECT DISTINCT * FROM GiftAndGiveaways"
        val cursor = AppDb.getInstance().query(query, null)
        if (cursor.moveToFirst()) {
            do {
                val gift = GiftData()
                gift.giftId = cursor.getInt(cursor.getColumnIndexOrThrow("GiftId"))
                gift.giftName = cursor.getString(cursor.getColumnIndexOrThrow("GiftName"))
                gift.giftDescription =
                    cursor.getString(cursor.getColumnIndexOrThrow("GiftDescription"))
                gift.unitValue = cursor.getDouble(cursor.getColumnIndexOrThrow("UnitValue"))
                gift.brandId = cursor.getInt(cursor.getColumnIndexOrThrow("BrandId"))
                gift.quantity = cursor.getInt(cursor.getColumnIndexOrThrow("Quantity"))
                // Without gift management the stock fields are not read and keep GiftData's
                // default values.
                if (hasManageGifts) {
                    gift.openingBalance =
                        cursor.getInt(cursor.getColumnIndexOrThrow("OpeningBalance"))
                    gift.closingStock = cursor.getInt(cursor.getColumnIndexOrThrow("ClosingStock"))
                    gift.issuedStock = cursor.getInt(cursor.getColumnIndexOrThrow("IssuedStock"))
                    gift.receivedStock =
                        cursor.getInt(cursor.getColumnIndexOrThrow("ReceivedStock"))
                }
                items.add(gift)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return items
    }

    /**
     * to load gifts from the database, only those in stock when gifts are managed
     */
    open fun loadGifts(hasManageGifts: Boolean): List<GiftData> {
        val items: MutableList<GiftData> = ArrayList()
        // With gift management, a gift whose ClosingStock is 0 or below is left out. For example,
        // a gift with 0 in stock is listed by loadAllGifts but not here.
        val query = if (hasManageGifts) "SELECT DISTINCT * FROM GiftAndGiveaways" +
            " where ClosingStock > 0" else "SELECT DISTINCT * FROM GiftAndGiveaways"
        val cursor = AppDb.getInstance().query(query, null)
        if (cursor.moveToFirst()) {
            do {
                val gift = GiftData()
                gift.giftId = cursor.getInt(cursor.getColumnIndexOrThrow("GiftId"))
                gift.giftName = cursor.getString(cursor.getColumnIndexOrThrow("GiftName"))
                gift.giftDescription =
                    cursor.getString(cursor.getColumnIndexOrThrow("GiftDescription"))
                gift.unitValue = cursor.getDouble(cursor.getColumnIndexOrThrow("UnitValue"))
                gift.brandId = cursor.getInt(cursor.getColumnIndexOrThrow("BrandId"))
                gift.quantity = cursor.getInt(cursor.getColumnIndexOrThrow("Quantity"))
                if (hasManageGifts) {
                    gift.openingBalance =
                        cursor.getInt(cursor.getColumnIndexOrThrow("OpeningBalance"))
                    gift.closingStock = cursor.getInt(cursor.getColumnIndexOrThrow("ClosingStock"))
                    gift.issuedStock = cursor.getInt(cursor.getColumnIndexOrThrow("IssuedStock"))
                    gift.receivedStock =
                        cursor.getInt(cursor.getColumnIndexOrThrow("ReceivedStock"))
                }
                items.add(gift)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return items
    }

    /**
     * to insert gifts in the database
     */
    open fun insertGifts(giftList: List<GiftData>?, hasManageGifts: Boolean): Long {
        // A null or empty list returns 0 before the delete, so the existing catalogue stays in
        // place.
        if (giftList == null || giftList.isEmpty()) return 0
        // The delete runs before the transaction below and outside it, so the old rows are gone
        // whatever happens to the inserts.
        deleteGifts()
        // This adds up the row ids returned by insert, not a count of rows. For example, rows
        // given ids 4, 5 and 6 give 15, and each row skipped under CONFLICT_IGNORE subtracts 1.
        var result: Long = 0
        val db = AppDb.getInstance().openHelper.writableDatabase
        try {
            db.beginTransaction()
            for (data in giftList) {
                val values = ContentValues()
                values.put("GiftId", data.giftId)
                values.put("GiftName", data.giftName)
                values.put("GiftDescription", data.giftDescription)
                values.put("UnitValue", data.unitValue)
                values.put("BrandId", data.brandId)
                values.put("Quantity", data.quantity)
                if (hasManageGifts) {
                    values.put("ClosingStock", data.closingStock)
                    values.put("ReceivedStock", data.receivedStock)
                    values.put("IssuedStock", data.issuedStock)
                    values.put("OpeningBalance", data.openingBalance)
                }
                // A failing row is skipped without ending the loop, and the rows that did insert
                // are still committed.
                try {
                    result += db.insert(
                        "GiftAndGiveaways",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values
                    )
                } catch (e: Exception) {
                    e.message
                }
            }
            // Without this call, endTransaction in the finally block rolls back every insert made
            // in the loop.
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            ErrorLogger.log(e)
        } finally {
            db.endTransaction()
        }
        return result
    }

    /**
     * Moves the given quantity of a gift from closing stock to issued stock.
     */
    open fun adjustGiftStock(id: Int, quantity: Int) {
        // Does nothing when no gift has this Id. A null stock field stays null, because plus and
        // minus are only called on non-null values.
        val gift = findGiftById(id)
        gift?.let {
            // For example, issued 2 and closing 10 with quantity 3 become issued 5 and closing 7.
            // Nothing limits the result, so closing 1 with quantity 3 becomes -2.
            it.issuedStock = it.issuedStock?.plus(quantity)
            it.closingStock = it.closingStock?.minus(quantity)
            updateGift(it)
        }
    }
}
