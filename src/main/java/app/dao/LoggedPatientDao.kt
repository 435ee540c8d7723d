/*
 * Room inserts a LoggedPatient, replacing any row with the same key, and returns its row id.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.belrarix.mrep.model.LoggedPatient

@Dao
abstract class LoggedPatientDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLoggedPatient(patient: LoggedPatient): Long

}
