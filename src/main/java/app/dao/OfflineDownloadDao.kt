/*
 * Room DAO that records which doctor locations have been downloaded for offline use, in
 * OfflineDoctorLocations, keyed by Doctor_Location_Id.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.entity.OfflineDoctorLocationEntity
import com.belrarix.mrep.model.OfflineDLItem

/**
 * Dao class for operation on offline doctor location table
 */
@Dao
abstract class OfflineDownloadDao {

    /**
     * With no conflict strategy given, Room aborts on a constraint conflict and throws. On success
     * it returns the new row id.
     */
    @Insert
    abstract fun insertDownload(download: OfflineDoctorLocationEntity): Long



    /**
     * EXISTS gives 1 when at least one row has this location id and 0 otherwise.
     */
    @Query("SELECT EXISTS(SELECT * FROM OfflineDoctorLocations WHERE Doctor_Location_Id = :locationId)")
    abstract fun getDownloadStatus(locationId: Int): Int

    @Query("SELECT * FROM OfflineDoctorLocations" +
            " WHERE Doctor_Location_Id = :locationId")
    /**
     * Returns null when the location has not been downloaded.
     */
    abstract fun findDownload(locationId: Int): OfflineDoctorLocationEntity?

    @Query("SELECT * FROM OfflineDoctorLocations")
    abstract fun getOfflineDownloads(): List<OfflineDLItem>

    /**
     * Counts every stored download row, whatever its location.
     */
    @Query("SELECT COUNT(*) FROM OfflineDoctorLocations")
    abstract fun getDownloadCount(): Int
}
