/*
 * Callable task whose invoke suspends on fullSync.syncList17 and returns that result.
 */
package sync

import kotlinx.coroutines.CoroutineScope

class FullSyncList17Task(
    private val fullSync: FullSync,
) {
    suspend operator fun invoke(scope: CoroutineScope) = fullSync.syncList17()
}
