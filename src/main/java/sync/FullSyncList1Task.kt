/*
 * Callable task whose invoke suspends on fullSync.syncList1 and returns that result.
 */
package sync

import kotlinx.coroutines.CoroutineScope

class FullSyncList1Task(
    private val fullSync: FullSync,
) {
    suspend operator fun invoke(scope: CoroutineScope) = fullSync.syncList1()
}
