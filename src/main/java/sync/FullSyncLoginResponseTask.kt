/*
 * Callable task whose invoke suspends on fullSync.login and returns that result.
 */
package sync

import kotlinx.coroutines.CoroutineScope

class FullSyncLoginResponseTask(
    private val fullSync: FullSync,
) {
    suspend operator fun invoke(scope: CoroutineScope) = fullSync.login()
}
