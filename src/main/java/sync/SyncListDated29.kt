/*
 * Suspending wrapper passing syncDate straight to fullSync.fetchDatedPlain, returning its
 * SyncResult unchanged.
 */
package sync

suspend fun SyncListDated29(fullSync: FullSync, syncDate: String): SyncResult = fullSync.fetchDatedPlain(syncDate)
