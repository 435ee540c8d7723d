/*
 * Callable task whose invoke suspends on fullSync.syncList21 and returns that result.
 */
package sync

import kotlinx.coroutines.CoroutineScope

class FullSyncList21Task(
    private val fullSync: FullSync,
) {
    suspend operator fun invoke(scope: CoroutineScope) = fullSync.syncList21()
}
