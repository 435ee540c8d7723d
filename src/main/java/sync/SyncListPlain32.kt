package sync

/**
 * Not suspending, and passes on the countList result unchanged.
 */
fun SyncListPlain32(fullSync: FullSync): Response2 {
  return fullSync.countList()
}
