/*
 * Callable task whose invoke passes its constructor-held LookupDao to fullSync.syncList6 and
 * returns that result.
 */
package sync

import com.belrarix.mrep.database.LookupDao
import kotlinx.coroutines.CoroutineScope

class FullSyncList6Task(
    private val fullSync: FullSync,
    private val lookupDao: LookupDao,
) {
    suspend operator fun invoke(scope: CoroutineScope) = fullSync.syncList6(lookupDao)
}
