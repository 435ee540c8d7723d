/*
 * Room DAO for the Brands table: it reads the brand rows stored for one doctor id and bulk-inserts
 * brand rows, replacing rows whose key already exists.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belrarix.mrep.serialize.CallLog

@Dao
abstract class BrandRepository {

    @Query("SELECT * FROM Brands WHERE DoctorId = :id")
    abstract fun getOpenBrands(id: String): List<CallLog.BrandsItem>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertBrands(brandList: List<CallLog.BrandsItem>): List<Long>
}
