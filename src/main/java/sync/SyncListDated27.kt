/*
 * Suspending wrapper that reads fullSync.status once, then forwards it with syncDate to listDated.
 */
package sync

suspend fun SyncListDated27(fullSync: FullSync, syncDate: String): SyncResult {
  val updateStatus = fullSync.status
  return fullSync.listDated(updateStatus, syncDate)
}
