package sync

/**
 * Not suspending, and returns the loadList result as given.
 */
fun SyncListPlain33(fullSync: FullSync): Response2 {
  return fullSync.loadList()
}
