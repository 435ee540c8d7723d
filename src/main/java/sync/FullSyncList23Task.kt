/*
 * Callable task whose invoke suspends on fullSync.syncList23 and returns that result.
 */
package sync

import kotlinx.coroutines.CoroutineScope

class FullSyncList23Task(
    private val fullSync: FullSync,
) {
    suspend operator fun invoke(scope: CoroutineScope) = fullSync.syncList23()
}
