/*
 * Suspending wrapper passing syncDate straight to fullSync.fetchDatedOther, returning its
 * SyncResult unchanged.
 */
package sync

suspend fun SyncListDated30(fullSync: FullSync, syncDate: String): SyncResult = fullSync.fetchDatedOther(syncDate)
