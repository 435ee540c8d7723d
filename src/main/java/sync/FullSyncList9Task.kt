/*
 * Callable task whose invoke passes its constructor-held LookupDao to fullSync.syncList9 and
 * returns that result.
 */
package sync

import com.belrarix.mrep.database.LookupDao
import kotlinx.coroutines.CoroutineScope

class FullSyncList9Task(
    private val fullSync: FullSync,
    private val lookupDao: LookupDao,
) {
    suspend operator fun invoke(scope: CoroutineScope) = fullSync.syncList9(lookupDao)
}
