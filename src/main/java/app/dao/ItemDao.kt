/*
 * Saves and deletes LookUp rows through Room.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.LookUpEntity

@Dao
abstract class ItemDao {

   @Insert(onConflict = OnConflictStrategy.IGNORE)
   abstract fun insertAll(items: List<LookUpEntity>): MutableList<Long>

   @Query("DELETE FROM LookUp WHERE Type = :type")
   abstract fun deleteByType(type: String): Int

   @Query("DELETE FROM LookUp WHERE Id = :id")
   abstract fun deleteById(id: Int): Int

   /**
    * With clearExisting, every row of type is deleted first, so only the new list remains. Without
    * it, rows that clash with stored ones are ignored and each adds -1 to the returned sum of row
    * ids.
    */
   open fun saveItems(items: List<LookUpEntity>, type: String, clearExisting: Boolean): Long {
      if (clearExisting)
         deleteByType(type)
      return insertAll(items).sum()
   }

}
