/*
 * Callable task whose invoke suspends on fullSync.syncList24 and returns that result.
 */
package sync

import kotlinx.coroutines.CoroutineScope

class FullSyncList24Task(
    private val fullSync: FullSync,
) {
    suspend operator fun invoke(scope: CoroutineScope) = fullSync.syncList24()
}
