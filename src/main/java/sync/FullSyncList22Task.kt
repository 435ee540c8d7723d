/*
 * Callable task whose invoke suspends on fullSync.syncList22 and returns that result.
 */
package sync

import kotlinx.coroutines.CoroutineScope

class FullSyncList22Task(
    private val fullSync: FullSync,
) {
    suspend operator fun invoke(scope: CoroutineScope) = fullSync.syncList22()
}
