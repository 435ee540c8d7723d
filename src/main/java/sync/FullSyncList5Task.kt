/*
 * Callable task whose invoke passes its constructor-held LookupDao to fullSync.syncList5 and
 * returns that result.
 */
package sync

import com.belrarix.mrep.database.LookupDao
import kotlinx.coroutines.CoroutineScope

class FullSyncList5Task(
    private val fullSync: FullSync,
    private val lookupDao: LookupDao,
) {
    suspend operator fun invoke(scope: CoroutineScope) = fullSync.syncList5(lookupDao)
}
