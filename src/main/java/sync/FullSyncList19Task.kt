/*
 * Callable task whose invoke suspends on fullSync.syncList19 and returns that result.
 */
package sync

import kotlinx.coroutines.CoroutineScope

class FullSyncList19Task(
    private val fullSync: FullSync,
) {
    suspend operator fun invoke(scope: CoroutineScope) = fullSync.syncList19()
}
