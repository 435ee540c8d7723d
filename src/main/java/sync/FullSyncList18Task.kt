/*
 * Callable task whose invoke suspends on fullSync.syncList18 and returns that result.
 */
package sync

import kotlinx.coroutines.CoroutineScope

class FullSyncList18Task(
    private val fullSync: FullSync,
) {
    suspend operator fun invoke(scope: CoroutineScope) = fullSync.syncList18()
}
