/*
 * Stores and reads the flat Areas table of district, city, brick and macro-brick rows. saveAreas
 * replaces the table contents from AreaHierarchy objects, using ContentValues inserts inside one
 * transaction on AppDb's writable database. The read methods run raw SQL through the same AppDb
 * instance, walk the cursor, and map columns back onto AreaHierarchy or SingleItem objects. Every
 * read method catches any exception and logs it through ErrorLogger, then returns what it has
 * gathered so far, or null in the single-area lookup.
 */
package app.dao

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase.CONFLICT_NONE
import androidx.room.Dao
import androidx.room.Query
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.AreaHierarchy
import com.belrarix.mrep.model.SingleItem
import logging.ErrorLogger

@Dao
abstract class AreaRepository {
    /**
     * Room generates this delete; the Int result is the number of rows removed, which saveAreas
     * ignores.
     */
    @Query("DELETE FROM Areas")
    abstract fun clearAreas(): Int

    /**
     * A null or empty list returns 0 before anything is touched, so the existing rows stay in
     * place. Otherwise the table is emptied and each item is inserted as one new row.
     */
    fun saveAreas(areas: List<AreaHierarchy>?): Long {
        return if (areas == null || areas.isEmpty()) {
            0L
        } else {
            // The delete runs through Room before beginTransaction, so it is not part of the
            // insert transaction and is not undone if that transaction ends without
            // setTransactionSuccessful.
            clearAreas()
            var newRowId = 0L
            with(AppDb.getInstance().openHelper.writableDatabase) {
                try {
                    beginTransaction()
                    // Each AreaHierarchy becomes exactly one row. The keys must match the Areas
                    // column names, and VisibleCol is the column getAllVisibleAreas filters on.
                    areas.forEach {
                        // Create a new map of values, where column names are the keys
                        val values = ContentValues().apply {
                            put("DistrictId", it.districtId)
                            put("DistrictName", it.district)
                            put("CityId", it.cityId)
                            put("CityName", it.city)
                            put("BrickId", it.brickId)
                            put("BrickName", it.brick)
                            put("VisibleCol", it.visible)
                            put("MacroBrickId", it.macroBrickId)

                            put("MacroBrickName", it.macroBrick)
                        }



                        // Insert the new row, returning the primary key value of the new row
                        try {
                            newRowId += insert("Areas", CONFLICT_NONE, values)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    setTransactionSuccessful()
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                } finally {
                    endTransaction()
                }
            }
            newRowId
        }
    }

    /**
     * Reads only the first matching row and fills the district, city and brick fields; VisibleCol
     * and the macro-brick columns are not copied. For example, if brick 5 appears in two rows with
     * different macro bricks, only the first row returned is used. Returns null when no row
     * matches or when any step throws.
     */
    @SuppressLint("Range")
    fun getAreaByBrickId(brickId: Int): AreaHierarchy? {
        var area: AreaHierarchy? = null
        try {
            with(AppDb.getInstance()) {
                val query = "SELECT DISTINCT * FROM Areas where BrickId = ?"
                val cursor = query(query, arrayOf(brickId))

                if (cursor.moveToFirst()) {

                    area = AreaHierarchy()
                    area?.also {
                        val id = cursor.getInt(cursor.getColumnIndex("DistrictId"))
                        val name = cursor.getString(cursor.getColumnIndex("DistrictName"))
                        it.districtId = id
                        it.district = name
                        val cid = cursor.getInt(cursor.getColumnIndex("CityId"))
                        val cname = cursor.getString(cursor.getColumnIndex("CityName"))
                        it.cityId = cid
                        it.city = cname
                        val bid = cursor.getInt(cursor.getColumnIndex("BrickId"))
                        val bname = cursor.getString(cursor.getColumnIndex("BrickName"))
                        it.brickId = bid
                        it.brick = bname
                    }

                }

                cursor.close()
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
            area = null
        }

        return area
    }

    /**
     * DISTINCT * collapses only rows that are equal in every column, and each item copies just six
     * of them. Two visible rows for the same brick that differ only in MacroBrickId therefore
     * still yield two items with identical fields.
     */
    @SuppressLint("Range")
    fun getAllVisibleAreas(): List<AreaHierarchy> {
        val items = ArrayList<AreaHierarchy>()
        try {
            with(AppDb.getInstance()) {
                val query = "SELECT DISTINCT * FROM Areas where VisibleCol=1"
                val cursor = query(query, null)

                if (cursor.moveToFirst()) {

                    do {
                        val item = AreaHierarchy()

                        val id = cursor.getInt(cursor.getColumnIndex("DistrictId"))
                        val name = cursor.getString(cursor.getColumnIndex("DistrictName"))
                        item.districtId = id
                        item.district = name
                        val cid = cursor.getInt(cursor.getColumnIndex("CityId"))
                        val cname = cursor.getString(cursor.getColumnIndex("CityName"))
                        item.cityId = cid
                        item.city = cname
                        val bid = cursor.getInt(cursor.getColumnIndex("BrickId"))
                        val bname = cursor.getString(cursor.getColumnIndex("BrickName"))
                        item.brickId = bid
                        item.brick = bname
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
     * Lists the macro bricks linked to one brick, deduplicated on the id and name pair. Each title
     * joins name and id with a hyphen, so MacroBrickName North with MacroBrickId 7 gives North-7,
     * and value holds the id.
     */
    @SuppressLint("Range")
    fun getMacroBrickItems(brickId: Int): List<SingleItem> {
        val macros = ArrayList<SingleItem>()
        try {
            with(AppDb.getInstance()) {
                val query = "SELECT Distinct MacroBrickId, MacroBrickName FROM Areas where BrickId =" + brickId
                val cursor = query(query, null)

                if (cursor.moveToFirst()) {

                    do {
                        val item = SingleItem()
                        val id = cursor.getInt(cursor.getColumnIndex("MacroBrickId"))
                        val name = cursor.getString(cursor.getColumnIndex("MacroBrickName"))
                        item.value = id
                        item.title = "$name-$id"
                        macros.add(item)

                    } while (cursor.moveToNext())
                }

                cursor.close()
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }

        return macros
    }

    /**
     * Returns one item per row of the whole Areas table without DISTINCT, so a macro-brick id
     * shared by several rows repeats. Only value is set; title is left as SingleItem creates it.
     */
    @SuppressLint("Range")
    fun getMacroBrickIds(): List<SingleItem> {
        val macros = ArrayList<SingleItem>()
        try {
            with(AppDb.getInstance()) {
                val query = "SELECT MacroBrickId FROM Areas "
                val cursor = query(query, null)

                if (cursor.moveToFirst()) {

                    do {
                        val item = SingleItem()
                        val id = cursor.getInt(cursor.getColumnIndex("MacroBrickId"))

                        item.value = id

                        macros.add(item)

                    } while (cursor.moveToNext())
                }

                cursor.close()
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }

        return macros
    }
}
