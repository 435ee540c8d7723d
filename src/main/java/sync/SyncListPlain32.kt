/*
 * Non-suspending wrapper returning fullSync.countList() unchanged, taking no status or date input.
 */
package sync

fun SyncListPlain32(fullSync: FullSync): SyncResult {
  return fullSync.countList()
}
