/*
 * Callable task whose invoke passes its constructor-held LookupDao to fullSync.syncList7 and
 * returns that result.
 */
package sync

import com.belrarix.mrep.database.LookupDao
import kotlinx.coroutines.CoroutineScope

class FullSyncList7Task(
    private val fullSync: FullSync,
    private val lookupDao: LookupDao,
) {
    suspend operator fun invoke(scope: CoroutineScope) = fullSync.syncList7(lookupDao)
}
