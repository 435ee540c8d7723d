/*
 * Room-backed access to SamplingInventory, the stock list of sample products, read as
 * SamplesInventoryResponse items and updated per product through SamplingInventoryEntity.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.entity.SamplingInventoryEntity
import com.belrarix.mrep.deserialize.SamplesInventoryResponse

@Dao
abstract class SampleInventoryDao {

    @Query("Select * from SamplingInventory")
    abstract fun getItemList(): List<SamplesInventoryResponse.DataItem?>

    @Query("Select * from SamplingInventory order by ProductName")
    abstract fun getSortedItems(): List<SamplesInventoryResponse.DataItem?>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertItems(samplesInventoryList: List<SamplesInventoryResponse.DataItem?>?): List<Long>

    /**
     * Clears the table, then inserts the new list. The two calls run separately, so if the insert
     * throws, the table is left empty.
     */
    fun replaceItems(samplesInventoryList: List<SamplesInventoryResponse.DataItem?>): List<Long> {
        deleteAll()
        return insertItems(samplesInventoryList)
    }

    @Query("SELECT * FROM SamplingInventory WHERE ProductId = :id")
    abstract fun findItem(id: Int): SamplingInventoryEntity?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateItem(item: SamplingInventoryEntity?): Int

    @Query("DELETE FROM SamplingInventory")
    abstract fun deleteAll(): Int

    /**
     * Moves the quantity from closing stock to issued stock: issued 5 and closing 20 with a
     * quantity of 3 become 8 and 17. A missing product changes nothing, and a null stock field
     * stays null.
     */
    fun adjustQuantity(id: Int, quantity: Int) {

        val item: SamplingInventoryEntity? = findItem(id)
        if (item != null) {
            item.issuedStock = item.issuedStock?.plus(quantity)
            item.closingStock = item.closingStock?.minus(quantity)
            updateItem(item)
        }

    }
}
