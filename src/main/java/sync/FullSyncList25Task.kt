/*
 * Callable task whose invoke suspends on fullSync.syncList25 and returns that result.
 */
package sync

import kotlinx.coroutines.CoroutineScope

class FullSyncList25Task(
    private val fullSync: FullSync,
) {
    suspend operator fun invoke(scope: CoroutineScope) = fullSync.syncList25()
}
