package sync

/**
 * Not suspending, and returns whatever cachedList gives without changing it.
 */
fun SyncListPlain31(fullSync: FullSync): Response2 {
  return fullSync.cachedList()
}
