/*
 * Non-suspending, date-free wrapper returning fullSync.listFromCache() as-is, so callable outside
 * coroutines.
 */
package sync

fun SyncListPlain2(fullSync: FullSync): SyncResult = fullSync.listFromCache()
