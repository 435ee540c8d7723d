/*
 * Callable task whose invoke suspends on fullSync.syncList16 and returns that result.
 */
package sync

import kotlinx.coroutines.CoroutineScope

class FullSyncList16Task(
    private val fullSync: FullSync,
) {
    suspend operator fun invoke(scope: CoroutineScope) = fullSync.syncList16()
}
