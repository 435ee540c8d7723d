/*
 * Reads fullSync.status and hands it to listPlain, with no date and no suspension.
 */
package sync

fun SyncListPlain26(fullSync: FullSync): SyncResult {
  val updateStatus = fullSync.status
  return fullSync.listPlain(updateStatus)
}
