/*
 * Reads and rewrites AllBrickAreas, a flat table in which each row ties a district, a city and a
 * brick together with their ids and names. The lookups run raw SQL through the AppDb singleton and
 * map cursor columns by name. insertAreas swaps in a whole new set of rows after the
 * Room-generated deleteAll clears the table. When nothing matches, callers get empty results
 * rather than null.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Dao
import androidx.room.Query
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.AreaHierarchy
import com.belrarix.mrep.model.SingleItem
import logging.ErrorLogger

@Dao
abstract class AreaDao {


    /**
     * Room runs this delete and returns the number of rows removed; insertAreas calls it to clear
     * the table before reloading.
     */
    @Query("delete from AllBrickAreas")
    abstract fun deleteAll(): Int

    /**
     * DISTINCT collapses repeated brick id and name pairs, so a brick listed under several
     * districts of one city appears once. Each item holds the name as title and the id as value.
     * When no rows match, the list is empty.
     */
    fun getBricksByCity(cityId: Int): List<SingleItem?> {
        val items = mutableListOf<SingleItem?>()
        val query = "select Distinct BrickId, BrickName from AllBrickAreas where CityId  =" + cityId
        val cursor = AppDb.getInstance().query(query, null)
        if (cursor.moveToFirst()) {
            do {
                val item = SingleItem()
                item.title = cursor.getString(cursor.getColumnIndex("BrickName"))
                item.value = cursor.getInt(cursor.getColumnIndex("BrickId"))
                items.add(item)
            } while (cursor.moveToNext())

        }
        cursor.close()
        return items
    }

    /**
     * Uses the same mapping as getBricksByCity, filtered on DistrictId instead of CityId.
     */
    fun getBricksByDistrict(districtId: Int): List<SingleItem?> {
        val items = mutableListOf<SingleItem?>()
        val query = "select Distinct BrickId, BrickName from AllBrickAreas where DistrictId =" + districtId
        val cursor = AppDb.getInstance().query(query, null)
        if (cursor!!.moveToFirst()) {
            do {
                val item = SingleItem()
                item.title = cursor.getString(cursor.getColumnIndex("BrickName"))
                item.value = cursor.getInt(cursor.getColumnIndex("BrickId"))
                items.add(item)
            } while (cursor.moveToNext())

        }
        cursor.close()
        return items
    }

    /**
     * Every matching row is copied into one AreaHierarchy, so when a brick has several rows the
     * last one read wins. With no rows, the freshly constructed AreaHierarchy is returned
     * unchanged and never null.
     */
    fun getHierarchyByBrick(brickId: Int): AreaHierarchy? {
        val areaHierarchy = AreaHierarchy()
        val query = """
select DistrictId, DistrictName, CityId, CityName, BrickId, BrickName,
       CASE WHEN CityId = $brickId THEN 0 ELSE 1 END AS Type 
from AllBrickAreas where BrickId = $brickId""".trimIndent()
        val cursor = AppDb.getInstance().query(query, null)
        if (cursor.moveToFirst()) {
            do {
                areaHierarchy.brick = cursor.getString(cursor.getColumnIndex("BrickName"))
                areaHierarchy.brickId = cursor.getInt(cursor.getColumnIndex("BrickId"))
                areaHierarchy.city = cursor.getString(cursor.getColumnIndex("CityName"))
                areaHierarchy.cityId = cursor.getInt(cursor.getColumnIndex("CityId"))
                areaHierarchy.district = cursor.getString(cursor.getColumnIndex("DistrictName"))
                areaHierarchy.districtId = cursor.getInt(cursor.getColumnIndex("DistrictId"))
            } while (cursor.moveToNext())

        }
        cursor.close()
        return areaHierarchy
    }


    /**
     * A null or empty list returns 0 before anything is deleted, so the old rows stay. The result
     * adds up the row ids that insert returns and is not a row count: inserting rows with ids 1, 2
     * and 3 returns 6.
     */
    fun insertAreas(hierarchies: List<AreaHierarchy>?): Long {
        var result: Long = 0
        if (hierarchies == null || hierarchies.size == 0) return result
        // The clear runs before the transaction begins, so if the inserts are rolled back the
        // table is left empty and the earlier rows are not restored.
        deleteAll()
        val db = AppDb.getInstance().openHelper.writableDatabase
        try {
            db.beginTransaction()
            for (areaHierarchy in hierarchies) {
                val values = ContentValues()
                values.put("DistrictId", areaHierarchy.districtId)
                values.put("DistrictName", areaHierarchy.district)
                values.put("CityId", areaHierarchy.cityId)
                values.put("CityName", areaHierarchy.city)
                values.put("BrickId", areaHierarchy.brickId)
                values.put("BrickName", areaHierarchy.brick)
                // Each insert has its own catch, so a failing row is skipped and the transaction
                // can still be marked successful for the other rows.
                try {
                    val res = db.insert("AllBrickAreas", SQLiteDatabase.CONFLICT_IGNORE, values)
                    result += res
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            ErrorLogger.log(e)
        } finally {
            db.endTransaction()
        }
        return result
    }
}
