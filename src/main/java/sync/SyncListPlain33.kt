/*
 * Non-suspending wrapper returning fullSync.loadList() unchanged, taking no status or date input.
 */
package sync

fun SyncListPlain33(fullSync: FullSync): SyncResult {
  return fullSync.loadList()
}
