/*
 * Non-suspending wrapper returning fullSync.cachedList() unchanged, so callable from ordinary
 * code.
 */
package sync

fun SyncListPlain31(fullSync: FullSync): SyncResult {
  return fullSync.cachedList()
}
