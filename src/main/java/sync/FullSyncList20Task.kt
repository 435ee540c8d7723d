/*
 * Callable task whose invoke suspends on fullSync.syncList20 and returns that result.
 */
package sync

import kotlinx.coroutines.CoroutineScope

class FullSyncList20Task(
    private val fullSync: FullSync,
) {
    suspend operator fun invoke(scope: CoroutineScope) = fullSync.syncList20()
}
