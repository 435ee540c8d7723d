/*
 * Suspending, date-free wrapper returning whatever fullSync.fetchPlainList produces as the
 * SyncResult.
 */
package sync

suspend fun SyncListPlain28(fullSync: FullSync): SyncResult = fullSync.fetchPlainList()
